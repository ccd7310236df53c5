/*
 * Writes debug messages to logcat under the single fixed tag DSSGate.
 */
package com.sysabex.dssgate.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Log.d("DSSGate", message);
    }
}
