/*
 * Lets the user choose between Mobile Connect and password login. Both buttons start
 * DGDispatcherActivity with request code 666 and pass along the flow Bundle this fragment was
 * created with. When that activity returns 100 for request 666, the presenter requests the Mobile
 * Connect result. showResult then either lets startNextScreen handle the response or, for
 * CONTINUE_LOGIN, continues the flow with the returned token and secret. onDestroy cancels any
 * pending request.
 */
package com.sysabex.dssgate.flow.mcLogin.option;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysabex.dssgate.BaseFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.mcLogin.McLoginContract;
import com.sysabex.dssgate.util.ViewStyler;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGTextView;

public class McLoginOptionsFragment extends BaseFragment implements McLoginContract.View {

    /**
     * The caller's flow Bundle, restored in bindViews and forwarded unchanged to both login
     * choices.
     */
    Bundle flowArguments;

    /**
     * Set by McLoginPresenter's constructor; it stays null if no presenter was created for this
     * fragment.
     */
    private McLoginContract.Presenter presenter;

    DGTextView titleView;
    DGTextView mobileConnectDescription;
    DGTextView passwordDescription;
    DGButton passwordLoginButton;
    DGButton mcLoginButton;

    public static McLoginOptionsFragment newInstance(Bundle flowArguments) {
        Bundle mcArguments = new Bundle();
        // The whole incoming Bundle is nested under a single key, so bindViews reads it back with
        // getParcelable.
        mcArguments.putParcelable("bundle.key.item", flowArguments);
        McLoginOptionsFragment fragment = new McLoginOptionsFragment();
        fragment.setArguments(mcArguments);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dg_fragment_mclogin_options;
    }

    @Override
    protected void bindViews(View view) {
        // Reads the Bundle that newInstance stored, so the fragment only works when created
        // through newInstance.
        flowArguments = getArguments().getParcelable("bundle.key.item");
        titleView = view.findViewById(R.id.textViewTitle);
        mobileConnectDescription = view.findViewById(R.id.textViewMobileConnectDescription);
        passwordDescription = view.findViewById(R.id.textViewPasswordDescription);
        passwordLoginButton = view.findViewById(R.id.buttonPasswordLogin);
        mcLoginButton = view.findViewById(R.id.buttonMcLogin);
        
        titleView.setText(getLocalizedText("login.selecttype.title"));
        mobileConnectDescription.setText(getLocalizedText("login.selecttype.mc.desc"));
        passwordDescription.setText(getLocalizedText("login.selecttype.password.desc"));
        passwordLoginButton.setText(getLocalizedText("login.selecttype.password.button.title"));
        mcLoginButton.setText(getLocalizedText("login.selecttype.mc.button.title"));

        mcLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flow type is the only difference between the two buttons; request code 666
                // is what onActivityResult checks.
                startActivityForResult(DGDispatcherActivity.createIntent(getActivity(), FlowType.SHOW_MC_LOGIN, flowArguments),
                        666);
            }
        });

        passwordLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(DGDispatcherActivity.createIntent(getActivity(), FlowType.SHOW_PASSWORD_LOGIN, flowArguments),
                        666);
            }
        });
    }

    @Override
    protected void applyStyles(ViewStyler styler) {
        styler.styleTitle(titleView);
        styler.styleDescription(mobileConnectDescription);
        styler.styleDescription(passwordDescription);

        // The two login buttons get opposite values for the second styling argument.
        styler.styleButton(mcLoginButton, false);
        styler.styleButton(passwordLoginButton, true);
    }

    @Override
    protected String getScreenName() {
        return "Hızlı Giriş ayarları";
    }

    /**
     * The Mobile Connect login came back with 100: its result is asked for. Other results pass on
     * to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 101 from the verify flow does not match here, so it falls through to the
        // superclass.
        if (requestCode == 666 && resultCode == 100) {
            // The request is sent as a new, empty dto; the result comes back through showResult.
            presenter.requestResult(new McLoginResultRequestDto());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPresenter(McLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(McLoginResultResponseDto responseDto) {
        // continueFlow runs only when startNextScreen returns false and the flow type is
        // CONTINUE_LOGIN; any other unhandled flow type does nothing here.
        if (!startNextScreen(responseDto) && responseDto.getResultStatus().getFlowType() == FlowType.CONTINUE_LOGIN) {
            continueFlow(responseDto.getLoginToken(), responseDto.getClientSecret());
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending result request before the fragment is torn down; the check covers a
        // fragment that never received a presenter.
        if (presenter != null) {
            presenter.cancelRequest();
        }
        super.onDestroy();
    }
}
