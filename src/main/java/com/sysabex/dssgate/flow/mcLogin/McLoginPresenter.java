/*
 * Fetches the Mobile Connect login result and passes the outcome to the view. requestResult shows
 * progress and returns early with the common error when no API service exists. Otherwise it
 * enqueues the call and stores it, so that cancelRequest can cancel it. The constructor registers
 * the presenter with its view, so whoever creates it does not need to keep a reference.
 */
package com.sysabex.dssgate.flow.mcLogin;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.service.ServiceCallback;
import com.sysabex.dssgate.util.ErrorMessages;

import retrofit2.Call;

public class McLoginPresenter implements McLoginContract.Presenter {

    private final McLoginContract.View view;

    /**
     * Null until requestResult reaches the network.
     */
    private Call<McLoginResultResponseDto> loginCall;

    public McLoginPresenter(McLoginContract.View view) {
        this.view = view;
        // The view gets this presenter through setPresenter; McLoginOptionsFragment stores it
        // there.
        this.view.setPresenter(this);
    }

    @Override
    public void cancelRequest() {
        if (loginCall != null) {
            loginCall.cancel();
        }
    }

    @Override
    public void requestResult(McLoginResultRequestDto requestDto) {
        view.showProgress();
        // The view receives the common error text and its progress is closed before anything is
        // enqueued.
        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showError(ErrorMessages.getMessage("common.error",
                    "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            view.hideProgress();
            return;
        }
        // Replacing loginCall means cancelRequest() stops only the latest request.
        loginCall = ServiceProvider.getInstance().getApiService().mcResult(requestDto);
        loginCall.enqueue(new ServiceCallback<McLoginResultResponseDto>() {
            @Override
            public void onSuccess(McLoginResultResponseDto response) {
                // The view gets the response before progress is hidden, the same order as in
                // onError.
                view.showResult(response);
                view.hideProgress();
            }

            @Override
            public void onError(String errorMessage) {
                view.showError(errorMessage);
                view.hideProgress();
            }

            @Override
            public void onFailure() {
                // Here progress is hidden first and only then is the view told the request failed.
                view.hideProgress();
                view.onRequestFailed();
            }
        });
    }
}
