/*
 * Accepts an e-mail only if it is non-empty and the whole text matches Android's EMAIL_ADDRESS
 * pattern.
 */
package com.sysabex.dssgate.util;

import android.text.TextUtils;
import android.util.Patterns;

public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
