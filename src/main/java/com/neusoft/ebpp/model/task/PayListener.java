/*
 * Callback through which PayTask hands over its wrapped JsonResponse, or null.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * 支付请求结果监听器的接口
 */
public interface PayListener {
	public void onResult(JsonResponse response);
}
