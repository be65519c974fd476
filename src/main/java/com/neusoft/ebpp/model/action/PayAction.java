/*
 * Submits a payment through a PayTask, under a progress dialog with no cancel listener. It sends
 * the transaction type, order, amount, product name and card. PayResultHandler reports success to
 * the caller's PayListener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.PayTask;
import com.neusoft.ebpp.utils.AppUtils;

public class PayAction extends BaseRequester {
    Context context;

    public PayAction(Context context) {
        this.context = context;
    }

    public void pay(String transtype, String orderid, String txnamt,
                    String productname, String cardid, PayListener listener) {
        // This task takes the context first and the handler second, the reverse of most other
        // tasks used here.
        final PayTask task = new PayTask(context, new PayResultHandler(this, listener));

        showProgressDialog(context, context.getString(R.string.paying), null);
        // Sent in the order URL, token, transtype, orderid, txnamt, productname, cardid.
        task.execute(AppUtils.getServerUrl(), AppPreferences.getInstance()
                .getToken(context), transtype, orderid, txnamt, productname,
                cardid);
    }

}
