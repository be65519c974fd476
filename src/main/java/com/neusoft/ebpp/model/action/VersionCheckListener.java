package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.CheckVersionCallback;

import org.json.JSONObject;

/**
 * Passes a successful version reply to the api's callback; anything else is reported as an error.
 */
class VersionCheckListener implements CheckVersionCallback {
    final VersionApi api;

    VersionCheckListener(VersionApi api) {
        this.api = api;
    }

    @Override
    public void onResult(JSONObject json) {
        // With no callback registered, the reply is dropped.
        if (api.callback == null) {
            return;
        }
        if (json != null) {
            JsonResponse response = new JsonResponse(json);
            if (response.isSuccess()) {
                api.callback.onResult(response);
                return;
            }
        }
        // Reached both for a null reply and for any reply that is not a success.
        api.callback.onError();
    }
}
