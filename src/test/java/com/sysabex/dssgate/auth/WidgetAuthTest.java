/*
 * Robolectric tests of the widget sign-in path against the mock server from ServerTest.
 * runWidgetLogin queues a getContextUrl answer listing two apps and, if one is given, an
 * authorizeClient answer. It then starts WidgetAuthView with an AuthPresenterImpl built on it, and
 * returns the single WIDGET_RESULT broadcast, whose DGResult each test inspects. The mock server
 * answers requests in the order answers were queued, so the context-URL answer is queued first.
 * The last test uses its own AuthView to record the order of callbacks during authorizeAutoLogin.
 */
package com.sysabex.dssgate.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.GetContextUrlResponseDto;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.util.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class WidgetAuthTest extends ServerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private Intent runWidgetLogin(String authorizeAnswer) throws InterruptedException {
        // Only the entry with appId 1 carries a contextUrl; the first test expects that entry's id
        // and name in the authorize request and in the stored preferences.
        enqueue("{" + status(0, "", "NONE") + ",\"contextUrlAppIdContextList\":[{\"appId\":7,\"appName\":\"Other\"},"
                + "{\"appId\":1,\"appName\":\"Host\",\"contextUrl\":\"http://localhost/1\"}]}");
        // With null no authorize answer is queued, so the next request gets whatever the caller
        // queued before; the 401 case relies on this.
        if (authorizeAnswer != null) {
            enqueue(authorizeAnswer);
        }
        WidgetAuthView view = new WidgetAuthView();
        new AuthPresenterImpl(view);
        view.start(context);
        List<Intent> broadcasts = shadowOf(context).getBroadcastIntents();
        // await keeps idling the main looper, where Retrofit delivers its callbacks, until a
        // broadcast has been sent.
        await(() -> !broadcasts.isEmpty());
        // Exactly one broadcast is expected per run, which is why the error test clears the
        // recorded broadcasts between runs.
        assertEquals(1, broadcasts.size());
        assertEquals("com.sysabex.digitalgate.WIDGET_RESULT", broadcasts.get(0).getAction());
        return broadcasts.get(0);
    }

    private static DGResult result(Intent broadcast) {
        // The result travels under the same key that getFlowData uses for the login token.
        return (DGResult) broadcast.getSerializableExtra("bundle.key.item");
    }

    @Test
    public void continueLoginBroadcastsTokenToOwnPackageAndStoresSecret() throws Exception {
        // This stored secret is what the authorize request must send, and it is replaced by
        // secret-2 from the response.
        AppUtils.saveClientSecret(context, "secret-1");
        Intent broadcast = runWidgetLogin("{" + status(0, "", "CONTINUE_LOGIN") + ",\"loginToken\":\"token-9\",\"clientSecret\":\"secret-2\"}");

        assertEquals(DGResultType.SUCCESS_LOGIN, result(broadcast).getType());
        assertEquals("token-9", result(broadcast).getLoginToken());
        // The broadcast is addressed to the host's own package, not sent to every receiver.
        assertEquals(context.getPackageName(), broadcast.getPackage());
        assertEquals("secret-2", AppUtils.getClientSecret(context));
        assertEquals("Host", context.getSharedPreferences("dg_prefs", Context.MODE_PRIVATE).getString("app.name", null));
        assertTrue(context.getSharedPreferences("dg_prefs", Context.MODE_PRIVATE).getString("context.urls", "").contains("http://localhost/1"));

        // takeRequest returns requests in arrival order: first getContextUrl, then
        // authorizeClient.
        assertEquals("/getContextUrl", server.takeRequest().getPath());
        RecordedRequest authorize = server.takeRequest();
        assertEquals("/authorizeClient", authorize.getPath());
        String body = authorize.getBody().readUtf8();
        assertTrue(body, body.contains("\"clientSecret\":\"secret-1\"") && body.contains("\"appId\":1")
                && body.contains("\"nativeType\":\"ANDROID_WIDGET\"") && body.contains("\"language\":\"TR\""));
    }

    @Test
    public void exitClearsSessionAndReportsNoLogin() throws Exception {
        AppUtils.saveClientSecret(context, "secret-1");
        // An EXIT flow clears the session, so the secret saved just before reads back as null
        // afterwards.
        Intent broadcast = runWidgetLogin("{" + status(0, "", "EXIT") + "}");

        assertEquals(DGResultType.SUCCESS_NO_LOGIN, result(broadcast).getType());
        assertNull(AppUtils.getClientSecret(context));
    }

    @Test
    public void failuresBroadcastErrors() throws Exception {
        // A flow type the widget does not handle.
        assertEquals(DGResultType.ERROR_APPLICATON, result(runWidgetLogin("{" + status(0, "", "SHOW_MC_LOGIN") + "}")).getType());
        // Without clearing, the next run would find two broadcasts and fail its size check.
        shadowOf(context).clearBroadcastIntents();

        // An error status carries the server's message.
        DGResult error = result(runWidgetLogin("{" + status(5, "Uygulama kapalı", "NONE") + "}"));
        assertEquals(DGResultType.ERROR_APPLICATON, error.getType());
        // With a non-zero result code, the server's resultMessage is passed through unchanged as
        // the error message.
        assertEquals("Uygulama kapalı", error.getMessage());
        shadowOf(context).clearBroadcastIntents();

        // This 401 is queued before runWidgetLogin adds its context-URL answer, so it answers the
        // getContextUrl request itself and the widget reports a lost session without reaching
        // authorize.
        server.enqueue(new MockResponse().setResponseCode(401));
        assertEquals(DGResultType.ERROR_SESSION_LOST, result(runWidgetLogin(null)).getType());
    }

    @Test
    public void autoLoginSendsThroughAuthorizeClientResultAfterShowingProgress() throws Exception {
        // Only one answer is queued because authorizeAutoLogin sends a single
        // authorizeClientResult request and no context-URL request.
        enqueue("{" + status(0, "", "CONTINUE_LOGIN") + ",\"loginToken\":\"token-3\"}");
        List<String> calls = new ArrayList<>();
        // Records each relevant callback in order; the callbacks this flow does not use do
        // nothing.
        AuthContract.AuthView view = new AuthContract.AuthView() {
            public void setPresenter(AuthContract.AuthPresenter presenter) { }
            public void showProgress() { calls.add("progress"); }
            public void hideProgress() { calls.add("hide"); }
            public void showSessionLost() { calls.add("lost"); }
            public void showAuthorizeResult(AuthorizeResponseDto response) { calls.add("result " + response.getLoginToken()); }
            public void showContextUrls(GetContextUrlResponseDto contextUrls) { }
            public void showError(String message) { }
            public void showAuthorizeError(String message) { calls.add("error"); }
        };
        new AuthPresenterImpl(view).authorizeAutoLogin(new AuthorizeRequestDto());
        // hide is the last callback, so once it arrives the list is complete.
        await(() -> calls.contains("hide"));

        // Progress is shown before the request and hidden only after the result has been
        // delivered.
        assertEquals(List.of("progress", "result token-3", "hide"), calls);
        assertEquals("/authorizeClientResult", server.takeRequest().getPath());
    }
}
