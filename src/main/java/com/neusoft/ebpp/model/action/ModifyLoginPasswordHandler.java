/*
 * Maps the login password change reply to the listener's onDone, to token-expiry handling, or to a
 * toast, and closes the owner's progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ModifyPwdListener;

import org.json.JSONObject;

class ModifyLoginPasswordHandler implements ModifyPwdListener{

    final ModifyLoginPasswordAction owner;

    ModifyLoginPasswordHandler(ModifyLoginPasswordAction owner){
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject json) {
        // A null reply is treated as a failed request, with the generic failure string.
        if (json != null) {
            final JsonResponse response = new JsonResponse(json);
            if (response.isSuccess()) {
                if (owner.listener14 != null) {
                    // Closes the dialog before onDone, so the listener runs with it already gone;
                    // with no listener set, only the final dismissProgress below closes it.
                    owner.dismissProgress();
                    owner.listener14.onDone();
                }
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
        // Runs after every branch, including the success path that already dismissed the dialog.
        owner.dismissProgress();
    }
}
