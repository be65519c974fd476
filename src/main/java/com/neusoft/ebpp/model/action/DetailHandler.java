/*
 * Handles the detail query reply. It closes the progress dialog first, then passes the whole
 * JsonResponse to the listener on success, runs token-expired handling on a retry code, or toasts
 * the server message or request-failed text.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.RemoveFftVipCardListener;

class DetailHandler implements RemoveFftVipCardListener {
    final DetailRequest parent;
    private final DetailListener listener;

    DetailHandler(DetailRequest parent, DetailListener listener) {
        this.parent = parent;
        this.listener = listener;
    }

    @Override
    public void onResult(JsonResponse info) {
        parent.dismissProgress();
        if (info != null) {
            if (info.isSuccess()) {
                if (listener != null) {
                    // The listener receives the raw JsonResponse and must extract any fields
                    // itself.
                    listener.onDetail(info);
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                // The literal 1 equals Toast.LENGTH_LONG, so these toasts use the long duration.
                Toast.makeText(parent.context, info.getReturnMessage(), 1).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, 1).show();
        }
    }
}
