/*
 * Couples the e-mail entry screen with its presenter: the presenter sends an e-mail update
 * request, and the view shows either the server's response or an error message.
 */
package com.sysabex.dssgate.flow.emailEntry;

import com.sysabex.dssgate.BasePresenter;
import com.sysabex.dssgate.BaseView;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.UpdateEmailResponseDto;

public interface EmailEntryContract {
    interface View extends BaseView<Presenter> {
        void showUpdateSuccess(UpdateEmailResponseDto response);

        void showError(String error);
    }

    interface Presenter extends BasePresenter {
        void updateEmail(UpdateEmailRequestDto request);
    }
}
