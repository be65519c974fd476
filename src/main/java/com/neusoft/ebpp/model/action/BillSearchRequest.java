/*
 * Starts a bill search by barcode: stores the callback, sends the common parameter, saved token,
 * pay object number, billing type and barcode to the task in that order, and shows a dialog wired
 * to cancel the task before running it.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.BillByBarcodeTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class BillSearchRequest extends BaseRequester {
    BillSearchCallback callback;
    Context context;

    public BillSearchRequest(Context context) {
        this.context = context;
    }

    public void searchBill(String payObjectNo, String billingType, String barcode, BillSearchCallback callback) {
        this.callback = callback;
        String[] params = {AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context), payObjectNo, billingType, barcode};
        BillByBarcodeTask task = new BillByBarcodeTask(new BillSearchListener(this), context);
        // Shown before execute, so the dialog is up before the task starts work.
        showProgressDialog(context, context.getString(R.string.progress_search_bill), new BillSearchCancelListener(this, task));
        task.execute(params);
    }
}
