/*
 * An enum with two constants, WEB and ANDROID_WIDGET, and no methods.
 */
package com.sysabex.dssgate.client.model;

public enum NativeType {
    WEB,
    ANDROID_WIDGET
}
