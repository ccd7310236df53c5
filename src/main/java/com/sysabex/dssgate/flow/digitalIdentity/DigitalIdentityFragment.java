/*
 * Shows a form where the user saves a digital identity made of an e-mail and a password, with the
 * GSM number and an optional region shown alongside. newInstance packs the login token, client
 * secret, GSM number and region code into arguments, and bindViews reads them back, fills labels
 * with localized text, pre-fills known values and attaches the button handlers. Save validates the
 * form and hands a SaveDigitalIdRequestDto to the presenter given through setPresenter, which
 * answers with showSaveSuccess or showError. The success dialog and the remind-later button both
 * end by calling continueFlow with the same token and secret.
 */
package com.sysabex.dssgate.flow.digitalIdentity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.dto.request.SaveDigitalIdRequestDto;
import com.sysabex.dssgate.client.dto.response.SaveDigitalIdResponseDto;
import com.sysabex.dssgate.util.AppUtils;
import com.sysabex.dssgate.util.EmailValidator;
import com.sysabex.dssgate.util.ViewStyler;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

public class DigitalIdentityFragment extends BaseFragment implements DigitalIdentityContract.View {

    /**
     * Login token and client secret are not used on this screen except to be handed to
     * continueFlow when the user leaves it.
     */
    private String loginToken;

    private String clientSecret;

    private Integer regionCode;

    private DigitalIdentityContract.Presenter presenter;

    /**
     * Kept in a field so the click listener built in showSaveSuccess can dismiss the dialog it
     * belongs to.
     */
    private Dialog dialog;

    private String gsmNumber;

    private DGButton saveButton;
    private DGButton remindLaterButton;

    private DGTextView titleText;
    private DGTextView descriptionText;
    private DGTextView regionText;

    private TextInputLayout emailWrapper;
    private TextInputLayout gsmWrapper;
    private TextInputLayout passwordWrapper;
    private TextInputLayout passwordRepeatWrapper;

    private DGEditText emailField;
    private DGEditText gsmField;
    private DGEditText passwordField;
    private DGEditText passwordRepeatField;

    /**
     * Address returned by AppUtils.getGoogleAccountEmail; compared against the e-mail field on
     * save to decide whether the request is flagged as a Google account.
     */
    private String googleEmail;

    /**
     * Keys must match the ones read in bindViews. regionCode is stored as Serializable so a null
     * Integer survives and can be read back by cast.
     */
    public static DigitalIdentityFragment newInstance(String loginToken, String clientSecret, String gsmNumber, Integer regionCode) {
        Bundle args = new Bundle();
        args.putString("bundle.key.item", loginToken);
        args.putString("bundle.key.item.two", clientSecret);
        args.putString("bundle.key.item.three", gsmNumber);
        args.putSerializable("bundle.key.item.four", regionCode);
        DigitalIdentityFragment fragment = new DigitalIdentityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when the form passes; checks run in order and only the first failure is
     * shown, so an empty password with a malformed e-mail reports fields.are.empty rather than
     * email.is.not.valid. The GSM field is not checked.
     */
    private boolean validateForm() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        String passwordRepeat = passwordRepeatField.getText().toString();

        String errorMessageKey = null;
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordRepeat)) {
            errorMessageKey = "fields.are.empty";
        } else if (!EmailValidator.isValid(email)) {
            errorMessageKey = "email.is.not.valid";
        } else if (!password.equals(passwordRepeat)) {
            errorMessageKey = "password.fields.are.not.same";
        }

        if (errorMessageKey != null) {
            showErrorDialog(getLocalizedText(errorMessageKey));
            return false;
        }

        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dg_fragment_digitalid;
    }

    @Override
    protected void bindViews(final View view) {
        saveButton = view.findViewById(R.id.buttonSave);
        remindLaterButton = view.findViewById(R.id.buttonRemindMeLater);

        titleText = view.findViewById(R.id.textViewTitle);

        descriptionText = view.findViewById(R.id.textViewDescription);

        regionText = view.findViewById(R.id.textViewGsmRegion);

        gsmWrapper = view.findViewById(R.id.textInputLayoutGsm);
        emailWrapper = view.findViewById(R.id.textInputLayoutEmailWrapper);
        passwordWrapper = view.findViewById(R.id.textInputLayoutPasswordWrapper);
        passwordRepeatWrapper = view.findViewById(R.id.textInputLayoutPasswordRepeatWrapper);

        emailField = view.findViewById(R.id.editTextEmail);
        gsmField = view.findViewById(R.id.editTextGsm);
        passwordField = view.findViewById(R.id.editTextPassword);
        passwordRepeatField = view.findViewById(R.id.editTextPasswordRepeat);

        // A missing argument falls back to the empty-string default given here.
        loginToken = getStringArgument("bundle.key.item", "");

        clientSecret = getStringArgument("bundle.key.item.two", "");

        gsmNumber = getStringArgument("bundle.key.item.three", "");

        // A known GSM number is shown but cannot be edited
        if (!TextUtils.isEmpty(gsmNumber)) {
            gsmField.setText(gsmNumber);
            gsmField.setEnabled(false);
        }

        titleText.setText(getLocalizedText("digitalid.title"));
        descriptionText.setText(getLocalizedText("digitalid.description"));
        saveButton.setText(getLocalizedText("digitalid.button.positive"));
        remindLaterButton.setText(getLocalizedText("digitalid.button.negative"));
        gsmWrapper.setHint(getLocalizedText("digitalid.gsm.hint"));
        emailWrapper.setHint(getLocalizedText("digitalid.email.hint"));
        passwordWrapper.setHint(getLocalizedText("digitalid.password.hint"));
        passwordRepeatWrapper.setHint(getLocalizedText("digitalid.password2.hint"));

        // The region label appears only when the configuration enables it; regionCode is read from
        // the arguments only in this branch and stays null otherwise. When launched through
        // DGDigitalIdentityActivity, the value is 0 if the intent carried no region.
        if (ServiceProvider.getInstance().getConfiguration().isShowRegion()) {
            regionCode = (Integer) getArgumentValue("bundle.key.item.four");
            regionText.setVisibility(View.VISIBLE);
            regionText.setClickable(false);
            regionText.setText(ServiceProvider.getInstance().getRegion(regionCode).getRegionCode());
        } else {
            regionText.setVisibility(View.GONE);
        }

        // Pre-fills the e-mail field with the Google account address when one is found; the user
        // can still overwrite it.
        googleEmail = AppUtils.getGoogleAccountEmail(getContext());
        if (!TextUtils.isEmpty(googleEmail)) {
            emailField.setText(googleEmail);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when validation fails; validateForm has already shown the error
                // dialog.
                if (validateForm()) {
                    SaveDigitalIdRequestDto request = new SaveDigitalIdRequestDto();

                    String email = emailField.getText().toString();
                    String password = passwordField.getText().toString();

                    // The request carries only the e-mail, the password and the Google flag; the
                    // GSM and region values are display-only here.
                    request.setEmail(email);
                    // The flag is set only when the submitted address still exactly matches the
                    // pre-filled Google address; an edited or typed address leaves it at the DTO's
                    // default.
                    if (emailField.getText().toString().equals(googleEmail)) {
                        request.setGoogleAccount(true);
                    }
                    request.setPassword(password);

                    presenter.saveDigitalId(request);
                }
            }
        });

        remindLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips saving and moves on with the same token and secret that the save path
                // uses.
                continueFlow(loginToken, clientSecret);
            }
        });
    }

    @Override
    public void showSaveSuccess(final SaveDigitalIdResponseDto response) {
        // The password is cleared on both success and error, so a retry needs it typed again,
        // while the repeat field keeps its text.
        passwordField.clearText();

        // The flow continues only after the user taps the dialog's button, and the dialog is
        // dismissed first.
        dialog = showInfoDialog(response.getResultStatus().getResultMessage(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                continueFlow(loginToken, clientSecret);
            }
        });
    }

    @Override
    public void setPresenter(DigitalIdentityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void applyStyles(final ViewStyler styler) {
        styler.styleTitle(titleText);
        styler.styleDescription(descriptionText);

        styler.styleInputLayout(gsmWrapper);
        styler.styleInputLayout(emailWrapper);
        styler.styleInputLayout(passwordRepeatWrapper);
        styler.styleInputLayout(passwordWrapper);

        styler.stylePrimaryButton(saveButton);
        styler.styleSecondaryButton(remindLaterButton);
    }

    @Override
    public void showError(String error) {
        passwordField.clearText();
        showErrorDialog(error);
    }

    @Override
    protected String getScreenName() {
        return "Dijital kimlik ekranı";
    }

    @Override
    public void onDestroy() {
        // Stops a save request still in flight when the screen is destroyed; presenter is null if
        // none was ever attached.
        if (presenter != null) {
            presenter.cancelRequest();
        }
        super.onDestroy();
    }
}
