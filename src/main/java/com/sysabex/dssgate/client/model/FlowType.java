package com.sysabex.dssgate.client.model;

/**
 * What the client does next after a response; the SHOW_ types open a screen of the library.
 */
public enum FlowType {
    NONE,
    EXIT,
    CONTINUE_LOGIN,
    SHOW_MC_LOGIN,
    SHOW_PASSWORD_LOGIN,
    SHOW_EMAIL_ENTRY,
    SHOW_DIGITAL_IDENTITY,
    SHOW_LOGIN_OPTIONS
}
