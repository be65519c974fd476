/*
 * Callback receiving the tips JsonResponse, or null when the request failed.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface SyncTipsListener {
	void onResult(JsonResponse result);
}
