/*
 * Handles the registration reply. A success calls onComplete. A retry code runs token-expired
 * handling, and other failures toast the server message for the long duration. A null reply toasts
 * request-failed. The progress dialog closes after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.SignUpListener;

class RegisterHandler implements SignUpListener {
    final RegisterRequest parent;
    private final RegisterListener listener;

    RegisterHandler(RegisterRequest parent, RegisterListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onResult(JsonResponse info) {
        if (info != null) {
            if (info.isSuccess()) {
                if (listener != null) {
                    listener.onComplete();
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                // Uses LENGTH_LONG where most handlers here use LENGTH_SHORT for server messages.
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        parent.dismissProgress();
    }
}
