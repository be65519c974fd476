package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.OrgSearchFilterCallback;

import org.json.JSONObject;

/**
 * Handles the org search filter result for the owning action; the progress dialog is always
 * dismissed at the end, whatever the outcome.
 */
class AutopayResultCallback implements OrgSearchFilterCallback {
    final AutoPayOrgAction owner;

    AutopayResultCallback(AutoPayOrgAction owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject json) {
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(response.isSuccess()) {
                // The response is parsed into the owner before listener4 is told, so the listener
                // sees the parsed data.
                owner.parseResponse(response);
                if(owner.listener4 != null) {
                    owner.listener4.onComplete();
                }
            } else if(response.isRetryCode()) {
                // A retry code is handled as an expired token instead of being shown as an error
                // message.
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context, response.getReturnMessage(), 0).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild, 1).show();
        }

        // Runs on every path, including a null result, so the dialog never stays open.
        owner.dismissProgress();
    }
}
