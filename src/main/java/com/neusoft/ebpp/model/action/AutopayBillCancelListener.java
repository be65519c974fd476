/*
 * Dialog cancel hook that stops an AutopayBillDetailTask when its progress dialog is cancelled,
 * keeping a reference to the QueryBillAction that started it.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AutopayBillDetailTask;

class AutopayBillCancelListener implements DialogInterface.OnCancelListener {
    final QueryBillAction parent;
    private final AutopayBillDetailTask task;

    AutopayBillCancelListener(QueryBillAction parent, AutopayBillDetailTask task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface ignored) {
        // Passes false to cancel, as most cancel listeners here do; BalanceCancelListener passes
        // true instead.
        task.cancel(false);
    }
}
