package com.sysabex.dssgate.flow.digitalIdentity;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

/**
 * Hosts the digital identity screen. Intent extras are passed through unchanged as fragment
 * arguments under the same keys.
 */
public class DGDigitalIdentityActivity extends BaseActivity {

    private String itemOne;
    private String itemTwo;
    private String itemThree;
    private Integer itemFour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        itemOne = getIntent().getStringExtra("bundle.key.item");
        itemTwo = getIntent().getStringExtra("bundle.key.item.two");
        itemThree = getIntent().getStringExtra("bundle.key.item.three");
        // A missing extra yields 0 here, so the fragment always receives a non-null region code
        // from this activity.
        itemFour = getIntent().getIntExtra("bundle.key.item.four", 0);

        DigitalIdentityFragment digitalIdFragment = DigitalIdentityFragment.newInstance(itemOne, itemTwo, itemThree, itemFour);
        // The presenter's constructor registers itself on the fragment through setPresenter, so no
        // reference to it is kept here.
        new DigitalIdentityPresenter(digitalIdFragment);
        showFragment(digitalIdFragment, false);
    }
}
