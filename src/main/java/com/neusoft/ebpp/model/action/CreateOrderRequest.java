/*
 * Places a postpaid bill order: builds a fourteen-element argument array of the common parameter,
 * the saved token and the twelve order fields in parameter order, shows a progress dialog and runs
 * the task.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PostpaidBillOrderTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class CreateOrderRequest extends BaseRequester {
    Context context;

    public CreateOrderRequest(Context context) {
        this.context = context;
    }

    public void createOrder(String merchantId, String productId, String orderDate, String orderAmount,
                            String retAmount, String fedAmount, String selectedCardNo, String fftCardNo,
                            String pageNotifyUrl, String backNotifyUrl, String signInfo, String hashKey, RequestResultCallback callback) {
        // The callback goes to the listener directly; the request keeps no callback field.
        PostpaidBillOrderTask task = new PostpaidBillOrderTask(context, new CreateOrderListener(this, callback));
        // No cancel listener is given, so this dialog has no hook to cancel the task.
        showProgressDialog(context, context.getString(R.string.creating_order_now), null);
        task.execute(new String[]{AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context), merchantId,
                productId, orderDate, orderAmount, retAmount, fedAmount,
                selectedCardNo, fftCardNo, pageNotifyUrl, backNotifyUrl, signInfo, hashKey});
    }
}
