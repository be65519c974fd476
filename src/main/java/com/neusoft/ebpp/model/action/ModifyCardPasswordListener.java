/*
 * Handles the card password task's JSON reply through onModifyFftCardPwdResult: success calls the
 * request's callback, a retry code goes to handleTokenExpired, other failures show a short toast,
 * and the dialog closes after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.ModifyFftCardPwdCallback;
import com.neusoft.ebpp.model.net.JsonResponse;

import org.json.JSONObject;

class ModifyCardPasswordListener implements ModifyFftCardPwdCallback {
    final ModifyCardPasswordRequest request;

    ModifyCardPasswordListener(ModifyCardPasswordRequest modifyCardPasswordRequest) {
        request = modifyCardPasswordRequest;
    }

    @Override
    public void onModifyFftCardPwdResult(JSONObject res) {
        if (res != null) {
            // Wrapped after the null check; only the status is read, no entity.
            JsonResponse response = new JsonResponse(res);
            if (response.isSuccess()) {
                if (request.callback != null) {
                    request.callback.onSuccess();
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null reply shows the generic failure string.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        request.dismissProgress();
    }
}
