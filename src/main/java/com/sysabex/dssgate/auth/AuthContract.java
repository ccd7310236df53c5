/*
 * Defines the two sides of the auth flow: a presenter whose three methods each start a request for
 * context URLs or for authorization, and a view that receives each outcome. The presenter reports
 * results and failures back only through the view's show methods. Progress, session loss and
 * presenter wiring come from the base interfaces.
 */
package com.sysabex.dssgate.auth;

import com.sysabex.dssgate.BasePresenter;
import com.sysabex.dssgate.BaseView;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;

/**
 * This class specifies the contract between the view and the presenter
 */
public interface AuthContract {

    /**
     * Presenter layer interface
     */
    interface AuthPresenter extends BasePresenter {

        void authorizeAutoLogin(AuthorizeRequestDto authorizeRequestDto);

        void fetchContextUrl(GetContextUrlRequestDto getContextUrlRequestDto);

        void authorizeClient(AuthorizeRequestDto authorizeRequestDto);
    }

    /**
     * View layer interface
     */
    interface AuthView extends BaseView<AuthPresenter> {

        void showAuthorizeResult(AuthorizeResponseDto authorizeResponseDto);

        void showContextUrls(GetContextUrlResponseDto contextUrls);

        void showError(String message);

        /**
         * Used by the presenter for failures of the authorize calls, while showError carries
         * failures of the context URL fetch.
         */
        void showAuthorizeError(String message);
    }
}
