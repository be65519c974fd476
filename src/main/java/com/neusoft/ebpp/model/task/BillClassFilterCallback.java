/*
 * Receives the product class filter reply JSON; null means the request failed.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 某一产品的产品过滤完成后，返回执行结果的接口
 * 
 */

public interface BillClassFilterCallback {
	public void onBillClassFilterLoaded(JSONObject response);
}
