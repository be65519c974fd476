/*
 * Converts the PayTask reply into a success callback, token-expiry handling, or a long toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;

class PayResultHandler implements com.neusoft.ebpp.model.task.PayListener {

    final PayAction owner;
    /**
     * The fully qualified name is needed because the implemented task-side interface has the same
     * simple name, PayListener.
     */
    private final com.neusoft.ebpp.model.action.PayListener callback;

    PayResultHandler(PayAction owner, com.neusoft.ebpp.model.action.PayListener callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Dismissed first, so the dialog is gone before onDone, token handling or any toast.
        owner.dismissProgress();
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null)
                    callback.onDone();
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                // Server errors use a long toast here, where most other handlers use a short one.
                Toast.makeText(owner.context,
                        response.getReturnMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
    }
}
