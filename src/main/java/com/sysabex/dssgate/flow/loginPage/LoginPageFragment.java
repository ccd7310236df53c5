/*
 * Continue checks the entry, builds a GetLoginTypeRequestDto and hands it to the presenter. The
 * presenter's answer comes back in showLoginType. If the answer asks for a captcha, the presenter
 * loads one and showCaptcha reveals the captcha fields, and later submissions then include the
 * typed captcha. Otherwise startNextScreen opens the screen for the flow type, and BaseFragment
 * passes that screen's result back to the host. The presenter must be set before the button is
 * pressed, and it is told to cancel its request when the fragment is destroyed.
 */
package com.sysabex.dssgate.flow.loginPage;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.sysabex.dssgate.BaseFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeRequestDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.dssgate.util.EmailValidator;
import com.sysabex.dssgate.util.ViewStyler;
import com.sysabex.dssgate.view.DGButton;
import com.sysabex.dssgate.view.DGEditText;
import com.sysabex.dssgate.view.DGTextView;

/**
 * Asks for an e-mail or GSM number, and the captcha once the server wants one, to find the login
 * type. The server's flow type decides which screen comes next.
 */
public class LoginPageFragment extends BaseFragment implements LoginPageContract.View {

    /**
     * Set through setPresenter and null until then, which is why onDestroy checks it.
     */
    private LoginPageContract.Presenter presenter;
    private DGTextView titleText;
    private TextInputLayout entryWrapper;
    private DGEditText entryField;
    private ImageView captchaImage;
    private TextInputLayout captchaWrapper;
    private DGEditText captchaField;
    private DGButton continueButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.dg_fragment_login_page;
    }

    @Override
    protected void bindViews(View view) {
        titleText = view.findViewById(R.id.textViewLoginPageTitle);
        entryWrapper = view.findViewById(R.id.textInputLayoutEntryWrapper);
        entryField = view.findViewById(R.id.editTextEntry);
        captchaImage = view.findViewById(R.id.imageViewCaptcha);
        captchaWrapper = view.findViewById(R.id.textInputLayoutCaptchaWrapper);
        captchaField = view.findViewById(R.id.editTextCaptcha);
        continueButton = view.findViewById(R.id.buttonLoginPageContinue);

        titleText.setText(getLocalizedText("loginpage.title"));
        entryWrapper.setHint(getLocalizedText("loginpage.entry.hint"));
        captchaWrapper.setHint(getLocalizedText("loginpage.captcha.hint"));
        continueButton.setText(getLocalizedText("loginpage.button.title"));

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is trimmed, so an entry of only spaces counts as empty.
                String entry = entryField.getText().toString().trim();
                if (TextUtils.isEmpty(entry)) {
                    showErrorDialog(getLocalizedText("fields.are.empty"));
                    return;
                }
                GetLoginTypeRequestDto request = new GetLoginTypeRequestDto();
                // Anything EmailValidator rejects is sent as an msisdn; the number itself is not
                // checked here.
                boolean gsmLogin = !EmailValidator.isValid(entry);
                request.setIsGSMLogin(gsmLogin);
                if (gsmLogin) {
                    request.setMsisdn(entry);
                } else {
                    request.setEmail(entry);
                }
                // The captcha fields stay hidden until showCaptcha, so a captcha is sent only
                // after the server has asked for one. An empty captcha is still sent once the
                // field is visible.
                if (captchaWrapper.getVisibility() == View.VISIBLE) {
                    request.setCaptcha(captchaField.getText().toString());
                }
                presenter.requestLoginType(request);
            }
        });
    }

    @Override
    protected void applyStyles(ViewStyler styler) {
        styler.styleTitle(titleText);
        styler.styleInputLayout(entryWrapper);
        styler.styleInputLayout(captchaWrapper);
        styler.stylePrimaryButton(continueButton);
    }

    @Override
    protected String getScreenName() {
        // Used by BaseFragment only for the debug log line in onCreateView.
        return "Giriş ekranı";
    }

    @Override
    public void setPresenter(LoginPageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A captcha is loaded when the server asks for one; else the next screen opens, or the
     * server's message is shown.
     */
    @Override
    public void showLoginType(final GetLoginTypeResponseDto response) {
        if (response.getShowCaptcha()) {
            presenter.loadCaptcha();
        } else if (!startNextScreen(response)) {
            // The field is assigned before the listener can run, so the listener dismisses this
            // same dialog.
            infoDialog = showInfoDialog(response.getResultStatus().getResultMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void showCaptcha(Bitmap captcha) {
        captchaImage.setImageBitmap(captcha);
        captchaImage.setVisibility(View.VISIBLE);
        captchaWrapper.setVisibility(View.VISIBLE);
        // A new image makes the old answer useless, so the typed captcha is cleared.
        captchaField.clearText();
    }

    @Override
    public void showCaptchaError() {
        showErrorDialog(getLocalizedText("common.error"));
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a late answer from reaching a destroyed view.
        if (presenter != null) {
            presenter.cancelRequest();
        }
        super.onDestroy();
    }
}
