/*
 * Callback receiving the password-setting JsonResponse, null when the request failed.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface SetFfbPwdListener {
	void onResult(JsonResponse result);
}
