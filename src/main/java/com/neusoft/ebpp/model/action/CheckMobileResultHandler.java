/*
 * Sorts a mobile-check reply into success, expired token or error, and closes the owner's progress
 * dialog afterwards.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.MobileExistsCallback;

class CheckMobileResultHandler implements MobileExistsCallback{

    final CheckMobileAction owner;
    private final CheckMobileListener callback;

    CheckMobileResultHandler(CheckMobileAction owner, CheckMobileListener callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // A null response counts as a failed request and shows the generic failure string.
        if (response != null) {
            if (response.isSuccess()) {
                // The caller's listener hears only about successful replies; errors are reported
                // here by toast.
                if (callback != null)
                    callback.onResult(response);
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context, response.getReturnMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, so the dialog closes whatever the outcome.
        owner.dismissProgress();
    }
}
