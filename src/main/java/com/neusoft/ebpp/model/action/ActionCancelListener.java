/*
 * Lets the user stop a running UtilityBillTask by cancelling the progress dialog that waits on it.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.UtilityBillTask;

class ActionCancelListener implements DialogInterface.OnCancelListener{

    final BillDetailRequester owner;
    private final UtilityBillTask task;

    ActionCancelListener(BillDetailRequester owner, UtilityBillTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The false argument requests cancellation without asking for work already running to be
        // interrupted.
        task.cancel(false);
    }
}
