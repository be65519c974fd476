// Stand-in for the bank pay SDK's AccountRecord (com.symetor.pay.model.AccountRecord): the members
// the history screen calls. One account kept on the device by AccountStore.
package com.symetor.pay.model;

public class AccountRecord {
	private final long id;
	private final String accountNo;

	public AccountRecord(long id, String accountNo) {
		this.id = id;
		this.accountNo = accountNo;
	}

	public long getId() {
		return id;
	}

	public String getAccountNo() {
		return accountNo;
	}
}
