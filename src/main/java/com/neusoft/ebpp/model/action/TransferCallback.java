/*
 * Receives the whole JsonResponse, and only for a successful transfer reply.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface TransferCallback {

	void onResult(JsonResponse result);

}
