/*
 * Handles the result of syncOrgWithProgress: success notifies the stored OrgSyncDoneListener, a
 * retry code triggers the token-expired handling, other server errors show their return message,
 * and a null result shows the generic failure toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.UtilityOrgListCallback;

import org.json.JSONObject;

class OrgSyncActionCallback implements UtilityOrgListCallback {
    final OrgSyncAction action;

    OrgSyncActionCallback(OrgSyncAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JSONObject result) {
        if (result != null) {
            JsonResponse response = new JsonResponse(result);
            if (response.isSuccess()) {
                if(action.doneListener != null) {
                    action.doneListener.onOrgSynced();
                }
            } else if(response.isRetryCode()) {
                action.handleTokenExpired(action.context);
            } else {
                Toast.makeText(action.context, response.getReturnMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(action.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
        // Runs on every branch so the sync dialog always closes.
        action.dismissProgress();
    }
}
