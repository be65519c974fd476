/*
 * Receives the full JsonResponse when a postpaid order succeeds.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface RequestResultCallback {

    public void onResult(JsonResponse response);
}
