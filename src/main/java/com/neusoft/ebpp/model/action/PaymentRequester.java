/*
 * Sends ten positional strings (the app id, the token, then the card and location fields in
 * argument order) to the task behind a loading dialog that cannot be cancelled.
 * PaymentResultListener handles the reply, calls the given callback and closes the dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BindBankCardTask;
import com.neusoft.ebpp.utils.AppUtils;

public class PaymentRequester extends BaseRequester
{
    Context context;
    
    public PaymentRequester(Context context)
    {
        this.context = context;
    }

    public void requestPayment(String orgId, String name, String cardNo, String expirationDate, String cvn2, String bankCode, String province, String city, PaymentCallback2 callback)
    {
        BindBankCardTask task = new BindBankCardTask(context, new PaymentResultListener(this, callback));
        // A null listener makes the dialog non-cancelable, so the user cannot abort this task from
        // the dialog.
        showProgressDialog(context, "", null);
        
        String appId = AppUtils.getAppId();
        String token = AppPreferences.getInstance().getToken(context);
        
        // Position matters: the task receives the values in this order.
        String params[] = new String[] {appId, token, orgId, name, cardNo, expirationDate, cvn2, bankCode, province, city};
        task.execute(params);
    }
}
