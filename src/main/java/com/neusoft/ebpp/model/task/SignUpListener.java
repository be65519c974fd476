/*
 * Callback receiving the sign-up JsonResponse, or null when sending failed.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface SignUpListener {
	void onResult(JsonResponse result);
}
