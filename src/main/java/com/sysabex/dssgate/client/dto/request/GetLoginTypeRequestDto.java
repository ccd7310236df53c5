/*
 * Holds the identity and option fields of a login-type request: an email or phone number with its
 * region and country, the raw entry strings, a captcha and login flags. Fields are plain get/set
 * pairs with no checks, so values arrive exactly as set. With no initializers, unset fields hold
 * null, 0 or false.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

public class GetLoginTypeRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 109225707526131363L;

    private String email;
    private String msisdn;
    /**
     * Primitive, so it is 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int regionCodeId;
    private boolean rememberMe;
    private String captcha;
    /**
     * Boxed, unlike the other flags, so it has a third state of null when unset. Its accessors
     * keep the is prefix, as getIsGSMLogin and setIsGSMLogin.
     */
    private Boolean isGSMLogin;
    /**
     * Primitive false by default, so only an explicit set turns password login on.
     */
    private boolean loginWithPassword;
    private String msisdnCountryIsoCode;
    private String gsmEntry;
    private String emailEntry;

    @Override
    public String toString() {
        // Prints all ten fields through their getters, separated by spaces, including email,
        // msisdn and captcha; a null Boolean prints as null.
        return "GetLoginTypeRequestDto [ email=" + getEmail() + " msisdn=" + getMsisdn() + " regionCodeId=" + getRegionCodeId() + " rememberMe="
                + isRememberMe() + " captcha=" + getCaptcha() + " isGSMLogin=" + getIsGSMLogin() + " loginWithPassword=" + isLoginWithPassword()
                + " msisdnCountryIsoCode=" + getMsisdnCountryIsoCode() + " gsmEntry=" + getGsmEntry() + " emailEntry=" + getEmailEntry() + "]";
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public Boolean getIsGSMLogin() {
        return isGSMLogin;
    }

    public void setIsGSMLogin(Boolean isGSMLogin) {
        this.isGSMLogin = isGSMLogin;
    }

    public boolean isLoginWithPassword() {
        return loginWithPassword;
    }

    public void setLoginWithPassword(boolean loginWithPassword) {
        this.loginWithPassword = loginWithPassword;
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
