/*
 * Receives every non-null bank query reply, successful or not.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface BankQueryResultListener {
    void onResult(JsonResponse response);
}
