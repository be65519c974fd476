/*
 * Cancels the BillByBarcodeTask2 started by BillAction.searchBillJson when its progress dialog is
 * cancelled, without interrupting a request already in progress.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.BillByBarcodeTask2;

class BillJsonCancelListener implements DialogInterface.OnCancelListener {
    final BillAction action;
    private final BillByBarcodeTask2 task;

    BillJsonCancelListener(BillAction action, BillByBarcodeTask2 task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel loading task
        task.cancel(false);
    }
}
