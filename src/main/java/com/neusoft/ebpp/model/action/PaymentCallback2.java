/*
 * Receives the wrapped response when a payment request succeeds, before the dialog closes.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface PaymentCallback2
{
    public void onResult(JsonResponse result);
}
