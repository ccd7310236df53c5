/*
 * Response wrapping a list of Account objects. toString summarises the list through a private
 * helper.
 */
package com.sysabex.dssgate.client.dto.response;

import com.sysabex.dssgate.client.dto.base.BaseResponseDto;
import com.sysabex.dssgate.client.model.Account;

import java.util.List;

public class GetAccountListResponseDto extends BaseResponseDto {
	private static final long serialVersionUID = -8250497614654092393L;

	private List<Account> accountList;

	public List<Account> getAccountList() {
		return accountList;
	}

	public void setAccountList(List<Account> accountList) {
		this.accountList = accountList;
	}

	@Override
	public String toString() {
		return "GetAccountListResponseDto [accountList=" + toAccountListStr() + "]";
	}

	/**
	 * Returns a fixed message for a null list and a different one for an empty list. Otherwise it
	 * joins each Account's toString with no separator, and a null element in the list throws
	 * NullPointerException.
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
