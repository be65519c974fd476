/*
 * Dialog cancel hook that stops the running BalanceTask when the balance progress dialog is
 * cancelled.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.BalanceTask;

class BalanceCancelListener implements DialogInterface.OnCancelListener {
    final BalanceRequest parent;
    private final BalanceTask task;

    BalanceCancelListener(BalanceRequest parent, BalanceTask task) {
        this.parent = parent;
        this.task = task;
    }


    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Passes true, unlike the other cancel listeners here, which all pass false.
        task.cancel(true);
    }
}
