/*
 * Searches for bills by order id through BillListByBarcodeTask and passes the raw JSON back to a
 * JsonSearchListener, showing a cancellable progress dialog meanwhile. The listener is stored in
 * listener2 so BillJsonActionCallback can reach it when the task finishes; the parameters go in
 * the order imei, token, orderId.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BillListByBarcodeTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BillJsonAction extends BaseRequester {
    private Context context;
    JsonSearchListener listener2;
    public BillJsonAction(Context context) {
        this.context = context;
    }

    public void searchBillJsonWithListener(String orderId, JsonSearchListener listener) {
        this.listener2 = listener;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token, orderId};
        BillListByBarcodeTask task = new BillListByBarcodeTask(
                new BillJsonActionCallback(this), context);
        // Request with asyntask
        showProgressDialog(context, context.getString(R.string.progress_search_bill),
                new BillJsonActionCancelListener(this, task));
        task.execute(params);
    }

}
