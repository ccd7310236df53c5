package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.model.Account;

import java.util.List;

/**
 * Adds only the account list; the token, secret and contact fields come from BaseLoginResponseDto.
 */
public class StartLoginResponseDto extends BaseLoginResponseDto {
	private static final long serialVersionUID = 1527908768253763975L;

	private List<Account> accountList;

	public List<Account> getAccountList() {
		return accountList;
	}

	public void setAccountList(List<Account> accountList) {
		this.accountList = accountList;
	}

	@Override
	public String toString() {
		// loginToken, clientSecret, email and msisdn are written as the literal *** without
		// reading any value. The encrypted msisdn and region code id from the base class print as
		// they are.
		return "StartLoginResponseDto [loginToken=***,clientSecret=***,email=***"
				+ ",msisdn=*** encryptedMsisdn=" + getEncryptedMsisdn() + ",regionCodeId="
				+ getRegionCodeId() + ",accountList=" + toAccountListStr() + "]";
	}

	/**
	 * Uses the same null, empty and no-separator rules as the account list summary in
	 * GetAccountListResponseDto.
	 */
	private String toAccountListStr() {
		if (accountList == null) {
			return "accountList null";
		}
		if (accountList.isEmpty()) {
			return "accountList empty";
		}

		StringBuilder sb = new StringBuilder();
		for (Account item : accountList) {
			sb.append(item.toString());
		}
		return sb.toString();
	}
}
