/*
 * Submits payment of an autopay bill with a card id and a cvid value, running a
 * ModifyAutopayAuthBillNameTask under a cancellable loading dialog. SubmitPaymentHandler calls the
 * listener stored here when the server accepts the request.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ModifyAutopayAuthBillNameTask;
import com.neusoft.ebpp.utils.AppUtils;

public class SubmitPaymentAction extends BaseRequester {
    Context context;
    SubmitPaymentListener listener13;

    public SubmitPaymentAction(Context context) {
        this.context = context;
    }

    public void submitPayment(String autopaybillid, String cardid, String cvid,
                              SubmitPaymentListener listener) {
        // Read by the handler through this owner; a later call replaces it.
        this.listener13 = listener;

        // Order is URL, token, autopaybillid, cardid, cvid.
        final String[] parameters = {
                AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context),
                autopaybillid, cardid, cvid };

        final ModifyAutopayAuthBillNameTask task = new ModifyAutopayAuthBillNameTask(
                new SubmitPaymentHandler(this), context);
        // The cancel listener holds the task, so cancelling the dialog cancels this request.
        showProgressDialog(context,
                context.getString(R.string.progress_loading),
                new SubmitPaymentCancelListener(this, task));
        task.execute(parameters);
    }
}
