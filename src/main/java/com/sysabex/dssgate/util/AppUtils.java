/*
 * Static helpers used across the library's screens. They cover a private preferences file holding
 * the session (a client secret and a cookie under mc.cookie) and the app name, and device facts
 * read from the platform: ANDROID_ID, SIM operator name and Google accounts. They also turn a
 * login response into the Bundle extras the next screen reads. Every preference method opens the
 * same dg_prefs file through preferences(), so a value written by one save method is what the
 * matching getter returns. Writes use apply(), which queues them rather than waiting for the disk.
 */
package com.sysabex.dssgate.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.dto.response.BaseLoginResponseDto;

import java.util.Locale;

/**
 * The session kept in the library's preferences, device facts, and the flow data of a response.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The library's preferences file.
     */
    public static SharedPreferences preferences(Context context) {
        // Private mode keeps the file to this app's own uid; the file name is the one the tests
        // read back directly to check the stored app name and context URLs.
        return context.getSharedPreferences("dg_prefs", Context.MODE_PRIVATE);
    }

    public static void saveClientSecret(Context context, String clientSecret) {
        preferences(context).edit().putString("client.secret", clientSecret).apply();
    }

    public static String getClientSecret(Context context) {
        return preferences(context).getString("client.secret", null);
    }

    public static void clearSession(Context context) {
        // Both session keys go in one edit, so they are removed together; the app name and any
        // other keys stay.
        preferences(context).edit().remove("client.secret").remove("mc.cookie").apply();
    }

    public static void saveAppName(Context context, String appName) {
        preferences(context).edit().putString("app.name", appName).apply();
    }

    public static void saveMcCookie(Context context, String cookie) {
        preferences(context).edit().putString("mc.cookie", cookie).apply();
    }

    public static String getMcCookie(Context context) {
        return preferences(context).getString("mc.cookie", null);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the SIM's operator is Sysabex.
     */
    public static boolean isSysabexSim(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service or an absent operator name both end in false rather than an
        // exception.
        String operator = telephony == null ? null : telephony.getSimOperatorName();
        // Lower-casing with Locale.ROOT makes the match ignore case without depending on the
        // device language.
        return operator != null && operator.toLowerCase(Locale.ROOT).contains("sysabex");
    }

    /**
     * The e-mail of the device's first Google account, or null when there is none.
     */
    public static String getGoogleAccountEmail(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        // An empty array gives null; otherwise the first account in the order AccountManager
        // returns them.
        return accounts.length == 0 ? null : accounts[0].name;
    }

    /**
     * What the next screen reads: login token, client secret, msisdn and region id.
     */
    public static Bundle getFlowData(BaseResponseDto response) {
        Bundle flowData = new Bundle();
        // Any response that is not a login response yields an empty Bundle, so the next screen
        // finds none of the four keys.
        if (response instanceof BaseLoginResponseDto) {
            BaseLoginResponseDto login = (BaseLoginResponseDto) response;
            // These four keys are the extras the digital identity screen is opened with;
            // EmailEntryTest checks each one on the started intent.
            flowData.putString("bundle.key.item", login.getLoginToken());
            flowData.putString("bundle.key.item.two", login.getClientSecret());
            flowData.putString("bundle.key.item.three", login.getMsisdn());
            flowData.putInt("bundle.key.item.four", login.getRegionCodeId());
        }
        return flowData;
    }

    public static void logResponse(Context context, BaseResponseDto response, String screen) {
        Logger.debug(screen + ": " + response);
    }

    public static void logError(Context context, String error, String screen) {
        Logger.debug(screen + " error: " + error);
    }
}
