/*
 * Request body of saveDigitalId. It is filled through the setters and written to JSON through the
 * getters, whose names give the keys email, googleAccount and password.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

/**
 * Saves an e-mail and password as the user's digital identity.
 */
public class SaveDigitalIdRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 1L;

    private String email;
    /**
     * Primitive, so it is false when never set.
     */
    private boolean googleAccount;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isGoogleAccount() {
        return googleAccount;
    }

    public void setGoogleAccount(boolean googleAccount) {
        this.googleAccount = googleAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
