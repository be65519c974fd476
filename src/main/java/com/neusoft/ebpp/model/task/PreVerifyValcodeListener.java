/*
 * Callback that PreVerifyValcodeTask calls on the UI thread with its response, or null.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface PreVerifyValcodeListener {
	public void onResult(JsonResponse result);
}
