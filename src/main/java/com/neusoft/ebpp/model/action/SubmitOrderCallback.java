/*
 * Receives the whole JsonResponse when a prepaid order succeeds.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface SubmitOrderCallback {

    public void onResult(JsonResponse response);
}
