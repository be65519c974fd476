/*
 * Handles the postpaid order reply: the dialog is closed first, then a success passes the whole
 * JsonResponse to the caller, a retry code goes to handleTokenExpired and other failures show a
 * long toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.PostpaidBillOrderListener;
import com.neusoft.ebpp.model.net.JsonResponse;

class CreateOrderListener implements PostpaidBillOrderListener {
    private final RequestResultCallback callback;
    final CreateOrderRequest request;

    CreateOrderListener(CreateOrderRequest requester, RequestResultCallback resultCallback) {
        request = requester;
        callback = resultCallback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Closing first means the dialog is gone before the callback or retry handling runs, on
        // every branch including null.
        request.dismissProgress();
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null) {
                    // Passes the full response, not a parsed entity.
                    callback.onResult(response);
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
