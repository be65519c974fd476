// Stand-in for the bank pay SDK's PayConfigRequest (com.symetor.pay.config.PayConfigRequest; the
// result screen also imported it as com.symetor.pay.e.PayConfigRequest): the members the account-pay
// screens call. The bank side is a plain stand-in: the pay config (Openflag, acct_typ, mobileNo,
// mer_name, url, msgIndex, resentCount, smsUrl, maxTime, FlowNo, BRANCHID, USERID, smsContext), the
// pay result (BJOURNAL, BRANCHID, ORDERID, PAYMENT, ...) and the user data (USERNAME, mobileNo) are
// the ones set by whoever starts the screens; unset, they are empty.
package com.symetor.pay.config;

import org.json.JSONObject;

public class PayConfigRequest {
	private static JSONObject config = new JSONObject();
	private static JSONObject payResult = new JSONObject();
	private static JSONObject userData = new JSONObject();

	public static JSONObject getConfig() {
		return config;
	}

	public static void setConfig(JSONObject value) {
		config = value;
	}

	public static JSONObject getPayResult() {
		return payResult;
	}

	public static void setPayResult(JSONObject value) {
		payResult = value;
	}

	public static JSONObject getUserData() {
		return userData;
	}

	public static void setUserData(JSONObject value) {
		userData = value;
	}
}
