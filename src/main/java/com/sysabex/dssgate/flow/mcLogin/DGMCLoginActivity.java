/*
 * Hosts the Mobile Connect web login. createIntent packs the auth URL and a verify flag into the
 * intent. onCreate reads them back under the same keys and hands them to McLoginFragment, which is
 * shown as the activity's only screen.
 */
package com.sysabex.dssgate.flow.mcLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

public class DGMCLoginActivity extends BaseActivity {

    public static Intent createIntent(Context context, String authUrl) {
        // The shorter overload is the plain login case: the verify flag defaults to false.
        return createIntent(context, authUrl, false);
    }

    public static Intent createIntent(Context context, String authUrl, boolean isVerify) {
        Intent intent = new Intent(context, DGMCLoginActivity.class);
        // These two keys must match the ones onCreate reads, or the fragment gets a null URL and a
        // false flag.
        intent.putExtra("bundle.key.item", authUrl);
        intent.putExtra("mcIsVerify", isVerify);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        McLoginFragment fragment = McLoginFragment.newInstance(getIntent().getStringExtra("bundle.key.item"),
                getIntent().getBooleanExtra("mcIsVerify", false));
        showFragment(fragment, false);
    }
}
