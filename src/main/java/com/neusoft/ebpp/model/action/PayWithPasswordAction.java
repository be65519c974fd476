/*
 * Pays with an extra card user id through a PayV2Task, under a progress dialog with no cancel
 * listener. PayWithPasswordResultHandler reports success to the caller's listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.PayV2Task;
import com.neusoft.ebpp.utils.AppUtils;

public class PayWithPasswordAction extends BaseRequester {
    Context context;

    public PayWithPasswordAction(Context context) {
        this.context = context;
    }

    public void payWithPassword(String transtype, String orderid,
                                String txnamt, String productname, String cardid,
                                String useridfromcard, PayWithPasswordListener listener) {
        // The context comes before the handler in this task's constructor.
        final PayV2Task task = new PayV2Task(context, new PayWithPasswordResultHandler(this, listener));

        showProgressDialog(context, context.getString(R.string.paying), null);
        // Order is URL, token, transtype, orderid, txnamt, productname, cardid, useridfromcard.
        task.execute(AppUtils.getServerUrl(), AppPreferences.getInstance()
                        .getToken(context), transtype, orderid, txnamt, productname,
                cardid, useridfromcard);
    }
}
