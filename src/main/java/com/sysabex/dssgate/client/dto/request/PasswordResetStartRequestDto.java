/*
 * Holds the contact fields that start a password reset: an email, a phone number with its region
 * ID and country ISO code, and the raw gsm and email entry strings. The accessors only get and
 * set, with no checks or defaults.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

public class PasswordResetStartRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 1005109421776132921L;

    private String email;
    /**
     * Primitive, so 0 until set.
     */
    private int regionCodeId;
    private String msisdn;
    private String msisdnCountryIsoCode;
    private String gsmEntry;
    private String emailEntry;

    @Override
    public String toString() {
        // Lists four fields and leaves out gsmEntry and emailEntry, so two requests can print the
        // same yet differ in those fields.
        return "PasswordResetStartRequestDto [email=" + email + ", regionCodeId=" + regionCodeId + ", msisdn=" + msisdn + ", msisdnCountryIsoCode="
                + msisdnCountryIsoCode + "]";
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getRegionCodeId() {
        return regionCodeId;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getMsisdnCountryIsoCode() {
        return msisdnCountryIsoCode;
    }

    public void setMsisdnCountryIsoCode(String msisdnCountryIsoCode) {
        this.msisdnCountryIsoCode = msisdnCountryIsoCode;
    }

    public String getGsmEntry() {
        return gsmEntry;
    }

    public void setGsmEntry(String gsmEntry) {
        this.gsmEntry = gsmEntry;
    }

    public String getEmailEntry() {
        return emailEntry;
    }

    public void setEmailEntry(String emailEntry) {
        this.emailEntry = emailEntry;
    }
}
