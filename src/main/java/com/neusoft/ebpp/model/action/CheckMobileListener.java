/*
 * Receives the server reply of a mobile number check that reported success.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface CheckMobileListener {

    void onResult(JsonResponse response);
}
