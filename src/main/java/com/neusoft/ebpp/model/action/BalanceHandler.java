/*
 * Handles the balance query reply for BalanceRequest. On success it formats the 'balance' string
 * and passes it to the request's listener. A retry code runs token-expired handling, other
 * failures toast the server message, and a null reply toasts request-failed. In every case the
 * progress dialog is closed last.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BalanceListener;
import com.neusoft.ebpp.utils.AppUtils;

import org.json.JSONObject;

class BalanceHandler implements BalanceListener {
    final BalanceRequest parent;

    BalanceHandler(BalanceRequest parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        if (jsonObject != null) {
            JsonResponse info = new JsonResponse(jsonObject);
            if (info.isSuccess()) {
                if (parent.listener != null) {
                    // The raw 'balance' string goes through AppUtils.formatAmount first, so the
                    // listener receives display text rather than the server value.
                    parent.listener.onBalance(AppUtils.formatAmount(info.getString("balance")));
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        // Runs after every branch, closing the dialog that queryBalance opened before starting the
        // task.
        parent.dismissProgress();
    }
}
