/*
 * Gives every screen one layout with a fragment container and a toolbar. A subclass calls
 * showFragment after super.onCreate to put its fragment in, and setupToolbar only if it wants the
 * toolbar as its action bar.
 */
package com.sysabex.dssgate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the library's screens: a toolbar (hidden until setupToolbar) above one fragment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dg_activity_base);
    }

    protected void showFragment(Fragment fragment, boolean addToBackStack) {
        // replace removes any fragment already in the container. With addToBackStack, Back undoes
        // the swap instead of closing the screen.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    protected void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
    }
}
