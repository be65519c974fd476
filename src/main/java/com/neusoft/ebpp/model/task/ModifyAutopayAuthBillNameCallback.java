/*
 * Receives the bill name change reply JSON; null means the request failed.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 修改或编辑自动缴费信息，执行结果回调
 * 
 */

public interface ModifyAutopayAuthBillNameCallback {
	public void onModifyAutopayAuthBillNameResult(JSONObject response);
}
