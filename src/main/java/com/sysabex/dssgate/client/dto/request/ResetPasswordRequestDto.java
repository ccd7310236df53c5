/*
 * Pairs a phone number with a new password, held both as a plain string and as a SealedObject; the
 * class keeps no link between the two forms.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

import javax.crypto.SealedObject;

public class ResetPasswordRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 1005109421776132921L;

    private String msisdn;
    private String newPassword;
    private SealedObject newPasswordSealed;


    @Override
    public String toString() {
        // Only msisdn is printed, so neither password form reaches a log through toString.
        return "ResetPasswordRequestDto [msisdn=" + msisdn + "]";
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public SealedObject getNewPasswordSealed() {
        return newPasswordSealed;
    }

    public void setNewPasswordSealed(SealedObject newPasswordSealed) {
        this.newPasswordSealed = newPasswordSealed;
    }

}
