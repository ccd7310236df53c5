/*
 * Request for transferring a user, carrying a secret key, a region code id and an msisdn next to
 * the service id that BaseSecureRequestDto provides.
 */
package com.sysabex.dssgate.client.dto.request;

import com.sysabex.dssgate.client.dto.base.BaseSecureRequestDto;

public class TransferUserRequestDto extends BaseSecureRequestDto {
	private static final long serialVersionUID = 7788736665774666113L;
	
	private String secretKey;
	private int regionCodeId;
	private String msisdn;



	@Override
	public String toString() {
		// Only secretKey is masked. The service id, region code id and msisdn print as they are,
		// and a region code that was never set shows as 0.
		return "TransferUserRequestDto [serviceId="+getServiceId()+",secretKey=***,regionCodeId=" + getRegionCodeId() + ",msisdn=" + getMsisdn() + "]";
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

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
}
