package com.sysabex.dssgate.flow.mcLogin;

import com.sysabex.dssgate.BasePresenter;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;

/**
 * Defines the Mobile Connect result screen's view callbacks and the single request its presenter
 * runs. McLoginPresenter implements the presenter side; McLoginOptionsFragment implements the view
 * side.
 */
public interface McLoginContract {

    interface View {
        void showProgress();

        void hideProgress();

        void showError(String errorMessage);

        void onRequestFailed();

        void showResult(McLoginResultResponseDto responseDto);

        /**
         * Called from the presenter's constructor, which links the two sides.
         */
        void setPresenter(Presenter presenter);
    }

    interface Presenter extends BasePresenter {
        void requestResult(McLoginResultRequestDto requestDto);
    }
}
