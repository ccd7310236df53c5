package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;
import com.sysabex.dssgate.client.model.DGLanguage;
import com.sysabex.dssgate.client.model.NativeType;

/**
 * Authorization request; it also splits into the app config and start login requests built below.
 */
public class AuthorizeRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 5070566232122320146L;

    private Integer appId;
    private String deviceId;
    private String language;
    private DGLanguage enumLanguage;
    /**
     * Defaults for fields a caller leaves unset: a web client at version "1.0.0" on a Sysabex
     * SIM, every login flag off and an empty state.
     */
    private NativeType nativeType = NativeType.WEB;
    private String clientVersion = "1.0.0";
    /**
     * The Boolean flags start non-null so the primitive getters below can unbox them before any
     * setter runs.
     */
    private Boolean sysabexSim = true;
    private Boolean disableCellLogin = false;
    private Boolean autoLoginOnly = false;
    private Boolean disableAutoLogin = false;
    private String clientSecret;
    private String transferToken;
    private String serviceRedirectUrl;
    private String state = "";

    public AuthorizeRequestDto() {
        super();
    }

    /**
     * Copies only the app and device fields. The language passed on is enumLanguage, which stays
     * null until setEnumLanguage runs; the string language is not used.
     */
    public GetAppConfigRequestDto getGetAppConfigRequestDto() {

        GetAppConfigRequestDto getAppConfigRequestDto = new GetAppConfigRequestDto();
        getAppConfigRequestDto.setAppId(getAppId());
        getAppConfigRequestDto.setDeviceId(getDeviceId());
        getAppConfigRequestDto.setLanguage(getEnumLanguage());
        getAppConfigRequestDto.setNativeType(getNativeType());
        getAppConfigRequestDto.setClientVersion(getClientVersion());
        getAppConfigRequestDto.setSysabexSim(isSysabexSim());

        return getAppConfigRequestDto;
    }

    /**
     * Copies only the login flags, client secret and transfer token.
     */
    public StartLoginRequestDto getStartLoginRequestDto() {

        StartLoginRequestDto startLoginRequestDto = new StartLoginRequestDto();
        startLoginRequestDto.setDisableCellLogin(isDisableCellLogin());
        startLoginRequestDto.setAutoLoginOnly(isAutoLoginOnly());
        startLoginRequestDto.setDisableAutoLogin(isDisableAutoLogin());
        startLoginRequestDto.setClientSecret(getClientSecret());
        startLoginRequestDto.setTransferToken(getTransferToken());
        return startLoginRequestDto;
    }

    /**
     * @return the appId
     */
    public Integer getAppId() {
        return appId;
    }

    /**
     * @param appId the appId to set
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @param language the language to set
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * @return the enumLanguage
     */
    public DGLanguage getEnumLanguage() {
        return enumLanguage;
    }

    /**
     * Sets the enumLanguage from the current language if it is contained in the given names.
     *
     * @param defaultLanguage the language used when the current language is not contained in names
     * @param names the accepted language names
     */
    public void setEnumLanguage(DGLanguage defaultLanguage, String names) {
        // language must be set first or this throws NullPointerException. names.contains is a
        // substring test: with names "TR,EN" and language " en ", token "EN" is found and looked
        // up by name; a token not found, or one that names no language (blank, "R,E"), gives
        // defaultLanguage.
        String token = this.language.trim().toUpperCase();
        DGLanguage found = names.contains(token) ? DGLanguage.lookupByName(token) : null;
        enumLanguage = found != null ? found : defaultLanguage;
    }

    /**
     * @return the nativeType
     */
    public NativeType getNativeType() {
        return nativeType;
    }

    /**
     * @param nativeType the nativeType to set
     */
    public void setNativeType(NativeType nativeType) {
        this.nativeType = nativeType;
    }

    /**
     * @return the clientVersion
     */
    public String getClientVersion() {
        return clientVersion;
    }

    /**
     * @param clientVersion the clientVersion to set
     */
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    /**
     * @return the sysabexSim
     */
    public boolean isSysabexSim() {
        return sysabexSim;
    }

    /**
     * @param sysabexSim the sysabexSim to set
     */
    public void setSysabexSim(boolean sysabexSim) {
        this.sysabexSim = sysabexSim;
    }

    /**
     * @return the disableCellLogin
     */
    public boolean isDisableCellLogin() {
        return disableCellLogin;
    }

    /**
     * @param disableCellLogin the disableCellLogin to set
     */
    public void setDisableCellLogin(boolean disableCellLogin) {
        this.disableCellLogin = disableCellLogin;
    }

    /**
     * @return the autoLoginOnly
     */
    public boolean isAutoLoginOnly() {
        return autoLoginOnly;
    }

    /**
     * @param autoLoginOnly the autoLoginOnly to set
     */
    public void setAutoLoginOnly(boolean autoLoginOnly) {
        this.autoLoginOnly = autoLoginOnly;
    }

    /**
     * @return the disableAutoLogin
     */
    public boolean isDisableAutoLogin() {
        return disableAutoLogin;
    }

    /**
     * @param disableAutoLogin the disableAutoLogin to set
     */
    public void setDisableAutoLogin(boolean disableAutoLogin) {
        this.disableAutoLogin = disableAutoLogin;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getTransferToken() {
        return transferToken;
    }

    public void setTransferToken(String transferToken) {
        this.transferToken = transferToken;
    }

    public String getServiceRedirectUrl() {
        return serviceRedirectUrl;
    }

    public void setServiceRedirectUrl(String serviceRedirectUrl) {
        this.serviceRedirectUrl = serviceRedirectUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "AuthorizeRequestDto [appId=" + appId + ", deviceId=" + deviceId + ", language=" + language + ", nativeType=" + nativeType
                + ", clientVersion=" + clientVersion + ", sysabexSim=" + sysabexSim + ", disableCellLogin=" + disableCellLogin + ", autoLoginOnly="
                + autoLoginOnly + ", disableAutoLogin=" + disableAutoLogin + ", clientSecret=***, transferToken=***"
                + ", serviceRedirectUrl=" + serviceRedirectUrl + ", state=" + state + "]";
    }
}
