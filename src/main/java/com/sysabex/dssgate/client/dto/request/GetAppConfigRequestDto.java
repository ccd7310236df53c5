/*
 * Carries the app, device and client details for an app configuration request.
 * AuthorizeRequestDto.getGetAppConfigRequestDto fills every field except actionType, and it copies
 * language from its enumLanguage rather than from its language string. No field here has an
 * initializer, so unset fields hold null or false.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;
import com.sysabex.dssgate.client.model.ActionType;
import com.sysabex.dssgate.client.model.DGLanguage;
import com.sysabex.dssgate.client.model.NativeType;

public class GetAppConfigRequestDto extends BaseRequestDto {

    private static final long serialVersionUID = 4344643995184656615L;
    private Integer appId;
    private String deviceId;
    private String clientVersion;
    /**
     * Primitive, so false unless set; the copy from AuthorizeRequestDto passes on that class's
     * true default.
     */
    private boolean sysabexSim;
    /**
     * Null when copied before AuthorizeRequestDto.setEnumLanguage has run, since enumLanguage
     * starts null.
     */
    private DGLanguage language;
    /**
     * Not set by getGetAppConfigRequestDto, so it stays null unless setActionType is called.
     */
    private ActionType actionType;
    private NativeType nativeType;

    public GetAppConfigRequestDto() {
        super();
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

    @Override
    public String toString() {
        // Prints every field and reads appId through its getter.
        return "GetAppConfigRequestDto [appId=" + getAppId() + ",deviceId=" + deviceId + ",clientVersion=" + clientVersion + ",sysabexSim=" + sysabexSim
                + ",language=" + language + ",actionType=" + actionType + ",nativeType=" + nativeType + "]";
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public boolean isSysabexSim() {
        return sysabexSim;
    }

    public void setSysabexSim(boolean sysabexSim) {
        this.sysabexSim = sysabexSim;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public DGLanguage getLanguage() {
        return language;
    }

    public void setLanguage(DGLanguage language) {
        this.language = language;
    }

    public NativeType getNativeType() {
        return nativeType;
    }

    public void setNativeType(NativeType nativeType) {
        this.nativeType = nativeType;
    }
}
