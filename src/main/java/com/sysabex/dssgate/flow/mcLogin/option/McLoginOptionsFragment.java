package com.sysabex.dssgate.flow.mcLogin.option;

import android.os.Bundle;
import android.view.View;

import com.sysabex.dssgate.BaseFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.util.ViewStyler;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGTextView;

/**
 * Lets the user choose mc login or password login. Both choices open the dispatcher with the same
 * flow arguments.
 */
public class McLoginOptionsFragment extends BaseFragment {

    Bundle flowArguments;

    DGTextView titleView;
    DGTextView mobileConnectDescription;
    DGTextView passwordDescription;
    DGButton passwordLoginButton;
    DGButton mcLoginButton;

    /**
     * The caller's bundle is nested under "bundle.key.item" rather than merged, so both flows
     * receive it unchanged.
     */
    public static McLoginOptionsFragment newInstance(Bundle flowArguments) {
        Bundle mcArguments = new Bundle();
        mcArguments.putParcelable("bundle.key.item", flowArguments);
        McLoginOptionsFragment fragment = new McLoginOptionsFragment();
        fragment.setArguments(mcArguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dg_fragment_mclogin_options;
    }

    @Override
    protected void setupViews(View view) {
        // Read from the fragment arguments, which survive fragment recreation, so this also works
        // after a restore.
        flowArguments = (Bundle) getArguments().getParcelable("bundle.key.item");
        titleView = view.findViewById(R.id.textViewTitle);
        mobileConnectDescription = view.findViewById(R.id.textViewMobileConnectDescription);
        passwordDescription = view.findViewById(R.id.textViewPasswordDescription);
        passwordLoginButton = view.findViewById(R.id.buttonPasswordLogin);
        mcLoginButton = view.findViewById(R.id.buttonMcLogin);
        
        // All visible texts come from localized keys, so a missing key affects only its own view.
        titleView.setText(getLocalizedText("login.selecttype.title"));
        mobileConnectDescription.setText(getLocalizedText("login.selecttype.mc.desc"));
        passwordDescription.setText(getLocalizedText("login.selecttype.password.desc"));
        passwordLoginButton.setText(getLocalizedText("login.selecttype.password.button.title"));
        mcLoginButton.setText(getLocalizedText("login.selecttype.mc.button.title"));

        mcLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons use request code 666, so the two flows' results cannot be told
                // apart by code.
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
    protected void configure(ViewStyler styler) {
        styler.styleTitle(titleView);
        styler.styleDescription(mobileConnectDescription);
        styler.styleDescription(passwordDescription);

        styler.styleButton(mcLoginButton, false);
        styler.styleButton(passwordLoginButton, true);
    }

    @Override
    protected String getTitle() {
        return "Hızlı Giriş ayarları";
    }
}
