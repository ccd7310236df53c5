/*
 * Defines the two-way link between the digital identity screen and its presenter: the presenter
 * takes a save request, and the view reports either the server's response or an error message.
 */
package com.sysabex.dssgate.flow.digitalIdentity;

import com.sysabex.dssgate.BasePresenter;
import com.sysabex.dssgate.BaseView;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.dto.response.SaveDigitalIdResponseDto;

public interface DigitalIdentityContract {

    interface View extends BaseView<Presenter> {
        void showSaveSuccess(SaveDigitalIdResponseDto response);

        void showError(String error);
    }

    interface Presenter extends BasePresenter {
        void saveDigitalId(SaveDigitalIdRequestDto request);
    }
}
