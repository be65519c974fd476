/*
 * Forwards the V2 task's JSON to the request's callback as is, with no status check, even when
 * null, then closes the dialog.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.task.MobileInfoV2Listener;

import org.json.JSONObject;

class JsonListener implements MobileInfoV2Listener {
    final JsonRequest request;

    JsonListener(JsonRequest jsonRequest) {
        request = jsonRequest;
    }

    @Override
    public void onResult(JSONObject res) {
        if (request.callback != null) {
            request.callback.onSuccess(res);
        }
        request.dismissProgress();
    }
}
