/*
 * Receives coupon list replies that passed checkResponse in the requester.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface CouponListResultListener {
    void onResult(JsonResponse response);
}
