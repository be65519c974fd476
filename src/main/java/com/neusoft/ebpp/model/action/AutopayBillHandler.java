/*
 * Turns the JSON reply of an autopay bill detail request into an AutopayBillEntity and hands it to
 * the owning QueryBillAction's listener19. A retry code sends the user through the parent's
 * token-expired handling, other server failures toast the returned message, and a null reply
 * toasts the generic request-failed text. Every path ends by closing the parent's progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.AutopayBillDetailListener;

import org.json.JSONObject;

class AutopayBillHandler implements AutopayBillDetailListener {
    final QueryBillAction parent;


    AutopayBillHandler(QueryBillAction parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // Built before the null check, so a JsonResponse exists even for a null reply; its result
        // is only read inside the non-null branch.
        JsonResponse info = new JsonResponse(jsonObject);
        if (jsonObject != null) {
            if (info.isSuccess()) {
                // The 'autopayBill' field is read with a fresh AutopayBillEntity passed alongside
                // the key.
                AutopayBillEntity autopayBill = info.<AutopayBillEntity>getObject("autopayBill",
                        new AutopayBillEntity());
                // With no listener19 set, the parsed bill is dropped without any notice.
                if (parent.listener19 != null) {
                    parent.listener19.onAutopayBill(autopayBill);
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        // Placed after all branches so the dialog closes on success, token expiry, server error
        // and network failure alike.
        parent.dismissProgress();
    }
}
