/*
 * Turns the UtilityBillTask's JSON reply into one outcome for its BillDetailRequester. A success
 * calls the requester's done listener, a retry code goes to token-expiry handling, and any other
 * status shows the server message in a toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.UtilityBillCallback;

import org.json.JSONObject;

class ActionJsonHandler implements UtilityBillCallback {
    final BillDetailRequester onJsonResult;

    ActionJsonHandler(BillDetailRequester owner) {
        this.onJsonResult = owner;
    }

    @Override
    public void onUtilityBillLoaded(JSONObject json) {
        // A null reply means the request produced no JSON, so the generic failure text is shown
        // instead, for a longer time.
        if (json != null) {
            final JsonResponse response = new JsonResponse(json);
            if (response.isSuccess()) {
                if (onJsonResult.listener12 != null)
                    onJsonResult.listener12.onDone();
            } else if (response.isRetryCode()) {
                onJsonResult.handleTokenExpired(onJsonResult.context);
            } else {
                Toast.makeText(onJsonResult.context,
                        response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(onJsonResult.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, so the progress dialog closes whatever the reply was.
        onJsonResult.dismissProgress();
    }
}
