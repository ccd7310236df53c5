/*
 * Request for changing a user's own details. It holds the new msisdn, region code id, email and
 * msisdn country ISO code, and a prev copy of each of those four values. Every new and prev field
 * is read and written on its own. Nothing here compares the pairs or checks that they differ.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

public class UpdateMyInfoRequestDto extends BaseRequestDto {
	private static final long serialVersionUID = 2882414105465444451L;

	private int regionCodeId;
	private String msisdn;
	private String email;
	private String msisdnCountryIsoCode;

	/**
	 * The prev fields match the four current fields one for one. prevRegionCodeId, like
	 * regionCodeId, is an int and reads 0 when unset.
	 */
	private String prevMsisdn;
	private int prevRegionCodeId;
	private String prevEmail;
	private String prevMsisdnCountryIsoCode;
	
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
	
	public String getMsisdnCountryIsoCode() {
		return msisdnCountryIsoCode;
	}

	public void setMsisdnCountryIsoCode(String msisdnCountryIsoCode) {
		this.msisdnCountryIsoCode = msisdnCountryIsoCode;
	}
	
	public String getPrevMsisdn() {
		return prevMsisdn;
	}

	public void setPrevMsisdn(String prevMsisdn) {
		this.prevMsisdn = prevMsisdn;
	}

	public int getPrevRegionCodeId() {
		return prevRegionCodeId;
	}

	public void setPrevRegionCodeId(int prevRegionCodeId) {
		this.prevRegionCodeId = prevRegionCodeId;
	}

	public String getPrevEmail() {
		return prevEmail;
	}

	public void setPrevEmail(String prevEmail) {
		this.prevEmail = prevEmail;
	}

	public String getPrevMsisdnCountryIsoCode() {
		return prevMsisdnCountryIsoCode;
	}

	public void setPrevMsisdnCountryIsoCode(String prevMsisdnCountryIsoCode) {
		this.prevMsisdnCountryIsoCode = prevMsisdnCountryIsoCode;
	}
	@Override
	public String toString() {
		// Reads the fields directly rather than through getters. It prints all eight values in
		// declaration order, with msisdn and email shown in full in both their new and prev forms.
		return "UpdateMyInfoRequestDto [regionCodeId=" + regionCodeId + ", msisdn=" + msisdn + ", email=" + email
				+ ", msisdnCountryIsoCode=" + msisdnCountryIsoCode + ", prevMsisdn=" + prevMsisdn
				+ ", prevRegionCodeId=" + prevRegionCodeId + ", prevEmail=" + prevEmail + ", prevMsisdnCountryIsoCode="
				+ prevMsisdnCountryIsoCode + "]";
	}
}
