/*
 * Receives the postpaid-order reply as JsonResponse, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface PostpaidBillOrderListener {

    public void onResult(JsonResponse result);
}
