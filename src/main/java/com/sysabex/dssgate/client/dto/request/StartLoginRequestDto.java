/*
 * Carries the options and credentials a client sends to start a login. These are three boolean
 * switches plus a client secret and a transfer token, on top of the BaseRequestDto fields. The
 * object is filled through setters, and toString masks both string credentials so it can be
 * logged.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

public class StartLoginRequestDto extends BaseRequestDto {
	private static final long serialVersionUID = 383381567624570029L;

	private boolean autoLoginOnly;
	private boolean disableCellLogin;

	private boolean disableAutoLogin;
	private String clientSecret;

	private String transferToken;

	@Override

	public String toString() {
		// Both credentials are written as the literal *** without reading clientSecret or
		// transferToken, so null and real values print the same. The three booleans print as true
		// or false, and disableCellLogin appears under the label disableCell.
		return "StartLoginRequestDto [disableCell="
		+ isDisableCellLogin() + " , clientSecret=***"
			+ " , autoLoginOnly="
			+ autoLoginOnly + " , disableAutoLogin="
			+ disableAutoLogin + " , transferToken=***"
			+ "]";
	}

	public boolean isAutoLoginOnly() {
		return autoLoginOnly;
	}

	public void setAutoLoginOnly(boolean autoLoginOnly) {
		this.autoLoginOnly = autoLoginOnly;
	}

	public boolean isDisableAutoLogin() {
		return disableAutoLogin;
	}

	public void setDisableAutoLogin(boolean disableAutoLogin) {
		this.disableAutoLogin = disableAutoLogin;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public boolean isDisableCellLogin() {
		return disableCellLogin;
	}

	public void setDisableCellLogin(boolean disableCellLogin) {
		this.disableCellLogin = disableCellLogin;
	}

	public String getTransferToken() {
		return transferToken;
	}

	public void setTransferToken(String transferToken) {
		this.transferToken = transferToken;
	}
}
