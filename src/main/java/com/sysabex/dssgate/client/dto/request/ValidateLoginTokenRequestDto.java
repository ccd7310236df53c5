/*
 * Request that submits a login token for validation, together with a secret key and the service id
 * from BaseSecureRequestDto.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseSecureRequestDto;

public class ValidateLoginTokenRequestDto extends BaseSecureRequestDto {
	private static final long serialVersionUID = 7788736665774666113L;

	private String secretKey;
	private String loginToken;

	@Override
	public String toString() {
		// Both the secret key and the login token print as ***, so only the service id shows in
		// logs.
		return "ValidateLoginTokenRequestDto [serviceId="+getServiceId()+",secretKey=***,loginToken=***]";
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

}
