/*
 * Reports the VIP check result: the dialog is closed first, then a success passes the "isVip" flag
 * to the listener, a retry code triggers the token-expired handling, and failures show a long
 * toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.FftVipCardCallback;

class VipCheckCallback implements FftVipCardCallback {
    final VipCheckAction action;
    private final VipCheckListener listener;

    VipCheckCallback(VipCheckAction action, VipCheckListener listener) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onResult(JsonResponse result) {
        action.dismissProgress();
        if (result != null) {
            if (result.isSuccess()) {
                // Only the exact string "true" counts; "TRUE", "1" or any other value gives false.
                boolean isVip = result.getString("isVip").equals("true");
                if (listener != null) {
                    listener.onVipChecked(isVip);
                }
            } else if (result.isRetryCode()) {
                action.handleTokenExpired(action.context);
            } else {
                Toast.makeText(action.context, result.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(action.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
