/*
 * Opens the Mobile Connect option screen. It pulls a nested Bundle out of the intent extras,
 * builds the fragment from it, attaches a presenter and shows the fragment.
 */
package com.sysabex.dssgate.flow.mcLogin.option;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.flow.mcLogin.McLoginPresenter;

public class DGMCLoginOptionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        McLoginOptionsFragment mcLoginOptionsFragment = McLoginOptionsFragment.newInstance((Bundle) getIntent().getExtras()
                .get("bundle.key.item"));
        // The presenter needs no reference here because its constructor calls the fragment's
        // setPresenter.
        new McLoginPresenter(mcLoginOptionsFragment);
        showFragment(mcLoginOptionsFragment, false);
    }
}
