/*
 * Callback through which AutopayBillDetailTask hands over its parsed JSON reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * POST: /v1/queryAutopayBillDtl 根据自动交费账单Id，查询账单详情 监听器的接口
 * 
 */
public interface AutopayBillDetailListener {
	public void onResult(JSONObject response);
}
