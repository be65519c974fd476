/*
 * Maps the payment submission reply to the listener's onDone, to token-expiry handling, or to a
 * short toast with the server message, then closes the progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ModifyAutopayAuthBillNameCallback;

import org.json.JSONObject;

class SubmitPaymentHandler implements ModifyAutopayAuthBillNameCallback{

    final SubmitPaymentAction owner;

    SubmitPaymentHandler(SubmitPaymentAction owner){
        this.owner = owner;
    }

    @Override
    public void onModifyAutopayAuthBillNameResult(JSONObject json) {
        // The wrapper is created before the null check and is queried only when the reply exists.
        final JsonResponse response = new JsonResponse(json);
        if (json != null) {
            if (response.isSuccess()) {
                if (owner.listener13 != null)
                    owner.listener13.onDone();
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context,
                        response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, so the dialog closes whatever the outcome.
        owner.dismissProgress();
    }

}
