/*
 * Jackson fills this from the service's JSON through the setters. The answers of authorize, Mobile
 * Connect result, saveDigitalId and updateEmail all extend it without adding fields. Any of these
 * fields may be null when the JSON leaves it out.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

/**
 * A response that can carry a login: its token and client secret, and the user's contact values.
 */
public class BaseLoginResponseDto extends BaseResponseDto {

    private static final long serialVersionUID = 1L;

    private String loginToken;
    private String clientSecret;
    private String email;
    private String msisdn;
    private String encryptedMsisdn;
    /**
     * Primitive int, so it is 0 when the JSON has no regionCodeId, whereas RegionCode ids are
     * Integer values.
     */
    private int regionCodeId;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getEncryptedMsisdn() {
        return encryptedMsisdn;
    }

    public void setEncryptedMsisdn(String encryptedMsisdn) {
        this.encryptedMsisdn = encryptedMsisdn;
    }

    public int getRegionCodeId() {
        return regionCodeId;
    }

    public void setRegionCodeId(int regionCodeId) {
        this.regionCodeId = regionCodeId;
    }
}
