package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * Listener interface to receive the result of the credit card BIN validation
 *
 */
public interface ValidateCreditCardBinListener {
    /**
     * Invoked when the task finished
     *
     * @param response the parsed response, or null on failure
     */
    public void onResult(JsonResponse response);
}
