/*
 * Opens the digital identity screen: reads the login token, client secret, GSM number and region
 * code from the launching intent, builds a DigitalIdentityFragment from them, attaches a presenter
 * to it and shows it.
 */
package com.sysabex.dssgate.flow.digitalIdentity;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

public class DGDigitalIdentityActivity extends BaseActivity {

    private String loginToken;
    private String clientSecret;
    private String gsmNumber;
    private Integer regionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        loginToken = getIntent().getStringExtra("bundle.key.item");
        clientSecret = getIntent().getStringExtra("bundle.key.item.two");
        gsmNumber = getIntent().getStringExtra("bundle.key.item.three");
        // A missing region extra reads as 0, so the fragment always receives a non-null Integer
        // from this activity.
        regionCode = getIntent().getIntExtra("bundle.key.item.four", 0);

        DigitalIdentityFragment digitalIdFragment = DigitalIdentityFragment.newInstance(loginToken, clientSecret, gsmNumber, regionCode);
        new DigitalIdentityPresenter(digitalIdFragment);
        showFragment(digitalIdFragment, false);
    }
}
