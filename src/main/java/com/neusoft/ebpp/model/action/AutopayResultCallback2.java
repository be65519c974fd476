/*
 * Handles the org search item reply for AutopayRequester. A successful reply passes no data on;
 * only the completion listener is called. Retry codes go to the owner's token-expiry handling,
 * other failures show the server message, and a null JSON object shows the request-failed text.
 * The progress dialog is dismissed in every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.OrgSearchItemCallback;

import org.json.JSONObject;

class AutopayResultCallback2 implements OrgSearchItemCallback {
    final AutopayRequester owner;

    AutopayResultCallback2(AutopayRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onOrgAndSearchItemsLoaded(JSONObject json) {
        // The listener is not called on any failure, so a caller waiting for onComplete hears
        // nothing when the request fails.
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(response.isSuccess()) {
                if(this.owner.listener10 != null) {
                    this.owner.listener10.onComplete();
                }
            } else if(response.isRetryCode()) {
                this.owner.handleTokenExpired(this.owner.context);
            } else {
                Toast.makeText(this.owner.context, response.getReturnMessage(), 0).show();
            }
        } else {
            Toast.makeText(this.owner.context, R.string.request_faild, 1).show();
        }

        this.owner.dismissProgress();
    }
}
