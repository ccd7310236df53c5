/*
 * Creates the login page fragment, passes it to a new LoginPagePresenter, and shows it without a
 * back-stack entry, so Back closes the activity.
 */
package com.sysabex.dssgate.flow.loginPage;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

public class DGLoginPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginPageFragment loginPageFragment = new LoginPageFragment();
        new LoginPagePresenter(loginPageFragment);
        showFragment(loginPageFragment, false);
    }
}
