/*
 * Robolectric tests of DGDigitalIdentityActivity, opened with the four extras that getFlowData
 * writes: login token, client secret, msisdn and region id. The form is checked locally and sent
 * to the mock server only when valid, and the answer appears in an alert dialog. The dialog's
 * positive button, or the remind-later button, finishes with RESULT_OK and a SUCCESS_LOGIN result
 * carrying the token the screen was opened with. dialogMessage is borrowed from EmailEntryTest.
 */
package com.sysabex.dssgate.flow;

import static com.sysabex.dssgate.flow.EmailEntryTest.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sysabex.dssgate.R;
import com.sysabex.dssgate.ServerTest;
import com.sysabex.dssgate.ServiceProvider;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.flow.digitalIdentity.DGDigitalIdentityActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.util.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class DigitalIdentityTest extends ServerTest {

    private DGDigitalIdentityActivity activity;

    private void open(String gsm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DGDigitalIdentityActivity.class)
                .putExtra("bundle.key.item", "token-4").putExtra("bundle.key.item.two", "secret-4")
                .putExtra("bundle.key.item.three", gsm).putExtra("bundle.key.item.four", 90);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        activity = Robolectric.buildActivity(DGDigitalIdentityActivity.class, intent).setup().get();
    }

    private void fill(String email, String password, String repeat) {
        ((EditText) activity.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.editTextPasswordRepeat)).setText(repeat);
        // The click runs the form checks and, only if they pass, sends the request.
        activity.findViewById(R.id.buttonSave).performClick();
    }

    private void assertFinishedWithLogin() {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DGResult result = (DGResult) shadowOf(activity).getResultIntent().getSerializableExtra("bundle.key.item");
        assertEquals(DGResultType.SUCCESS_LOGIN, result.getType());
        assertEquals("token-4", result.getLoginToken());
        // The client secret passed in as an extra has been stored by the time the activity
        // finishes.
        assertEquals("secret-4", AppUtils.getClientSecret(activity));
    }

    @Test
    public void savesDigitalIdThenContinuesWithTheLoginItOpenedWith() throws Exception {
        open(null);
        assertEquals("Dijital kimlik", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        enqueue("{" + status(0, "Dijital kimliğiniz kaydedildi", "NONE") + "}");
        fill("ayse@example.com", "Gizli123", "Gizli123");
        // Waits for the server's answer dialog; the request runs asynchronously.
        await(() -> dialogMessage() != null);

        String body = server.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("\"email\":\"ayse@example.com\"") && body.contains("\"password\":\"Gizli123\"")
                && body.contains("\"googleAccount\":false"));
        assertEquals("Dijital kimliğiniz kaydedildi", dialogMessage());
        // The password field is emptied once the answer arrives.
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextPassword)).getText().toString());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFinishedWithLogin();
    }

    @Test
    public void invalidFormShowsTheFirstErrorWithoutRequest() {
        open(null);
        // Each invalid fill shows only the first failing check: empty fields, then address format,
        // then mismatched passwords.
        fill("ayse@example.com", "", "Gizli123");
        assertEquals("Lütfen tüm alanları doldurun.", dialogMessage());
        fill("ayse@", "Gizli123", "Gizli123");
        assertEquals("Lütfen geçerli bir e-posta adresi girin.", dialogMessage());
        fill("ayse@example.com", "Gizli123", "Gizli124");
        assertEquals("Girdiğiniz şifreler aynı değil.", dialogMessage());
        // None of the three invalid forms reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void knownGsmIsLockedRegionShownAndRemindLaterContinues() {
        RegionCode region = new RegionCode();
        region.setId(90);
        region.setRegionCode("+90");
        // The configuration belongs to the ServiceProvider singleton shared across tests, so it is
        // set before the activity reads it at setup.
        ServiceProvider.getInstance().getConfiguration().setShowRegion(true);
        ServiceProvider.getInstance().getConfiguration().setRegionCodeList(List.of(region));
        try {
            open("5321112233");
        } finally {
            ServiceProvider.getInstance().getConfiguration().setShowRegion(false);
        }
        EditText gsm = activity.findViewById(R.id.editTextGsm);
        assertEquals("5321112233", gsm.getText().toString());
        // A msisdn passed in is shown and locked against editing.
        assertFalse(gsm.isEnabled());
        TextView regionText = activity.findViewById(R.id.textViewGsmRegion);
        assertEquals(View.VISIBLE, regionText.getVisibility());
        // Region id 90 from the extras is looked up in the configured list, so the region with id
        // 90 supplies "+90".
        assertEquals("+90", regionText.getText().toString());

        activity.findViewById(R.id.buttonRemindMeLater).performClick();
        assertFinishedWithLogin();
        // Reminding later finishes with the login without sending anything.
        assertEquals(0, server.getRequestCount());
    }
}
