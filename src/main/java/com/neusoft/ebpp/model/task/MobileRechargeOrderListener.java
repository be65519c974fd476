/*
 * Receives the recharge-order reply as JsonResponse, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface MobileRechargeOrderListener {

    public void onResult(JsonResponse result);
}
