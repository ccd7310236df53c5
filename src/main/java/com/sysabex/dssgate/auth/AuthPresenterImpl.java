/*
 * Turns each presenter request into an asynchronous call on the API service held by
 * ServiceProvider, and routes the callback to the view given to the constructor. Before any call,
 * a missing API service is reported at once with a fallback message, and nothing is enqueued. Each
 * started call is stored in a field so that cancelRequest can cancel it, and both authorize paths
 * share one field. On success or error the outcome is shown before progress is hidden, so the view
 * sees the result first.
 */
package com.sysabex.dssgate.auth;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.service.ServiceCallback;
import com.sysabex.dssgate.util.ErrorMessages;

import retrofit2.Call;

/**
 * This class specifies {@link AuthContract.AuthPresenter} implementation
 */
public class AuthPresenterImpl implements AuthContract.AuthPresenter {

    /**
     * Fixed at construction; every callback reports to this view.
     */
    private final AuthContract.AuthView view;
    /**
     * Only the latest call of each kind is kept, so cancelRequest reaches just those; an earlier
     * call that a new one replaced can no longer be cancelled here.
     */
    private Call<GetContextUrlResponseDto> contextUrlCall;
    private Call<AuthorizeResponseDto> authorizeCall;

    /**
     * Calls setPresenter on the view, so constructing the presenter is all the wiring needed. A
     * view such as WidgetAuthView needs this done before its start method calls the presenter.
     */
    public AuthPresenterImpl(final AuthContract.AuthView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Each field stays null until its first request is enqueued, hence the null checks.
     */
    @Override
    public void cancelRequest() {
        if (contextUrlCall != null) {
            contextUrlCall.cancel();
        }

        if (authorizeCall != null) {
            authorizeCall.cancel();
        }
    }

    @Override
    public void authorizeAutoLogin(AuthorizeRequestDto authorizeRequestDto) {

        // Progress appears only when ServiceProvider does not flag it as hidden; the error path
        // below hides it either way.
        if (!ServiceProvider.getInstance().isProgressHidden()) {
            view.showProgress();
        }

        // Without an API service, the view gets the fallback error synchronously and authorizeCall
        // keeps any earlier call.
        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showAuthorizeError(ErrorMessages.getMessage("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            view.hideProgress();
            return;
        }

        // Uses authorizeClientResult, a different service method from the one authorizeClient
        // calls, but stores the call in the same field.
        authorizeCall = ServiceProvider.getInstance().getApiService().authorizeClientResult(authorizeRequestDto);
        authorizeCall.enqueue(new ServiceCallback<AuthorizeResponseDto>() {

            // A lost session reaches the view after progress is hidden.
            @Override
            public void onSessionLost() {
                view.hideProgress();
                view.showSessionLost();
            }

            @Override
            public void onSuccess(AuthorizeResponseDto authorizeResponseDto) {
                view.showAuthorizeResult(authorizeResponseDto);
                view.hideProgress();
            }

            @Override
            public void onError(String message) {
                view.showAuthorizeError(message);
                view.hideProgress();
            }
        });
    }

    @Override
    public void fetchContextUrl(GetContextUrlRequestDto getContextUrlRequestDto) {
        // Same guard as the authorize paths, but the failure goes to showError and no progress
        // method is called.
        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showError(ErrorMessages.getMessage("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            return;
        }
        // The whole context URL path, including its callbacks, neither shows nor hides progress.
        contextUrlCall = ServiceProvider.getInstance().getApiService().getContextUrl();
        contextUrlCall.enqueue(new ServiceCallback<GetContextUrlResponseDto>() {

            @Override
            public void onSessionLost() {
                view.showSessionLost();
            }

            @Override
            public void onSuccess(GetContextUrlResponseDto getContextUrlResponseDto) {
                view.showContextUrls(getContextUrlResponseDto);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }
        });
    }

    /**
     * Differs from authorizeAutoLogin only in showing no progress first and in the service method
     * it calls.
     */
    @Override
    public void authorizeClient(AuthorizeRequestDto authorizeRequestDto) {

        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showAuthorizeError(ErrorMessages.getMessage("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            return;
        }

        authorizeCall = ServiceProvider.getInstance().getApiService().authorizeClient(authorizeRequestDto);
        authorizeCall.enqueue(new ServiceCallback<AuthorizeResponseDto>() {

            @Override
            public void onSessionLost() {
                view.hideProgress();
                view.showSessionLost();
            }

            @Override
            public void onSuccess(AuthorizeResponseDto authorizeResponseDto) {
                view.showAuthorizeResult(authorizeResponseDto);
                view.hideProgress();
            }

            @Override
            public void onError(String message) {
                view.showAuthorizeError(message);
                view.hideProgress();
            }
        });
    }
}
