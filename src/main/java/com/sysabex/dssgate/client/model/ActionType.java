package com.sysabex.dssgate.client.model;

/**
 * The action of an app config request; the client sets none.
 */
public enum ActionType {
}
