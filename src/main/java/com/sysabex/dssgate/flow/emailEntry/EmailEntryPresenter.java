/*
 * Sends the e-mail update request through the shared API service and reports the result to the
 * view. Loading is shown before the request and hidden on every outcome; the running call is
 * stored so cancelRequest can stop it.
 */
package com.sysabex.dssgate.flow.emailEntry;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.UpdateEmailResponseDto;
import com.sysabex.dssgate.service.ServiceCallback;
import com.sysabex.dssgate.util.ErrorMessages;

import retrofit2.Call;

public class EmailEntryPresenter implements EmailEntryContract.Presenter {
	private final EmailEntryContract.View view;

	private Call<UpdateEmailResponseDto> pendingCall;

	public EmailEntryPresenter(EmailEntryContract.View view) {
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
	public void updateEmail(UpdateEmailRequestDto request) {
		view.showLoading();
        // Without an API service no call is made; the localized common error, or the given
        // fallback text, is shown instead.
        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showError(ErrorMessages.getMessage("common.error", "İşleminizi şu anda gerçekleştiremiyoruz."));
            view.hideLoading();
            return;
        }
		pendingCall = ServiceProvider.getInstance().getApiService().updateEmail(request);
		pendingCall.enqueue(new ServiceCallback<UpdateEmailResponseDto>() {
			@Override
			public void onError(String errorMessage) {
				// Here the error and success dialogs are shown before loading is hidden, while a
				// connection error hides loading first.
				view.showError(errorMessage);
				view.hideLoading();
			}

			@Override
			public void onConnectionError() {
				view.hideLoading();
				view.showConnectionError();
			}

			@Override
			public void onSuccess(UpdateEmailResponseDto response) {
				view.showUpdateSuccess(response);
				view.hideLoading();
			}
		});
	}
}
