/*
 * Two success kinds and two error kinds that a DGResult can carry.
 */
package com.sysabex.dssgate.model.result;

public enum DGResultType {
    SUCCESS_LOGIN,
    SUCCESS_NO_LOGIN,
    ERROR_APPLICATON,
    ERROR_SESSION_LOST
}
