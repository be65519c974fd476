/*
 * Receives only successful replies from the order result query.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface ResultCallback {
    void onResult(JsonResponse response);
}
