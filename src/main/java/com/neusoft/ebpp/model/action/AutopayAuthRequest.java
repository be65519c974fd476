/*
 * Builds the bill check parameters for an autopay authorisation, shows a submit progress dialog
 * and runs the check task. AutopayAuthCheckListener turns the task's result into the callback's
 * answer.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.service.action.AutopayToggleCallback;
import com.neusoft.ebpp.model.task.ValidateBillTask;

import java.util.TreeMap;

/**
 * Checks a bill before an autopay authorisation is confirmed (v1/validateBillByOrgAndBillNo).
 */
public class AutopayAuthRequest extends BaseRequester {
    Context context;

    public AutopayAuthRequest(Context context) {
        this.context = context;
    }

    public void requestAuth(String productId, String billOrg, String billNo, String billNoType,
                            String billPwd, String equipNo, AutopayToggleCallback callback) {
        ValidateBillTask task = new ValidateBillTask(context, new AutopayAuthCheckListener(this, callback));
        showProgressDialog(context, context.getString(R.string.progress_submit), null);
        // The task adds timestamp and token to the map itself.
        TreeMap<String, String> params = new TreeMap<String, String>();
        // The TreeMap keeps these keys sorted whatever the put order; values are passed as given,
        // including a null billPwd or equipNo.
        params.put("productId", productId);
        params.put("billOrg", billOrg);
        params.put("billNo", billNo);
        params.put("billNoType", billNoType);
        params.put("billPwd", billPwd);
        params.put("equipNo", equipNo);
        // The answer arrives only through AutopayAuthCheckListener, never as a return value of
        // requestAuth.
        task.execute(params);
    }
}
