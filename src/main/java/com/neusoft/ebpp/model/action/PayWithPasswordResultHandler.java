/*
 * Converts the PayV2Task reply into the listener's onDone, token-expiry handling, or a long toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PayV2Listener;

class PayWithPasswordResultHandler implements PayV2Listener {

    final PayWithPasswordAction owner;
    private final PayWithPasswordListener callback;

    PayWithPasswordResultHandler(PayWithPasswordAction owner,
                                 PayWithPasswordListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Dismissed before branching, so the dialog is already closed when any callback or toast
        // runs.
        owner.dismissProgress();
        // Null means the request failed, and the generic failure string is shown.
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null)
                    callback.onDone();
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                // The server's own message is shown for a non-success, non-retry reply.
                Toast.makeText(owner.context, response.getReturnMessage(),
                        Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
    }
}
