/*
 * Receives the outstanding bill reply JSON, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 水电煤缴费查询完成后回调接口，用于处理执行结果
 * 
 */

public interface UtilityBillCallback {
	public void onUtilityBillLoaded(JSONObject response);
}
