/*
 * Listener that receives a wrapped JsonResponse from the bank card list request.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface BankCardListCallback {
	
	public void onResult(JsonResponse response);
}
