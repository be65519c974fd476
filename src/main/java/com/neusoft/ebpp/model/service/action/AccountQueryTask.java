/*
 * Starts one of two order-creation tasks for an account payment. Each task reports to an
 * AccountOrderListener, which closes the progress dialog opened here and shows any failure. Each
 * overload builds the listener, shows the dialog, then executes the task with a String array. The
 * first two entries are the request timestamp and the saved token, and the remaining entries are
 * passed purely by position.
 */
package com.neusoft.ebpp.model.service.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.OrderCallback;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.CreditCardBillOrderTask;
import com.neusoft.ebpp.model.task.PrepaidBillOrderTask;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * Creates an order paid into an account: a credit card repayment
 * (v1/createOrderForCreditCardBill) or a prepaid account top-up (v1/createOrderForPrepaidBill).
 */
public class AccountQueryTask extends BaseRequester {
    /**
     * Package-visible so AccountOrderListener can use it for toasts and expired-token handling.
     */
    Context context;

    public AccountQueryTask(Context context) {
        this.context = context;
    }

    /**
     * 信用卡还款: login name, real name and mobile come from the saved session.
     */
    public void query(String cardNo, String refundAmt, String bankCode, String remindDate,
                      OrderCallback callback) {
        CreditCardBillOrderTask task = new CreditCardBillOrderTask(context, new AccountOrderListener(this, callback));
        showProgressDialog(context, context.getString(R.string.creating_order_now), null);
        AppPreferences prefs = AppPreferences.getInstance();
        // After the caller's card number and amount come the saved username and the stored
        // "realname", then bank code and remind date, with the saved mobile last.
        task.execute(new String[]{AppUtils.getTimestamp(), prefs.getToken(context),
                cardNo, refundAmt, prefs.getUsername(context),
                prefs.getStringValue(context, "realname"), bankCode, remindDate,
                prefs.getMobile(context)});
    }

    /**
     * 预付费账户充值: product, merchant, merchant name, account number and amount.
     */
    public void query(String productId, String billOrg, String billOrgName, String billNo,
                      String billAmt, OrderCallback callback) {
        PrepaidBillOrderTask task = new PrepaidBillOrderTask(context, new AccountOrderListener(this, callback));
        showProgressDialog(context, context.getString(R.string.creating_order_now), null);
        task.execute(new String[]{AppUtils.getTimestamp(),
                AppPreferences.getInstance().getToken(context),
                productId, billOrg, billOrgName, billNo, billAmt});
    }
}
