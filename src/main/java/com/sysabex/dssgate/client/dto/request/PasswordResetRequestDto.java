/*
 * Carries a new password and its repeat, each held both as a plain string and as a javax.crypto
 * SealedObject. The four fields are set independently. Nothing in the class keeps the plain and
 * sealed forms, or the two entries, in step.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

import javax.crypto.SealedObject;

public class PasswordResetRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 1005109421776132921L;
    /**
     * Null until set; nothing checks that it equals reNewPassword.
     */
    private String newPassword;
    private String reNewPassword;
    private SealedObject newPasswordSealed;
    /**
     * A SealedObject needs the matching key to be opened; this class only stores it.
     */
    private SealedObject reNewPasswordSealed;

    @Override
    public String toString() {
        // No field is printed, so no password reaches a log through toString.
        return "PasswordResetRequestDto []";
    }

    public String getReNewPassword() {
        return reNewPassword;
    }

    public void setReNewPassword(String reNewPassword) {
        this.reNewPassword = reNewPassword;
    }

    public SealedObject getNewPasswordSealed() {
        return newPasswordSealed;
    }

    public void setNewPasswordSealed(SealedObject newPasswordSealed) {
        this.newPasswordSealed = newPasswordSealed;
    }

    public SealedObject getReNewPasswordSealed() {
        return reNewPasswordSealed;
    }

    public void setReNewPasswordSealed(SealedObject reNewPasswordSealed) {
        this.reNewPasswordSealed = reNewPasswordSealed;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
