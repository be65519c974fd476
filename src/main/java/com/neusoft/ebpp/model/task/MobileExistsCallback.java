/*
 * Listener that receives a wrapped JsonResponse from the mobile-exists check.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface MobileExistsCallback {
	
	public void onResult(JsonResponse response);
}
