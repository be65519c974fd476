/*
 * Handles the reply to a form submission made through SetFfbPwdTask. A success calls onSubmitted.
 * A retry code runs token-expired handling, and other failures toast a message for the long
 * duration. The progress dialog closes after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.SetFfbPwdListener;

class SubmitHandler implements SetFfbPwdListener {
    final SubmitRequest parent;
    private final SubmitListener listener;

    SubmitHandler(SubmitRequest parent, SubmitListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onResult(JsonResponse info) {
        if (info != null) {
            if (info.isSuccess()) {
                if (listener != null) {
                    listener.onSubmitted();
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                // The literal 1 equals Toast.LENGTH_LONG.
                Toast.makeText(parent.context, info.getReturnMessage(), 1).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, 1).show();
        }
        parent.dismissProgress();
    }
}
