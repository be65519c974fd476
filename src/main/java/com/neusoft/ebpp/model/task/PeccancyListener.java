/*
 * Callback through which CarPeccancyTask hands over its wrapped JsonResponse, or null.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * POST: /v1/queryCarPeccancy 车辆违章查询 监听器的接口
 * 
 */
public interface PeccancyListener {
	public void onResult(JsonResponse response);
}
