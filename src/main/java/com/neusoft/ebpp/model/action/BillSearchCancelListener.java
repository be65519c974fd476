/*
 * Cancels the barcode bill task, with a false flag, when the user cancels the bill search progress
 * dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.BillByBarcodeTask;

class BillSearchCancelListener implements DialogInterface.OnCancelListener {
    final BillSearchRequest request;
    private final BillByBarcodeTask task;

    BillSearchCancelListener(BillSearchRequest second, BillByBarcodeTask third) {
        request = second;
        task = third;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(false);
    }
}
