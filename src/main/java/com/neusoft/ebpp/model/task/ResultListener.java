/*
 * Single-method callback that receives a result wrapped in a JsonResponse.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * 请求结果监听器的接口
 */
public interface ResultListener {
	public void onResult(JsonResponse response);
}
