/*
 * Submits an autopay authorisation. It starts the add-autopay task behind a progress dialog whose
 * cancellation is handled by BaseCancelListener2, and packs the nine given values into a named
 * parameter map. AutopayAuthResultCallback then delivers the parsed entity to the listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.AddAutopayAuthTask;

import java.util.TreeMap;

public class PaymentSubmitRequester extends BaseRequester {
    Context context;

    public PaymentSubmitRequester(Context context) {
        this.context = context;
    }

    public void submitPayment(String productId, String billOrg, String billNo, String billPwd, String billNoType,
                              String billName, String ffbAcctId, String payPwd, String equipNo, AutopayAuthListener2 listener) {
        AddAutopayAuthTask task = new AddAutopayAuthTask(this.context,
                new AutopayAuthResultCallback(this, listener));
        showProgressDialog(context, context.getString(R.string.progress_submit),
                new BaseCancelListener2(this, task));
        // Each argument is stored under its own key, and the TreeMap keeps the keys sorted, so the
        // order of these puts does not matter.
        TreeMap paramsTM = new TreeMap();
        paramsTM.put("billOrg", billOrg);
        paramsTM.put("billNo", billNo);
        paramsTM.put("billNoType", billNoType);
        paramsTM.put("billName", billName);
        paramsTM.put("ffbAcctId", ffbAcctId);
        paramsTM.put("payPwd", payPwd);
        paramsTM.put("equipNo", equipNo);
        paramsTM.put("billPwd", billPwd);
        paramsTM.put("productId", productId);
        task.execute(new TreeMap[]{paramsTM});
    }
}
