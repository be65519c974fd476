/*
 * Handles an ActiveFfbRequest reply: success runs the optional SimpleListener, a retry code goes
 * to handleTokenExpired, other failures show a long toast, and the progress dialog is dismissed
 * after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.DataCallback;
import com.neusoft.ebpp.model.net.JsonResponse;

class BaseRequestListener implements DataCallback {
    final ActiveFfbRequest requester;
    private final SimpleListener listener;

    BaseRequestListener(ActiveFfbRequest r, SimpleListener l) {
        requester = r;
        listener = l;
    }

    @Override
    public void onResult(JsonResponse response) {
        // A null response has no status to check, so the generic failure string is shown.
        if (response != null) {
            if (response.isSuccess()) {
                // Without a listener a success does nothing beyond closing the dialog.
                if (listener != null) {
                    listener.onDone();
                }
            } else if (response.isRetryCode()) {
                requester.handleTokenExpired(this.requester.context);
            } else {
                Toast.makeText(this.requester.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this.requester.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        requester.dismissProgress();
    }
}
