/*
 * Queries a card's balance. It stores the listener, builds the task arguments, shows a cancellable
 * progress dialog and starts a BalanceTask whose reply goes to BalanceHandler.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BalanceTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BalanceRequest extends BaseRequester {


    /**
     * Package-visible so BalanceHandler can use it for toasts and token handling.
     */
    Context context;
    BalanceListener listener;

    public BalanceRequest(Context context) {
        this.context = context;
    }

    public void queryBalance(String cardNo, String orgId, String equipType, BalanceListener listener) {
        this.listener = listener;
        // Argument order is app id, stored login token, card number, org id, equipment type.
        String[] params = {AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), cardNo, orgId, equipType};
        BalanceTask task = new BalanceTask(new BalanceHandler(this), context);
        // The dialog opens before execute, so the handler's dismissProgress always has a dialog to
        // close. Cancelling the dialog cancels this task through BalanceCancelListener.
        showProgressDialog(context, context.getString(R.string.progress_query_balance), new BalanceCancelListener(this, task));
        task.execute(params);
    }
}
