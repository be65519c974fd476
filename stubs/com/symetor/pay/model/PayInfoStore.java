// Stand-in for the bank pay SDK's PayInfoStore (com.symetor.pay.model.PayInfoStore; the result screen
// also imported it as com.symetor.pay.c.PayInfoStore): the members the account-pay screens call.
// Holds the pay information read from the config.
package com.symetor.pay.model;

public class PayInfoStore {
	private String mobileNo = "";
	private String merName = "";
	private String url = "";
	private String msgIndex = "";
	private String resentCount = "";
	private String smsUrl = "";
	private String maxTime = "";
	private String flowNo = "";
	private String branchId = "";
	private String userId = "";
	private String smsContext = "";
	private String userName = "";

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setMerName(String merName) {
		this.merName = merName;
	}

	public String getMerName() {
		return merName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setMsgIndex(String msgIndex) {
		this.msgIndex = msgIndex;
	}

	public void setResentCount(String resentCount) {
		this.resentCount = resentCount;
	}

	public void setSmsUrl(String smsUrl) {
		this.smsUrl = smsUrl;
	}

	public void setMaxTime(String maxTime) {
		this.maxTime = maxTime;
	}

	public void setFlowNo(String flowNo) {
		this.flowNo = flowNo;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSmsContext(String smsContext) {
		this.smsContext = smsContext;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
