/*
 * Receives the bank card check reply, which may be null or unsuccessful.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface NetResultCallback {
    void onResult(JsonResponse response);
}
