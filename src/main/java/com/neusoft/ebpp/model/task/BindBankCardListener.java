/*
 * Callback that BindBankCardTask calls on the UI thread with its response, or null.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface BindBankCardListener {
    public void onResult(JsonResponse result);
}
