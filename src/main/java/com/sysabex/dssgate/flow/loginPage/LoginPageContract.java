/*
 * The view sends a filled request for the login type and asks for a captcha image. The presenter
 * answers through showLoginType, showCaptcha, showCaptchaError, showError or onRequestFailed.
 */
package com.sysabex.dssgate.flow.loginPage;

import android.graphics.Bitmap;

import com.sysabex.dssgate.BasePresenter;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;

/**
 * Pairs the login page view and presenter. Every request ends with hideProgress after
 * showProgress.
 */
public interface LoginPageContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showProgress();

        void hideProgress();

        void showError(String errorMessage);

        void onRequestFailed();

        void showLoginType(GetLoginTypeResponseDto response);

        void showCaptcha(Bitmap captcha);

        void showCaptchaError();
    }

    interface Presenter extends BasePresenter {
        void requestLoginType(GetLoginTypeRequestDto requestDto);

        void loadCaptcha();
    }
}
