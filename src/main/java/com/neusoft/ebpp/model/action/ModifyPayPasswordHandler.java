/*
 * Maps the payment password change reply to the listener's onDone, to token-expiry handling, or to
 * a short toast with the server message. The progress dialog closes afterwards.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ModifyFfbPwdCallback;

import org.json.JSONObject;

class ModifyPayPasswordHandler implements ModifyFfbPwdCallback{

    final ModifyPayPasswordAction owner;

    ModifyPayPasswordHandler(ModifyPayPasswordAction owner){
        this.owner = owner;
    }

    @Override
    public void onModifyFfbPwdResult(JSONObject json) {
        // A missing reply shows the generic failure string for a longer time.
        if (json != null) {
            final JsonResponse response = new JsonResponse(json);
            if (response.isSuccess()) {
                if (owner.listener15 != null)
                    owner.listener15.onDone();
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context,
                        response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, so the dialog closes whatever the outcome.
        owner.dismissProgress();
    }
}
