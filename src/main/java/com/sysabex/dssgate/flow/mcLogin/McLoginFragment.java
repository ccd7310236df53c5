/*
 * Shows the Mobile Connect login page in a JavaScript-enabled WebView and watches its navigation.
 * Loading any resource whose URL contains mcBlankRedirect finishes the screen with result 100, or
 * 101 in verify mode. After click_ok or sms_otp pages, the mcrm cookie is saved through AppUtils.
 * When a later login page starts without that cookie, the saved one is set back. onDestroy clears
 * and destroys the WebView.
 */
package com.sysabex.dssgate.flow.mcLogin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysabex.dssgate.BaseFragment;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.util.AppUtils;
import com.sysabex.dssgate.util.Logger;
import com.sysabex.dssgate.util.ViewStyler;

public class McLoginFragment extends BaseFragment {

    /**
     * Assigned in bindViews and checked for null in onDestroy, in case the view was never bound.
     */
    private WebView webView;

    public static McLoginFragment newInstance(String authUrl, boolean isVerify) {
        McLoginFragment mcLoginFragment = new McLoginFragment();
        Bundle args = new Bundle();
        args.putString("bundle.key.item", authUrl);
        args.putBoolean("mcIsVerify", isVerify);
        mcLoginFragment.setArguments(args);
        return mcLoginFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dg_fragment_mc_login;
    }

    @Override
    protected void bindViews(View view) {
        final String authUrl = (String) getArgumentValue("bundle.key.item");
        // Both values come from the arguments written by newInstance under the same keys.
        final boolean isVerify = (boolean) getArgumentValue("mcIsVerify");
        webView = view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        Logger.debug("URL: " + authUrl);
        // The client is installed before loadUrl below, so its callbacks also see the first page.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                if (url.contains("mcBlankRedirect"))
                    finishWithResult(isVerify ? 101 : 100);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String cookieText = CookieManager.getInstance().getCookie(url);
                if (url.contains("click_ok") || url.contains("sms_otp")) {
                    // With no cookies, the value becomes ";". Splitting that yields no parts, so
                    // the loop below finds nothing and an empty string is saved.
                    if (cookieText == null) {
                        cookieText = ";";
                    }
                    // Remember the mcrm cookie for later logins
                    String mcCookie = "";
                    // The first part containing mcrm wins. For example, "a=1; mcrm=x" splits into
                    // "a=1" and " mcrm=x", so " mcrm=x" is saved with its leading space.
                    for (String c : cookieText.split(";")) {
                        if (c.contains("mcrm")) {
                            mcCookie = c;
                            break;
                        }
                    }
                    // This runs even when nothing matched, so an empty value can overwrite a
                    // cookie saved earlier.
                    AppUtils.saveMcCookie(getContext(), mcCookie);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                String cookieText = CookieManager.getInstance().getCookie(url);
                if (url.contains("login")) {
                    // Put the saved mcrm cookie back if the page does not have one
                    String savedCookie = AppUtils.getMcCookie(getContext());
                    // A blank saved value is never written back.
                    if (savedCookie != null && !savedCookie.trim().isEmpty()) {
                        if (cookieText == null){
                            cookieText = "";
                        }
                        if (!cookieText.contains("mcrm")) {
                            // The saved cookie is placed in front of the current text. For
                            // example, saved "mcrm=x" and current "a=1" give "mcrm=x;a=1".
                            CookieManager.getInstance().setCookie(url, savedCookie + ";" + cookieText);
                        }
                    }
                }
            }
        });
        webView.loadUrl(authUrl);
    }

    @Override
    protected void applyStyles(ViewStyler styler) {

    }

    @Override
    protected String getScreenName() {
        return "Hızlı Giriş ekranı";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.destroy();
        }
    }
}
