/*
 * Relays between a caller and a library screen without a layout of its own. A caller starts it
 * through createIntent with a flow type and a bundle. onCreate then maps the flow type to a screen
 * through getStartIntent and starts that screen with request code 666. Whatever the screen returns
 * is copied as this activity's result, so the caller gets the screen's result code and data.
 * BaseFragment.startNextScreen uses the same getStartIntent to chain screens directly.
 */
package com.sysabex.dssgate.dispatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.flow.digitalIdentity.DGDigitalIdentityActivity;
import com.sysabex.dssgate.flow.emailEntry.DGEmailEntryActivity;
import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity;
import com.sysabex.dssgate.flow.mcLogin.DGMCLoginActivity;
import com.sysabex.dssgate.flow.mcLogin.option.DGMCLoginOptionsActivity;

/**
 * Opens the screen that shows a flow type with request code 666 and hands its result back to its
 * own caller; with no screen for the flow type it finishes at once.
 */
public class DGDispatcherActivity extends Activity {

    public static Intent createIntent(Activity activity, FlowType flowType, Bundle bundle) {
        Intent intent = new Intent(activity, DGDispatcherActivity.class);
        // FlowType is an enum, so it travels as a Serializable extra and is read back with
        // getSerializableExtra.
        intent.putExtra("flowType", flowType);
        intent.putExtra("bundle.key.item", bundle);
        return intent;
    }

    /**
     * The intent of the screen that shows the flow type, or null when it has none.
     */
    public static Intent getStartIntent(Activity activity, FlowType flowType, Bundle flowData) {
        // A null flowType throws NullPointerException at this switch.
        switch (flowType) {
            case SHOW_MC_LOGIN:
                return DGMCLoginActivity.createIntent(activity, ServiceProvider.getInstance().getMcLoginUrl());
            case SHOW_PASSWORD_LOGIN:
                return new Intent(activity, DGLoginPageActivity.class);
            case SHOW_EMAIL_ENTRY:
                return new Intent(activity, DGEmailEntryActivity.class);
            case SHOW_DIGITAL_IDENTITY:
                // The digital identity screen gets the flow data's entries as its own extras.
                return new Intent(activity, DGDigitalIdentityActivity.class).putExtras(flowData);
            case SHOW_LOGIN_OPTIONS:
                // The login options screen gets the whole bundle under one key instead.
                return new Intent(activity, DGMCLoginOptionsActivity.class).putExtra("bundle.key.item", flowData);
            // NONE, EXIT and CONTINUE_LOGIN have no screen and land here.
            default:
                return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation, the screen started earlier is still
        // open and will deliver its result here.
        if (savedInstanceState == null) {
            Intent intent = getStartIntent(this, (FlowType) getIntent().getSerializableExtra("flowType"),
                    getIntent().getBundleExtra("bundle.key.item"));
            if (intent == null) {
                finish();
            } else {
                startActivityForResult(intent, 666);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any returning result ends the relay.
        setResult(resultCode, data);
        finish();
    }
}
