/*
 * Runs the login page under Robolectric against a mock web server. Each test reaches the page
 * through the options screen and the dispatcher, fills the entry and captcha fields, clicks
 * continue, and checks both the JSON posted to /getLoginType and what the page shows. Queued
 * responses are served in order, so each answer with showCaptcha true is queued just ahead of the
 * response meant for the /captcha request that the page makes next.
 */
package com.sysabex.dssgate.flow;

import static com.sysabex.dssgate.flow.EmailEntryTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.sysabex.dssgate.R;
import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.loginPage.DGLoginPageActivity;
import com.sysabex.dssgate.flow.mcLogin.option.DGMCLoginOptionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public class LoginPageTest extends ServerTest {

    /**
     * Set by openFromOptions, which every test calls first.
     */
    private DGLoginPageActivity page;

    /**
     * Follows the app's own route: the password button starts the dispatcher, which must open
     * DGLoginPageActivity. dispatch only peeks at that last intent, so it can still be taken here
     * to build the page.
     */
    private void openFromOptions() {
        Bundle flowData = new Bundle();
        flowData.putString("k", "v");
        DGMCLoginOptionsActivity options = McLoginFlowTest.openOptions(flowData);
        options.findViewById(R.id.buttonPasswordLogin).performClick();
        DGDispatcherActivity dispatcher = McLoginFlowTest.dispatch(options, FlowType.SHOW_PASSWORD_LOGIN, flowData, DGLoginPageActivity.class);
        page = Robolectric.buildActivity(DGLoginPageActivity.class, shadowOf(dispatcher).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Blocks in takeRequest until the page has sent something, and that request must be
     * /getLoginType. An empty captcha string is sent as null, as the first test asserts.
     */
    private String submit(String entry, String captcha) throws Exception {
        ((EditText) page.findViewById(R.id.editTextEntry)).setText(entry);
        ((EditText) page.findViewById(R.id.editTextCaptcha)).setText(captcha);
        page.findViewById(R.id.buttonLoginPageContinue).performClick();
        RecordedRequest request = server.takeRequest();
        assertEquals("/getLoginType", request.getPath());
        return request.getBody().readUtf8();
    }

    @Test
    public void captchaIsShownAndSentWithTheNextRequest() throws Exception {
        openFromOptions();
        // The captcha served here is 120 pixels wide, so the width check below shows the shown
        // bitmap came from this response.
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        enqueue("{" + status(0, "", "NONE") + ",\"showCaptcha\":true}");
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));

        String first = submit("ali@example.com", "");
        assertTrue(first, first.contains("\"email\":\"ali@example.com\"") && first.contains("\"isGSMLogin\":false")
                && first.contains("\"captcha\":null"));
        ImageView captcha = page.findViewById(R.id.imageViewCaptcha);
        // The captcha arrives asynchronously, so wait until it is visible before taking its
        // recorded request.
        await(() -> captcha.getVisibility() == View.VISIBLE);
        assertEquals("/captcha", server.takeRequest().getPath());
        assertEquals(120, ((BitmapDrawable) captcha.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, page.findViewById(R.id.textInputLayoutCaptchaWrapper).getVisibility());

        // Once a captcha is typed it travels with the request, and a code-0 status message still
        // shows as a dialog.
        enqueue("{" + status(0, "Şifrenizi girin", "NONE") + ",\"showCaptcha\":false}");
        String second = submit("ali@example.com", "x7k2");
        assertTrue(second, second.contains("\"captcha\":\"x7k2\""));
        await(() -> "Şifrenizi girin".equals(dialogMessage()));
    }

    @Test
    public void gsmEntryNextScreenAndErrors() throws Exception {
        openFromOptions();
        // With both fields empty, the validation dialog appears at once without an await, and no
        // request is taken from the server.
        page.findViewById(R.id.buttonLoginPageContinue).performClick();
        assertEquals("Lütfen tüm alanları doldurun.", dialogMessage());

        enqueue("{" + status(0, "", "SHOW_EMAIL_ENTRY") + ",\"showCaptcha\":false}");
        // A digits-only entry goes as msisdn with isGSMLogin true, and SHOW_EMAIL_ENTRY makes the
        // page start the email entry screen.
        String body = submit("5321112233", "");
        assertTrue(body, body.contains("\"msisdn\":\"5321112233\"") && body.contains("\"isGSMLogin\":true"));
        await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        assertEquals("com.sysabex.dssgate.flow.emailEntry.DGEmailEntryActivity",
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());

        enqueue("{" + status(4, "Hesap bulunamadı", "NONE") + "}");
        submit("5321112233", "");
        await(() -> "Hesap bulunamadı".equals(dialogMessage()));

        // The captcha fetch answers 500, which ends in the common error dialog.
        enqueue("{" + status(0, "", "NONE") + ",\"showCaptcha\":true}");
        server.enqueue(new MockResponse().setResponseCode(500));
        submit("5321112233", "");
        await(() -> "İşleminizi şu anda gerçekleştiremiyoruz.".equals(dialogMessage()));

        // The failed /captcha request is still recorded, so it is taken here to keep the next
        // takeRequest in submit on /getLoginType.
        assertEquals("/captcha", server.takeRequest().getPath());
        // The next failure shows the same text, so waiting on the text would pass at once. Waiting
        // for a different dialog object proves a new one appeared.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        enqueue("{" + status(0, "", "NONE") + ",\"showCaptcha\":true}");
        // The captcha body is cut off mid-stream, which must also give the common error.
        server.enqueue(new MockResponse().setBody("0123456789").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        submit("5321112233", "");
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != shown);
        assertEquals("İşleminizi şu anda gerçekleştiremiyoruz.", dialogMessage());
    }
}
