/*
 * Looks up a bill by order id through BillByBarcodeTask2, with two entry points that send the same
 * imei, token and orderId parameters but deliver the result differently: searchBillJson hands the
 * raw JSON to a JsonResultListener, while searchBill has the response parsed into a BillEntity.
 * Each caller's listener is kept in a field that the matching callback reads when the task
 * finishes, so a second call before the first completes replaces the listener the first result
 * goes to.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BillByBarcodeTask2;
import com.neusoft.ebpp.utils.AppUtils;

public class BillAction extends BaseRequester {
    Context context;
    BillListener billListener;
    JsonResultListener jsonListener;

    public BillAction(Context context) {
        this.context = context;
    }

    public void searchBillJson(String orderId, JsonResultListener listener) {
        jsonListener = listener;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token, orderId};
        // Request with asyntask
        BillByBarcodeTask2 task = new BillByBarcodeTask2(new BillJsonCallback(this), context);
        showProgressDialog(context, context.getString(R.string.progress_search_bill),
                new BillJsonCancelListener(this, task));
        task.execute(params);
    }

    public void searchBill(String orderId, BillListener billListener) {
        this.billListener = billListener;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token, orderId};
        // Request with asyntask
        BillByBarcodeTask2 task = new BillByBarcodeTask2(new BillActionCallback(this), context);
        showProgressDialog(context, context.getString(R.string.progress_search_bill),
                new BillQueryCancelListener(this, task));
        task.execute(params);
    }
}
