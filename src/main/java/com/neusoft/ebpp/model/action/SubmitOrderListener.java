/*
 * Handles the prepaid order reply: the dialog closes first, then a success passes the whole
 * JsonResponse to the caller, a retry code goes to handleTokenExpired, and other failures show a
 * long toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.PrepaidBillOrderListener;
import com.neusoft.ebpp.model.net.JsonResponse;

class SubmitOrderListener implements PrepaidBillOrderListener {
    private final SubmitOrderCallback callback;
    final SubmitOrderRequest request;

    SubmitOrderListener(SubmitOrderRequest requester, SubmitOrderCallback callback) {
        request = requester;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Dismissing up front covers every branch, including null, before any callback runs.
        request.dismissProgress();
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null) {
                    callback.onResult(response);
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            // A null response shows the generic failure string.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
