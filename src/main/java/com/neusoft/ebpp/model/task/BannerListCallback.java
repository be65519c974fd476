/*
 * Listener that receives a wrapped JsonResponse from the banner list request.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface BannerListCallback {
	
	public void onResult(JsonResponse response);
}
