/*
 * Handles the pay tool reply for PayToolRequest. It closes any progress dialog first, then on
 * success parses 'payTool' and passes it to the listener. Server failures and null replies each
 * toast a message and hand the same text to the parent's notifyError. A retry code runs
 * token-expired handling only.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ListPayToolsListener;

import org.json.JSONObject;

class PayToolHandler implements ListPayToolsListener {
    final PayToolRequest parent;

    PayToolHandler(PayToolRequest parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // Called even when queryPayTool ran with showDialog false and no dialog was opened.
        parent.dismissProgress();

        if (jsonObject != null) {
            JsonResponse info = new JsonResponse(jsonObject);
            if (info.isSuccess()) {
                if (parent.listener != null) {
                    // Parsing happens only inside the listener check, so without a listener the
                    // 'payTool' field is never read.
                    PayTool payTool = info.<PayTool>getObject("payTool", new PayTool());

                    parent.listener.onPayTool(payTool);
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
                // Errors go to notifyError on the parent rather than to PayToolListener, which has
                // only a success method.
                parent.notifyError(info.getReturnMessage());
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
            parent.notifyError(parent.context.getString(R.string.request_faild));
        }
    }
}
