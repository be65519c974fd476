/*
 * Receives the product class list reply JSON; null means the request failed.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 产品类别查询完成, 返回执行结果
 * 
 */

public interface BillClassListCallback {
	public void onBillClassListLoaded(JSONObject response);
}
