/*
 * Listener that receives a wrapped JsonResponse from the user info request.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface UserInfoCallback {
	
	public void onResult(JsonResponse response);
}
