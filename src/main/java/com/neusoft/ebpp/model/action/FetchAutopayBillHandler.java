/*
 * Hands a bill list to the owner's listener on every reply. A failed reply is then reported
 * through token handling or a toast, and the dialog is closed.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.AutopayBillListener;

import java.util.ArrayList;

import org.json.JSONObject;

class FetchAutopayBillHandler implements AutopayBillListener {

    final FetchAutopayBillAction owner;

    FetchAutopayBillHandler(FetchAutopayBillAction owner){
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject json) {
        final JsonResponse jo = new JsonResponse(json);
        // Built from the reply whatever its status, so the listener is called even for null or
        // failed replies and gets whatever getNonEmptyList returns in that case.
        final ArrayList<AutopayBillEntity> bills = jo.getNonEmptyList("autopayBillList", new AutopayBillEntity());
        if (owner.listener18 != null)
            owner.listener18.onBillListLoaded(bills);
        if (json != null) {
            // A successful reply needs nothing more here, because the list was already delivered
            // above.
            if (!jo.isSuccess()) {
                if (jo.isRetryCode()) {
                    owner.handleTokenExpired(owner.context);
                } else {
                    Toast.makeText(owner.context, jo.getReturnMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        // Closes the dialog on every path.
        owner.dismissProgress();
    }

}
