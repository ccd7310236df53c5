/*
 * Runs the login page's two network requests, the login type lookup and the captcha image
 * download, and reports each outcome to the view. Each request first shows progress. If the
 * service provider has no API service, it stops at once with an error. Otherwise it enqueues an
 * asynchronous Retrofit call and stores it in a field. Every callback branch shown here ends with
 * hideProgress. cancelRequest reads the same two fields, so it can only stop calls that have
 * already been started.
 */
package com.sysabex.dssgate.flow.loginPage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.dssgate.service.ServiceCallback;
import com.sysabex.dssgate.util.ErrorMessages;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the login page. It runs the login-type and captcha requests and keeps each call so
 * cancelRequest() can stop it.
 */
public class LoginPagePresenter implements LoginPageContract.Presenter {

    /**
     * Set once in the constructor; every result of both requests is reported to this view.
     */
    private final LoginPageContract.View view;

    /**
     * Stays null until loadCaptcha gets past the missing-service check; read by cancelRequest.
     */
    private Call<ResponseBody> captchaCall;

    private Call<GetLoginTypeResponseDto> loginCall;

    public LoginPagePresenter(LoginPageContract.View view) {
        this.view = view;
        // Registers this presenter with its own view, so building the presenter is enough to wire
        // the two together.
        this.view.setPresenter(this);
    }

    @Override
    public void cancelRequest() {
        // The null checks cover a presenter whose request methods were never called or stopped at
        // the missing-service check.
        if (captchaCall != null) {
            captchaCall.cancel();
        }
        if (loginCall != null) {
            loginCall.cancel();
        }
    }

    @Override
    public void requestLoginType(GetLoginTypeRequestDto requestDto) {
        view.showProgress();
        // Without an API service no call can be built, so the view gets the common error text and
        // progress is closed right away.
        if (ServiceProvider.getInstance().getApiService() == null) {
            view.showError(ErrorMessages.getMessage("common.error",
                    "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz."));
            view.hideProgress();
            return;
        }
        // Only the newest call is kept. A second request replaces this reference, so cancelRequest()
        // reaches only the latest one.
        loginCall = ServiceProvider.getInstance().getApiService().getLoginType(requestDto);
        loginCall.enqueue(new ServiceCallback<GetLoginTypeResponseDto>() {
            @Override
            public void onSuccess(GetLoginTypeResponseDto response) {
                view.showLoginType(response);
                view.hideProgress();
            }

            @Override
            public void onError(String errorMessage) {
                view.showError(errorMessage);
                view.hideProgress();
            }

            @Override
            public void onFailure() {
                // Unlike the other two branches, progress is hidden first and only then is the
                // view told the request failed.
                view.hideProgress();
                view.onRequestFailed();
            }
        });
    }

    @Override
    public void loadCaptcha() {
        view.showProgress();
        if (ServiceProvider.getInstance().getApiService() == null) {
            // This path shows the captcha error rather than the common error text used by
            // requestLoginType.
            view.showCaptchaError();
            view.hideProgress();
            return;
        }
        captchaCall = ServiceProvider.getInstance().getApiService().captcha();
        captchaCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful status with a null body still counts as an error; only a present
                // body is decoded into a Bitmap.
                if (response.isSuccessful() && response.body() != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    view.showCaptcha(bitmap);
                } else {
                    view.showCaptchaError();
                }
                // Runs after either branch above, so progress closes whether or not an image was
                // shown.
                view.hideProgress();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No answer shows the captcha error too; a cancelled call reaches nobody.
                if (!call.isCanceled()) {
                    view.showCaptchaError();
                }
                view.hideProgress();
            }
        });
    }
}
