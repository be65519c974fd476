/*
 * Handles the result of the silent syncOrg: success notifies the stored OrgSyncCompleteListener
 * and a retry code triggers the token-expired handling. A null result or any other server error is
 * dropped with no message, and no dialog is dismissed because none was shown.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.UtilityOrgListCallback;

import org.json.JSONObject;

class OrgSyncSilentCallback implements UtilityOrgListCallback {
    final OrgSyncAction action;

    OrgSyncSilentCallback(OrgSyncAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JSONObject result) {
        if (result != null) {
            JsonResponse response = new JsonResponse(result);
            if (response.isSuccess()) {
                if(action.completeListener != null) {
                    action.completeListener.onOrgSyncComplete();
                }
            } else if(response.isRetryCode()) {
                action.handleTokenExpired(action.context);
            }
        }
    }
}
