/*
 * Opens the e-mail entry screen by creating its fragment, attaching a presenter to it and showing
 * it; no intent extras are read.
 */
package com.sysabex.dssgate.flow.emailEntry;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

public class DGEmailEntryActivity extends BaseActivity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EmailEntryFragment emailEntryFragment = EmailEntryFragment.newInstance();
		new EmailEntryPresenter(emailEntryFragment);
		showFragment(emailEntryFragment, false);
	}
}
