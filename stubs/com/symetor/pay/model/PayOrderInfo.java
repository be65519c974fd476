// Stand-in for the bank pay SDK's PayOrderInfo (imported by the result screen as
// com.symetor.pay.c.PayOrderInfo, c being the model package): the members the result screen calls.
// The paid order as the pay result gives it; empty until set.
package com.symetor.pay.model;

public class PayOrderInfo {
	private String journal = "";
	private String branchId = "";
	private String orderId = "";
	private String payment = "";
	private String channel = "";
	private String merchantId = "";
	private String posId = "";
	private String remark1 = "";
	private String remark2 = "";
	private String success = "";
	private String signBank = "";
	private String userAccNo = "";
	private String returnUrl = "";
	private String accDate = "";

	public void setJournal(String journal) {
		this.journal = journal;
	}

	public String getJournal() {
		return journal;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getPayment() {
		return payment;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setPosId(String posId) {
		this.posId = posId;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public void setSignBank(String signBank) {
		this.signBank = signBank;
	}

	public void setUserAccNo(String userAccNo) {
		this.userAccNo = userAccNo;
	}

	public String getUserAccNo() {
		return userAccNo;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setAccDate(String accDate) {
		this.accDate = accDate;
	}
}
