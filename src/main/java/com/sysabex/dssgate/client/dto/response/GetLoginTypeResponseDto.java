/*
 * Response describing how a user should log in. It holds a login type detail string, the user's
 * region code id, msisdn and email, and whether a captcha should be shown.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

public class GetLoginTypeResponseDto extends BaseResponseDto {
	private static final long serialVersionUID = 2309849120887184331L;

	private String loginTypeDetail;
	private int regionCodeId;
	private String msisdn;
	private String email;
	private boolean showCaptcha;

	@Override
	public String toString() {
		// Prints msisdn and email unmasked, under the label GetLoginTypeResponse.
		return "GetLoginTypeResponse [loginTypeDetail="+loginTypeDetail+" msisdn="+getMsisdn()+" email="+getEmail()+" regionCodeId="+getRegionCodeId()+" showCaptcha="+getShowCaptcha()+"]";
	}

	public String getLoginTypeDetail() {
		return loginTypeDetail;
	}

	public void setLoginTypeDetail(String loginTypeDetail) {
		this.loginTypeDetail = loginTypeDetail;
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

	/**
	 * Uses a get prefix rather than is for the boolean. Bean tools such as Jackson still read it
	 * as the showCaptcha property.
	 */
	public boolean getShowCaptcha() {
		return showCaptcha;
	}

	public void setShowCaptcha(boolean showCaptcha) {
		this.showCaptcha = showCaptcha;
	}

}
