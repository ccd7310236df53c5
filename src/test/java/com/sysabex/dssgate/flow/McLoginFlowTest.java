/*
 * Covers the mobile-connect login path. The options screen starts the dispatcher, the dispatcher
 * opens the screen chosen by the flow type, and result codes travel back up that chain. The web
 * login screen's WebViewClient is called by hand with chosen URLs, and cookies are checked through
 * CookieManager. openOptions and dispatch are package-static so LoginPageTest can reach its page
 * the same way.
 */
package com.sysabex.dssgate.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysabex.dssgate.R;
import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.mcLogin.DGMCLoginActivity;
import com.sysabex.dssgate.flow.mcLogin.option.DGMCLoginOptionsActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class McLoginFlowTest extends ServerTest {

    /**
     * The flow data goes under "bundle.key.item", the same key dispatch reads it back from.
     */
    static DGMCLoginOptionsActivity openOptions(Bundle flowData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DGMCLoginOptionsActivity.class).putExtra("bundle.key.item", flowData);
        return Robolectric.buildActivity(DGMCLoginOptionsActivity.class, intent).setup().get();
    }

    /**
     * Checks that the activity opened the dispatcher for the flow type with the flow data, and
     * that the dispatcher opened the screen; returns the dispatcher.
     */
    static DGDispatcherActivity dispatch(Activity caller, FlowType flowType, Bundle flowData, Class<?> screen) {
        // This takes the caller's started intent, so a test that needs it later must peek at it
        // first, as the web-login test does.
        ShadowActivity.IntentForResult toDispatcher = shadowOf(caller).getNextStartedActivityForResult();
        // Only the low 16 bits of the caller's request code are compared, so bits set above them
        // do not fail the check. The dispatcher's own request code below is compared whole.
        assertEquals(666, toDispatcher.requestCode & 0xffff);
        assertEquals(flowType, toDispatcher.intent.getSerializableExtra("flowType"));
        // Only the "k" entry is compared. A bundle without it gives null on both sides and passes.
        assertEquals(flowData.getString("k"), toDispatcher.intent.getBundleExtra("bundle.key.item").getString("k"));
        DGDispatcherActivity dispatcher = Robolectric.buildActivity(DGDispatcherActivity.class, toDispatcher.intent).setup().get();
        // Peeked, not taken, so the caller can still get this intent and build the screen from it.
        ShadowActivity.IntentForResult toScreen = shadowOf(dispatcher).peekNextStartedActivityForResult();
        assertEquals(666, toScreen.requestCode);
        assertEquals(screen.getName(), toScreen.intent.getComponent().getClassName());
        return dispatcher;
    }

    /**
     * Reads, through the Robolectric shadow, the client that the screen installed on its WebView.
     */
    private static WebViewClient client(Activity mcLogin) {
        return shadowOf((WebView) mcLogin.findViewById(R.id.webView)).getWebViewClient();
    }

    @Test
    public void mcButtonLeadsThroughWebLoginToTheMcResult() throws Exception {
        Bundle flowData = new Bundle();
        flowData.putString("k", "v");
        DGMCLoginOptionsActivity options = openOptions(flowData);
        assertEquals("Hızlı Giriş", ((android.widget.Button) options.findViewById(R.id.buttonMcLogin)).getText().toString());
        options.findViewById(R.id.buttonMcLogin).performClick();
        // Peeked before dispatch takes it, so the same intent can be handed to receiveResult once
        // the dispatcher answers.
        ShadowActivity.IntentForResult toDispatcher = shadowOf(options).peekNextStartedActivityForResult();
        DGDispatcherActivity dispatcher = dispatch(options, FlowType.SHOW_MC_LOGIN, flowData, DGMCLoginActivity.class);
        Intent toMc = shadowOf(dispatcher).getNextStartedActivityForResult().intent;

        DGMCLoginActivity mcLogin = Robolectric.buildActivity(DGMCLoginActivity.class, toMc).setup().get();
        WebView webView = mcLogin.findViewById(R.id.webView);
        assertEquals("http://localhost:8089/mcLogin", shadowOf(webView).getLastLoadedUrl());
        // A stylesheet load leaves the screen open. A load of the mcBlankRedirect path, even with
        // a query string, finishes it with result 100.
        client(mcLogin).onLoadResource(webView, "http://localhost:8089/page.css");
        assertTrue(!mcLogin.isFinishing());
        client(mcLogin).onLoadResource(webView, "http://localhost:8089/mcBlankRedirect?x=1");
        assertTrue(mcLogin.isFinishing());
        assertEquals(100, shadowOf(mcLogin).getResultCode());
        // The dispatcher passes the 100 on unchanged as its own result.
        shadowOf(dispatcher).receiveResult(toMc, 100, null);
        assertTrue(dispatcher.isFinishing());
        assertEquals(100, shadowOf(dispatcher).getResultCode());

        // Queued before the result reaches the options screen, because receiving 100 is what makes
        // it post /mcResult.
        enqueue("{" + status(0, "", "CONTINUE_LOGIN") + ",\"loginToken\":\"mc-token\",\"clientSecret\":\"mc-secret\"}");
        shadowOf(options).receiveResult(toDispatcher.intent, 100, null);
        await(options::isFinishing);
        assertEquals("/mcResult", server.takeRequest().getPath());
        // A CONTINUE_LOGIN answer becomes a SUCCESS_LOGIN DGResult under "bundle.key.item", with
        // the answer's token. The client secret is stored where AppUtils.getClientSecret reads it.
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        DGResult result = (DGResult) shadowOf(options).getResultIntent().getSerializableExtra("bundle.key.item");
        assertEquals(DGResultType.SUCCESS_LOGIN, result.getType());
        assertEquals("mc-token", result.getLoginToken());
        assertEquals("mc-secret", AppUtils.getClientSecret(options));
    }

    @Test
    public void verifyLoginFinishesWith101() {
        // The third argument true makes the same redirect end with 101 instead of 100.
        Intent intent = DGMCLoginActivity.createIntent(RuntimeEnvironment.getApplication(), "http://localhost:8089/verify", true);
        DGMCLoginActivity mcLogin = Robolectric.buildActivity(DGMCLoginActivity.class, intent).setup().get();
        client(mcLogin).onLoadResource(mcLogin.findViewById(R.id.webView), "http://localhost:8089/mcBlankRedirect");
        assertEquals(101, shadowOf(mcLogin).getResultCode());
    }

    @Test
    public void mcrmCookieSavedOnSmsOtpPageIsPutBackOnLoginPage() {
        Intent intent = DGMCLoginActivity.createIntent(RuntimeEnvironment.getApplication(), "http://mc.example.com/start");
        DGMCLoginActivity mcLogin = Robolectric.buildActivity(DGMCLoginActivity.class, intent).setup().get();
        WebView webView = mcLogin.findViewById(R.id.webView);
        CookieManager cookies = CookieManager.getInstance();
        // Two cookies are set on the sms_otp page, but only the mcrm one must end up saved, as the
        // trimmed equality below shows.
        cookies.setCookie("http://mc.example.com/sms_otp", "session=1");
        cookies.setCookie("http://mc.example.com/sms_otp", "mcrm=abc");
        client(mcLogin).onPageFinished(webView, "http://mc.example.com/sms_otp");
        assertEquals("mcrm=abc", AppUtils.getMcCookie(mcLogin).trim());

        // The jar is cleared, so finding mcrm afterwards proves onPageStarted on the login page
        // put it back.
        cookies.removeAllCookies(null);
        client(mcLogin).onPageStarted(webView, "http://mc.example.com/login", null);
        assertTrue(cookies.getCookie("http://mc.example.com/login").contains("mcrm=abc"));

        // A later mcrm from the click_ok page replaces the saved one. The exact match below shows
        // the older value is not restored alongside it.
        cookies.setCookie("http://mc.example.com/click_ok", "mcrm=L7");
        client(mcLogin).onPageFinished(webView, "http://mc.example.com/click_ok");
        cookies.removeAllCookies(null);
        client(mcLogin).onPageStarted(webView, "http://mc.example.com/login", null);
        assertEquals("mcrm=L7", cookies.getCookie("http://mc.example.com/login"));
    }

    @Test
    public void resultsOtherThan100AndScreenlessFlowsPassStraightBack() throws Exception {
        DGMCLoginOptionsActivity options = openOptions(new Bundle());
        options.findViewById(R.id.buttonMcLogin).performClick();
        Intent toDispatcher = shadowOf(options).getNextStartedActivityForResult().intent;
        // A cancel from the dispatcher ends the options screen with the same code, and nothing is
        // sent to the server.
        shadowOf(options).receiveResult(toDispatcher, Activity.RESULT_CANCELED, null);
        assertTrue(options.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(options).getResultCode());
        assertEquals(0, server.getRequestCount());

        // CONTINUE_LOGIN opens no screen here, so the dispatcher finishes during setup.
        Intent none = DGDispatcherActivity.createIntent(options, FlowType.CONTINUE_LOGIN, new Bundle());
        assertTrue(Robolectric.buildActivity(DGDispatcherActivity.class, none).setup().get().isFinishing());
    }
}
