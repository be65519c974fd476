/*
 * Queries pay tool information for a card and payment type. The dialog is optional, and the reply
 * goes to PayToolHandler through a ListPayToolsTask.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;
import android.text.TextUtils;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ListPayToolsTask;
import com.neusoft.ebpp.utils.AppUtils;

public class PayToolRequest extends BaseRequester {


    Context context;
    PayToolListener listener;

    public PayToolRequest(Context context) {
        this.context = context;
    }

    /**
     * showDialog is a boxed Boolean and is unboxed by the if below, so it must not be null.
     */
    public void queryPayTool(String token, String cardNo, String paymentType, Boolean showDialog, PayToolListener listener) {
        this.listener = listener;
        // TextUtils.isEmpty is true for both null and "", so either one is sent as "".
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        // Two tokens are sent: the stored login token and the caller-supplied token, in the order
        // app id, stored token, given token, card number, payment type.
        String[] args = {AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), token, cardNo, paymentType};
        ListPayToolsTask task = new ListPayToolsTask(new PayToolHandler(this), context);
        if (showDialog) {
            // No cancel listener is passed, so this dialog cannot stop the task.
            showProgressDialog(context, context.getString(R.string.progress_loading), null);
        }
        task.execute(args);
    }



}
