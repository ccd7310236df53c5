/*
 * Request carrying a new email address and a flag saying whether it is a Google account, plus the
 * base request fields from BaseRequestDto.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

public class UpdateEmailRequestDto extends BaseRequestDto {
	private static final long serialVersionUID = 7973669232985057787L;
	
	private String email;
	
	/**
	 * A primitive boolean, so it reads false when the setter is never called.
	 */
	private boolean googleAccount;
	

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String toString() {
		return "UpdateEmailRequestDto [ email="+getEmail()+" googleAccount="+isGoogleAccount()+"]";
	}

	public boolean isGoogleAccount() {
		return googleAccount;
	}

	public void setGoogleAccount(boolean googleAccount) {
		this.googleAccount = googleAccount;
	}



	
	
}
