/*
 * Collects an e-mail address, validates it and sends it as an e-mail update through the presenter
 * given by setPresenter. bindViews fills the labels with localized text, pre-fills the Google
 * account address if one is found and wires the continue button. A successful response is logged
 * and shown in a dialog whose button tries startNextScreen; an error is logged and shown in an
 * error dialog.
 */
package com.sysabex.dssgate.flow.emailEntry;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.UpdateEmailRequestDto;
import com.sysabex.dssgate.client.dto.response.UpdateEmailResponseDto;
import com.sysabex.dssgate.util.AppUtils;
import com.sysabex.dssgate.util.EmailValidator;
import com.sysabex.dssgate.util.ViewStyler;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

public class EmailEntryFragment extends BaseFragment implements EmailEntryContract.View {

    DGTextView titleText;
    DGTextView descriptionText;
    TextInputLayout emailWrapper;
    DGEditText emailField;
    private EmailEntryContract.Presenter presenter;
    DGButton continueButton;
    private String googleEmail;

    public static EmailEntryFragment newInstance() {
        return new EmailEntryFragment();
    }

    // Returns true and shows an error when the entered e-mail is missing or invalid
    private boolean validateEmail() {
        // hasError and errorMessageKey are set together, so the key is never null when the dialog
        // text is looked up.
        boolean hasError = false;
        String errorMessageKey = null;
        if (TextUtils.isEmpty(emailField.getText())) {
            hasError = true;
            errorMessageKey = "fields.are.empty";
        } else if (!EmailValidator.isValid(emailField.getText())) {
            hasError = true;
            errorMessageKey = "email.is.not.valid";
        }

        if (hasError) {
            showErrorDialog(getLocalizedText(errorMessageKey));
        }

        return hasError;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dg_fragment_email_entry;
    }

    @Override
    protected void bindViews(final View view) {
        titleText = view.findViewById(R.id.textViewEmailEntryTitle);

        descriptionText = view.findViewById(R.id.textViewEmailEntryDescription);

        emailWrapper = view.findViewById(R.id.textInputLayoutEmailWrapper);
        emailField = view.findViewById(R.id.editTextEmail);
        continueButton = view.findViewById(R.id.buttonEmailEntryContinue);

        titleText.setText(getLocalizedText("emailentry.title"));
        descriptionText.setText(getLocalizedText("emailentry.description"));
        emailWrapper.setHint(getLocalizedText("emailentry.email.hint"));
        continueButton.setText(getLocalizedText("emailentry.button.title"));

        googleEmail = AppUtils.getGoogleAccountEmail(getContext());
        if (!TextUtils.isEmpty(googleEmail)) {
            emailField.setText(googleEmail);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateEmail returns true on failure, so a true result stops here with the
                // error already on screen.
                if (validateEmail()) {
                    return;
                } else {
                    UpdateEmailRequestDto request = new UpdateEmailRequestDto();

                    // TextUtils.equals accepts a null googleEmail; since validation ensured a
                    // non-empty entry, having no Google account means the flag is never set.
                    if (TextUtils.equals(emailField.getText().toString(), googleEmail)) {
                        request.setGoogleAccount(true);
                    }

                    request.setEmail(emailField.getText().toString());

                    presenter.updateEmail(request);
                }
            }
        });
    }

    @Override
    public void showUpdateSuccess(final UpdateEmailResponseDto response) {
        // The response is logged under this screen's label before the dialog is shown.
        AppUtils.logResponse(getActivity(), response, "Email Güncelleme");

        // infoDialog is an inherited field, kept so the listener can dismiss the dialog it belongs
        // to.
        infoDialog = showInfoDialog(response.getResultStatus().getResultMessage(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed only when startNextScreen returns false; when it returns
                // true, the dialog is left as is.
                if (!startNextScreen(response) && infoDialog != null) {
                    infoDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void setPresenter(EmailEntryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void applyStyles(final ViewStyler styler) {
        styler.styleTitle(titleText);
        styler.styleDescription(descriptionText);

        styler.styleInputLayout(emailWrapper);

        styler.stylePrimaryButton(continueButton);
    }

    @Override
    public void showError(String error) {
        // Unlike the digital identity screen, nothing in the form is cleared on error, so the user
        // can correct the address in place.
        AppUtils.logError(getActivity(), error, "Email Güncelleme");
        showErrorDialog(error);
    }

    @Override
    protected String getScreenName() {
        return "E-mail kayıt ekranı";
    }

    @Override
    public void onDestroy() {
        // Cancels an update still in flight when the fragment is destroyed; presenter is null if
        // none was attached.
        if (presenter != null) {
            presenter.cancelRequest();
        }
        super.onDestroy();
    }
}
