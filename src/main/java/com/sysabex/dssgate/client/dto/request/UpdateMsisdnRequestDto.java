/*
 * Request carrying a new msisdn together with its region code id and country ISO code, all three
 * printed unmasked by toString.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseRequestDto;

public class UpdateMsisdnRequestDto extends BaseRequestDto {
	private static final long serialVersionUID = 7973669232985057787L;

	private String msisdn;
	/**
	 * A primitive int, so an unset region code reads as 0 rather than null, unlike the two string
	 * fields beside it.
	 */
	private int regionCodeId;
	private String msisdnCountryIsoCode;

	public String getMsisdn() {
		return msisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public int getRegionCodeId() {
		return regionCodeId;
	}

	public void setRegionCodeId(int regionCodeId) {
		this.regionCodeId = regionCodeId;
	}

	public String getMsisdnCountryIsoCode() {
		return msisdnCountryIsoCode;
	}

	public void setMsisdnCountryIsoCode(String msisdnCountryIsoCode) {
		this.msisdnCountryIsoCode = msisdnCountryIsoCode;
	}

	@Override
	public String toString() {
		return "UpdateMsisdnRequestDto [ msisdn=" + getMsisdn() + " regionCodeId=" + getRegionCodeId()
				+ " msisdnCountryIsoCode="+getMsisdnCountryIsoCode()+"]";
	}
}
