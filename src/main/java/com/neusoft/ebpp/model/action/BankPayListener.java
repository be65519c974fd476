/*
 * Handles the result of the order task started by BankPayTask. It closes the progress dialog,
 * passes a successful response to the caller, and otherwise shows a toast or hands an expired
 * session to token handling.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.MobileRechargeOrderListener;

/**
 * Routes a mobile recharge order result; the callback is reached only on success.
 */
class BankPayListener implements MobileRechargeOrderListener {
    private final RequestResultCallback callback;
    final BankPayTask request;

    BankPayListener(BankPayTask request, RequestResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        request.dismissProgress();
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null) {
                    callback.onResult(response);
                }
            } else if (response.isRetryCode()) {
                // On a retry code the requester's token handling takes over, and the callback
                // hears nothing.
                request.handleTokenExpired(request.context);
            } else {
                // Server errors and null responses only show a toast; the callback is not told.
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
