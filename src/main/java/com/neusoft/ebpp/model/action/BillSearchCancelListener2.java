/*
 * Asks the bill query task to cancel when the search progress dialog of BillSearchRequester is
 * cancelled, pairing each dialog with the task it was created for.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.BillQueryTask;

class BillSearchCancelListener2 implements DialogInterface.OnCancelListener {
    final BillSearchRequester owner;
    private final BillQueryTask task;

    BillSearchCancelListener2(BillSearchRequester owner, BillQueryTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
