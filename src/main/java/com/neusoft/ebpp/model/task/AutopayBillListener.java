/*
 * Callback through which AutopayBillTask hands over its parsed JSON reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * POST: /v1/queryAutopayBill 根据用户ID，账单月份，状态查询自动交费账单信息 监听器的接口
 * 
 */
public interface AutopayBillListener {
	public void onResult(JSONObject response);
}
