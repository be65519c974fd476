package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * POST: /v1/getBalance 获取用户余额 监听器的接口
 * 
 */
public interface BalanceListener {
	/**
	 * Called on the main thread; response is null when the request failed.
	 */
	public void onResult(JSONObject response);
}
