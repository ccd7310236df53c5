/*
 * Each screen is built in a fixed order: inflate the layout, log the screen name, bind the views,
 * then style them. Screens chain with request code 666. startNextScreen opens the next screen, and
 * when that screen returns, onActivityResult passes its result code and data to this activity's
 * caller and finishes, so a result travels back through every open screen. continueFlow ends a
 * successful login with a DGResult under "bundle.key.item". One progress dialog is built on first
 * use and reused after that.
 */
package com.sysabex.dssgate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.util.AppUtils;
import com.sysabex.dssgate.util.ErrorMessages;
import com.sysabex.dssgate.util.Logger;
import com.sysabex.dssgate.util.ViewStyler;

/**
 * Base of the library's screens: inflates the layout, binds and styles it, and holds the shared
 * texts, dialogs, progress and results.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept in a field so the dialog's own button listener can dismiss it, because showInfoDialog's
     * button does not close the dialog.
     */
    protected Dialog infoDialog;

    /**
     * Null until the first showProgress, then reused for every later call.
     */
    private Dialog progressDialog;

    protected abstract int getLayoutResId();

    protected abstract void bindViews(View view);

    protected abstract void applyStyles(ViewStyler styler);

    protected abstract String getScreenName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        Logger.debug("Screen: " + getScreenName());
        // Binding must come before applyStyles, which styles the fields that bindViews sets.
        bindViews(view);
        applyStyles(new ViewStyler(requireContext()));
        return view;
    }

    /**
     * A screen started with request code 666 hands its result and data on to this screen's caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 666) {
            requireActivity().setResult(resultCode, data);
            requireActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected String getLocalizedText(String key) {
        // The key is its own fallback, so a missing text shows the key instead of null.
        return ErrorMessages.getMessage(key, key);
    }

    protected Object getArgumentValue(String key) {
        // Returns null both when the fragment has no arguments and when the key is absent.
        return getArguments() == null ? null : getArguments().get(key);
    }

    protected String getStringArgument(String key, String fallback) {
        return getArguments() == null ? fallback : getArguments().getString(key, fallback);
    }

    protected void showErrorDialog(String text) {
        new AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * The button runs onClick instead of closing the dialog.
     */
    protected Dialog showInfoDialog(String text, View.OnClickListener onClick) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
        // getButton returns a button only after show, so this order is required. Replacing the
        // listener removes AlertDialog's automatic dismiss.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onClick);
        return dialog;
    }

    /**
     * Opens the screen for the response's flow type with request code 666; false when there is none.
     */
    protected boolean startNextScreen(BaseResponseDto response) {
        // The response's result status must be non-null, or this line throws.
        Intent intent = DGDispatcherActivity.getStartIntent(getActivity(), response.getResultStatus().getFlowType(),
                AppUtils.getFlowData(response));
        if (intent != null) {
            startActivityForResult(intent, 666);
        }
        return intent != null;
    }

    /**
     * Stores the client secret and finishes with RESULT_OK and the login token.
     */
    protected void continueFlow(String loginToken, String clientSecret) {
        // The secret is saved before the activity finishes, so it is already stored when the host
        // reads the token.
        AppUtils.saveClientSecret(requireContext(), clientSecret);
        Intent data = new Intent();
        data.putExtra("bundle.key.item", new DGResult(loginToken, DGResultType.SUCCESS_LOGIN));
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    protected void finishWithResult(int resultCode) {
        requireActivity().setResult(resultCode);
        requireActivity().finish();
    }

    public void showProgress() {
        // Built once and made non-cancelable, so Back cannot dismiss it while a request runs.
        if (progressDialog == null) {
            progressDialog = new Dialog(requireContext());
            progressDialog.setContentView(new ProgressBar(requireContext()));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if no progress dialog has been shown yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showSessionLost() {
        showErrorDialog(getLocalizedText("common.error"));
    }

    public void showConnectionError() {
        showErrorDialog(getLocalizedText("common.connection.error"));
    }

    public void showError(String error) {
        showErrorDialog(error);
    }

    /**
     * The request got no answer.
     */
    public void onRequestFailed() {
        // Shows the same text as showConnectionError, so overriding either one changes what this
        // shows.
        showConnectionError();
    }
}
