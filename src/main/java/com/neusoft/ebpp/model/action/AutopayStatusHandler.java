/*
 * Reacts to the reply of an autopay status check. Only a reply that isSuccess accepts reaches the
 * request's listener; every other reply produces no callback, no toast and no dialog change.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ReadMessageListener;

import org.json.JSONObject;

class AutopayStatusHandler implements ReadMessageListener {
    final AutopayStatusRequest parent;

    AutopayStatusHandler(AutopayStatusRequest parent) {
        this.parent = parent;
    }


    @Override
    public void onResult(JSONObject jsonObject) {
        JsonResponse info = new JsonResponse(jsonObject);
        if (info.isSuccess()) {
            if (parent.listener != null) {
                parent.listener.onSuccess();
            }
        }
    }
}
