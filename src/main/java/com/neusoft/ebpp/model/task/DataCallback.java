/*
 * Single-method listener that accepts a JsonResponse as its result.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface DataCallback {

    public void onResult(JsonResponse response);
}
