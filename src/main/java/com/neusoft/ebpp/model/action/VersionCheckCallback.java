package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * Told the result of a version check: the successful reply, or that no usable reply came.
 */
public interface VersionCheckCallback {

    /**
     * Called for a missing reply or a non-success one; no details passed.
     */
    void onError();

    void onResult(JsonResponse response);
}
