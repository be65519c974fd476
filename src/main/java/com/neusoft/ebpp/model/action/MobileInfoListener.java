/*
 * Turns the mobile info task's JSON reply into a MobileInfoEntity for the request's callback,
 * sends a retry code to handleTokenExpired, toasts other failures and closes the dialog after
 * every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.MobileInfoEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import org.json.JSONObject;

class MobileInfoListener implements com.neusoft.ebpp.model.task.MobileInfoListener {
    final MobileInfoRequest request;

    MobileInfoListener(MobileInfoRequest mobileInfoRequest) {
        request = mobileInfoRequest;
    }

    @Override
    public void onResult(JSONObject res) {
        if (res != null) {
            JsonResponse response = new JsonResponse(res);
            if (response.isSuccess()) {
                // Reads the mobileInfo key into a fresh entity; the callback is looked up on the
                // request when the reply arrives.
                MobileInfoEntity info = response.getObject("mobileInfo", new MobileInfoEntity());
                if (request.callback != null) {
                    request.callback.onSuccess(info);
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null reply toasts the generic failure string, for longer than server messages.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        request.dismissProgress();
    }
}
