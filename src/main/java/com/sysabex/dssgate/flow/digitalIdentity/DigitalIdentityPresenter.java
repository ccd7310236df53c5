/*
 * Sends the digital identity save request through the shared API service and reports the outcome
 * to the view. Each call shows loading first, and every exit path hides it again; the running call
 * is kept so cancelRequest can stop it when the view is destroyed.
 */
package com.sysabex.dssgate.flow.digitalIdentity;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.dto.response.SaveDigitalIdResponseDto;
import com.sysabex.dssgate.service.ServiceCallback;
import com.sysabex.dssgate.util.ErrorMessages;

import retrofit2.Call;

public class DigitalIdentityPresenter implements DigitalIdentityContract.Presenter {
    private final DigitalIdentityContract.View view;

    /**
     * Overwritten by each save, so cancelRequest reaches only the most recent call; null until the
     * first request is made.
     */
    private Call<SaveDigitalIdResponseDto> pendingCall;

    public DigitalIdentityPresenter(DigitalIdentityContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void cancelRequest() {
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void saveDigitalId(SaveDigitalIdRequestDto request) {
        view.showLoading();
        // With no API service available, the view gets the localized common error (or the given
        // fallback text), and no call is made.
        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showError(ErrorMessages.getMessage("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            view.hideLoading();
            return;
        }
        pendingCall = ServiceProvider.getInstance().getApiService().saveDigitalId(request);
        pendingCall.enqueue(new ServiceCallback<SaveDigitalIdResponseDto>() {
            @Override
            public void onError(String errorMessage) {
                view.hideLoading();
                view.showError(errorMessage);
            }

            @Override
            public void onConnectionError() {
                view.hideLoading();
                view.showConnectionError();
            }

            @Override
            public void onSuccess(SaveDigitalIdResponseDto response) {
                view.hideLoading();
                view.showSaveSuccess(response);
            }
        });
    }
}
