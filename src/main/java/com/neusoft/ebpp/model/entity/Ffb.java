/*
 * Holds one account's balance figures and owner details as eleven text fields, filled from JSON
 * and flattened into a Parcel. fromJson routes every value through the setters, so any logic later
 * added to a setter also runs during parsing. CREATOR delegates to FfbCreator, which must read the
 * eleven strings in the same order writeToParcel writes them. toString lists every field by name.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class Ffb implements ListItem {
	/**
	 * Amounts stay as the strings received; any arithmetic on balance, availableBalance or
	 * frozenAmount needs the caller to parse them first.
	 */
	private String balance;// 余额
	private String availableBalance;// 可用余额
	private String frozenAmount;// 冻结金额
	private String userName;// 户名
	private String userId;// 用户编号
	private String mobile;// 手机号
	private String status;// 状态
	private String authIn;// 授权费用
	private String txnLogSeq;// 账户交易流水号
	private String fiscalDate;// 清算日期
	private String accountId;// 账户编号

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * Each value comes from the JSON key that matches its field name and goes through the
	 * corresponding setter.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		this.setBalance(JsonUtils.getString(jo, "balance"));
		this.setAvailableBalance(JsonUtils.getString(jo, "availableBalance"));
		this.setFrozenAmount(JsonUtils.getString(jo, "frozenAmount"));
		this.setUserName(JsonUtils.getString(jo, "userName"));
		this.setUserId(JsonUtils.getString(jo, "userId"));
		this.setMobile(JsonUtils.getString(jo, "mobile"));
		this.setStatus(JsonUtils.getString(jo, "status"));
		this.setAuthIn(JsonUtils.getString(jo, "authIn"));
		this.setTxnLogSeq(JsonUtils.getString(jo, "txnLogSeq"));
		this.setFiscalDate(JsonUtils.getString(jo, "fiscalDate"));
		this.setAccountId(JsonUtils.getString(jo, "accountId"));
	}

	public String getAvailableBalance() {
		return availableBalance;
	}

	public void setAvailableBalance(String availableBalance) {
		this.availableBalance = availableBalance;
	}

	public String getFrozenAmount() {
		return frozenAmount;
	}

	public void setFrozenAmount(String frozenAmount) {
		this.frozenAmount = frozenAmount;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Returns 0 because the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAuthIn() {
		return authIn;
	}

	public void setAuthIn(String authIn) {
		this.authIn = authIn;
	}

	public String getTxnLogSeq() {
		return txnLogSeq;
	}

	public void setTxnLogSeq(String txnLogSeq) {
		this.txnLogSeq = txnLogSeq;
	}

	public String getFiscalDate() {
		return fiscalDate;
	}

	public void setFiscalDate(String fiscalDate) {
		this.fiscalDate = fiscalDate;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	@Override
	public ContentValues toContentValues() {
		return null;
	}

	/**
	 * Returns a new, empty Ffb rather than this object, so each caller gets a distinct instance to
	 * fill.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}

	public Ffb newInstance() {
		return new Ffb();
	}

	@Override
	public String toString() {
		return "Ffb [balance=" + balance + ", availableBalance="
				+ availableBalance + ", frozenAmount=" + frozenAmount
				+ ", userName=" + userName + ", userId=" + userId + ", mobile="
				+ mobile + ", status=" + status + ", authIn=" + authIn
				+ ", txnLogSeq=" + txnLogSeq + ", fiscalDate=" + fiscalDate
				+ ", accountId=" + accountId +"]";
	}

	/**
	 * Android looks up this static field by name to rebuild an Ffb from a Parcel.
	 */
	public static final Parcelable.Creator<Ffb> CREATOR = new FfbCreator();

	/**
	 * Writes the eleven fields as strings in declaration order; the reading side depends on
	 * position alone, so a write added here must be matched by a read at the same place.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(balance);
		dest.writeString(availableBalance);
		dest.writeString(frozenAmount);
		dest.writeString(userName);
		dest.writeString(userId);
		dest.writeString(mobile);
		dest.writeString(status);
		dest.writeString(authIn);
		dest.writeString(txnLogSeq);
		dest.writeString(fiscalDate);
		dest.writeString(accountId);
	}
}
