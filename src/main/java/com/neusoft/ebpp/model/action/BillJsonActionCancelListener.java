/*
 * Cancels the bill-list task when the user cancels the progress dialog of BillJsonAction; false
 * means a request that is already running is not interrupted.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.BillListByBarcodeTask;

class BillJsonActionCancelListener implements DialogInterface.OnCancelListener {
    final BillJsonAction action;
    private final BillListByBarcodeTask task;

    BillJsonActionCancelListener(BillJsonAction action, BillListByBarcodeTask task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
