/*
 * Receives every sign-in reply unfiltered, whether it succeeded, failed or is null.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface LoginListener {

    void onResult(JsonResponse response);
}
