/*
 * Ties the progress dialog of AutopayRequester to its org search item task. When the user cancels
 * the dialog, that same task is asked to cancel.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.OrgSearchItemTask;

class AutopayCancelListener implements DialogInterface.OnCancelListener {
    final AutopayRequester owner;

    private final OrgSearchItemTask task;

    AutopayCancelListener(AutopayRequester owner, OrgSearchItemTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.task.cancel(false);
    }
}
