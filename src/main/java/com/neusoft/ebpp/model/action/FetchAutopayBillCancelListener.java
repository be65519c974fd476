/*
 * Cancels the AutopayBillTask when the user cancels the bill-list loading dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AutopayBillTask;

class FetchAutopayBillCancelListener implements DialogInterface.OnCancelListener {
    final FetchAutopayBillAction owner;
    private final AutopayBillTask task;

    FetchAutopayBillCancelListener(FetchAutopayBillAction owner, AutopayBillTask task){
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // False requests cancellation without asking to interrupt work already in progress.
        task.cancel(false);
    }
}
