/*
 * Listener that receives a wrapped JsonResponse from the card check.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface FftVipCardCallback {
	
	public void onResult(JsonResponse response);
}
