/*
 * Receives the card-list reply, which may be null or unsuccessful.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface AccountResultListener {
    void onResult(JsonResponse response);
}
