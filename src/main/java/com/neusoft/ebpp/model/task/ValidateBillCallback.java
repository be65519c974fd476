/*
 * Receives the wrapped validateBillByOrgAndBillNo response. ValidateBillTask passes null when the
 * request or the parsing threw.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface ValidateBillCallback {
	public void onResult(JsonResponse response);
}
