/*
 * Receives the wrapped createOrderForCarPeccancyBill response. CreateOrderTask passes null when
 * the request or the parsing threw.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface CreateOrderCallback {
	public void onResult(JsonResponse response);
}
