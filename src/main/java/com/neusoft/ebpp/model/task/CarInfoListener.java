package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * POST: /v1/queryCarInfoByUserId 根据用户ID，查询用户车辆信息 监听器的接口
 * 
 */
public interface CarInfoListener {
	/**
	 * Called on the main thread; response is null when the request failed.
	 */
	public void onResult(JSONObject response);
}
