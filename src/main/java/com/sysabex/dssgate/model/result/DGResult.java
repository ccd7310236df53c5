/*
 * Each constructor sets the type and at most one of the token and the message, and leaves the
 * other null. continueFlow uses the token constructor with SUCCESS_LOGIN. There are no setters, so
 * a result cannot change after it is built.
 */
package com.sysabex.dssgate.model.result;

import java.io.Serializable;

/**
 * What a screen or the widget login hands back to the host app under "bundle.key.item".
 */
public class DGResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Always set by every constructor, unlike loginToken and message.
     */
    private final DGResultType type;
    private String loginToken;
    private String message;

    public DGResult(DGResultType type) {
        this.type = type;
    }

    public DGResult(String loginToken, DGResultType type) {
        this.loginToken = loginToken;
        this.type = type;
    }

    public DGResult(DGResultType type, String message) {
        this.type = type;
        this.message = message;
    }

    public DGResultType getType() {
        return type;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMessage() {
        return message;
    }
}
