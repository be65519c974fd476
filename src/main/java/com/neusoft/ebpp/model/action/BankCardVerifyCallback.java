/*
 * Receives the whole JsonResponse, and only for a successful verify reply.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface BankCardVerifyCallback {

	void onResult(JsonResponse result);

}
