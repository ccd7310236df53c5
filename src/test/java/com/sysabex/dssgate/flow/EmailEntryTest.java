/*
 * Robolectric tests of DGEmailEntryActivity. It prefills the address of a Google account on the
 * device, checks the entered address locally, sends it to /updateEmail and shows the answer in an
 * alert dialog. When the answer's flow type is SHOW_DIGITAL_IDENTITY, the dialog's positive button
 * starts DGDigitalIdentityActivity for result with the response's flow data. That screen's result
 * is then passed back to this activity's caller. dialogMessage is also used by
 * DigitalIdentityTest.
 */
package com.sysabex.dssgate.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sysabex.dssgate.R;
import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.flow.digitalIdentity.DGDigitalIdentityActivity;
import com.sysabex.dssgate.flow.emailEntry.DGEmailEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

public class EmailEntryTest extends ServerTest {

    private DGEmailEntryActivity activity;

    private void submit(String email) {
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText(email);
        activity.findViewById(R.id.buttonEmailEntryContinue).performClick();
    }

    /**
     * Returns null until some alert dialog has been shown; otherwise the message text of the
     * latest one.
     */
    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void updatesPrefilledGoogleEmailAndOpensNextScreenFromDialog() throws Exception {
        // The account is added before the activity is set up, so it is present when the field is
        // prefilled.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ali@gmail.com", "com.google"));
        activity = Robolectric.setupActivity(DGEmailEntryActivity.class);
        assertEquals("E-posta adresiniz", ((TextView) activity.findViewById(R.id.textViewEmailEntryTitle)).getText().toString());
        assertEquals("ali@gmail.com", ((EditText) activity.findViewById(R.id.editTextEmail)).getText().toString());

        enqueue("{" + status(0, "ali@gmail.com adresine gönderildi", "SHOW_DIGITAL_IDENTITY")
                + ",\"loginToken\":\"t-5\",\"clientSecret\":\"s-5\",\"msisdn\":\"5321112233\",\"regionCodeId\":90}");
        activity.findViewById(R.id.buttonEmailEntryContinue).performClick();
        // Right after the click the latest dialog is the progress dialog, shown before the answer
        // arrives.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        await(() -> dialogMessage() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/updateEmail", request.getPath());
        String body = request.getBody().readUtf8();
        // The unchanged prefilled address is sent with googleAccount true.
        assertTrue(body, body.contains("\"email\":\"ali@gmail.com\"") && body.contains("\"googleAccount\":true"));
        assertEquals("ali@gmail.com adresine gönderildi", dialogMessage());
        // The progress dialog is hidden once the answer has been shown.
        assertFalse(progress.isShowing());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // Only the low 16 bits are compared, so any bits set above them do not affect the check.
        assertEquals(666, next.requestCode & 0xffff);
        assertEquals(DGDigitalIdentityActivity.class.getName(), next.intent.getComponent().getClassName());
        // The extras carry the response values under the same four keys getFlowData writes.
        assertEquals("t-5", next.intent.getStringExtra("bundle.key.item"));
        assertEquals("s-5", next.intent.getStringExtra("bundle.key.item.two"));
        assertEquals("5321112233", next.intent.getStringExtra("bundle.key.item.three"));
        assertEquals(90, next.intent.getIntExtra("bundle.key.item.four", 0));

        // The next screen's result is handed on to this screen's caller.
        Intent data = new Intent().putExtra("bundle.key.item", "passed");
        // Simulates the next screen returning; this activity must finish with the same code and
        // data.
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, data);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("passed", shadowOf(activity).getResultIntent().getStringExtra("bundle.key.item"));
    }

    @Test
    public void emptyOrMalformedAddressShowsErrorWithoutRequest() {
        activity = Robolectric.setupActivity(DGEmailEntryActivity.class);
        submit("");
        assertEquals("Lütfen tüm alanları doldurun.", dialogMessage());
        submit("abc");
        assertEquals("Lütfen geçerli bir e-posta adresi girin.", dialogMessage());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void answersWithoutNextScreenErrorsAndNoAnswerShowDialogs() throws Exception {
        activity = Robolectric.setupActivity(DGEmailEntryActivity.class);
        enqueue("{" + status(0, "Kaydedildi", "NONE") + "}");
        submit("veli@example.com");
        await(() -> "Kaydedildi".equals(dialogMessage()));
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        // For a NONE flow the positive button only dismisses the dialog and starts no screen.
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(info.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A non-zero result code shows the server's message instead of going on.
        enqueue("{" + status(2, "Bu adres kullanımda", "NONE") + "}");
        submit("veli@example.com");
        await(() -> "Bu adres kullanımda".equals(dialogMessage()));

        // With the server down the request fails, and the connection-failure text appears while
        // the activity stays open.
        server.shutdown();
        submit("veli@example.com");
        await(() -> dialogMessage().startsWith("Bağlantı kurulamadı"));
        assertFalse(activity.isFinishing());
    }
}
