package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * POST: /v1/listAvailablePayTool 查询账单可以使用的支付方式列表 监听器的接口
 * 
 */
public interface ListPayToolsListener {
	/**
	 * Called on the main thread; response is null when the request failed.
	 */
	public void onResult(JSONObject response);
}
