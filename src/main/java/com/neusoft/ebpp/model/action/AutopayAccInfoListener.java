/*
 * Turns the autopay account task's raw JSON reply into a callback, a handleTokenExpired call or an
 * error toast, and closes the request's progress dialog after every branch. Unlike the other
 * listeners here, server and null-reply failures also reach the request's notifyError.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayAccInfoEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import org.json.JSONObject;

class AutopayAccInfoListener implements com.neusoft.ebpp.model.task.AutopayAccInfoListener {
    final AutopayAccInfoRequest request;

    AutopayAccInfoListener(AutopayAccInfoRequest autopayAccInfoRequest) {
        request = autopayAccInfoRequest;
    }

    @Override
    public void onResult(JSONObject res) {
        JsonResponse response = new JsonResponse(res);
        if (res != null) {
            if (response.isSuccess()) {
                // Reads the autopayAccInfo key, passing a fresh entity as the target; the callback
                // is looked up on the request when the reply arrives.
                AutopayAccInfoEntity info = response.getObject("autopayAccInfo", new AutopayAccInfoEntity());
                if (request.callback != null) {
                    request.callback.onSuccess(info);
                }
            } else if (response.isRetryCode()) {
                // On a retry code the request's base class takes over, and notifyError is not
                // called.
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
                request.notifyError(response.getReturnMessage());
            }
        } else {
            // A null reply gets the generic failure string, shown for longer than server messages.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
            request.notifyError(request.context.getString(R.string.request_faild));
        }
        request.dismissProgress();
    }
}
