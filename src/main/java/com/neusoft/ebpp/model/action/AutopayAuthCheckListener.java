/*
 * Receives the bill check result started by AutopayAuthRequest, closes its progress dialog and
 * turns the response into a yes or no for the autopay toggle callback. A refusal also shows a
 * toast with either the server's message or a generic failure text.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.service.action.AutopayToggleCallback;
import com.neusoft.ebpp.model.task.ValidateBillCallback;

/**
 * Tells the callback whether the bill passed the check; an expired token goes to re-login instead.
 */
class AutopayAuthCheckListener implements ValidateBillCallback {
    private final AutopayToggleCallback callback;
    final AutopayAuthRequest request;

    AutopayAuthCheckListener(AutopayAuthRequest request, AutopayToggleCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // The dialog is closed before any branch, so it is gone whichever way the result goes.
        request.dismissProgress();
        if (response != null) {
            if (response.isSuccess()) {
                // The callback may be null; then only the dialog and toast handling take place.
                if (callback != null) {
                    callback.onToggle(true);
                }
            } else if (response.isRetryCode()) {
                // On a retry code the callback is not told anything, and the requester's token
                // handling takes over.
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
                if (callback != null) {
                    callback.onToggle(false);
                }
            }
        } else {
            // A null response is treated as a refusal, like a server error.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
            if (callback != null) {
                callback.onToggle(false);
            }
        }
    }
}
