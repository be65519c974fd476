/*
 * Asks the org search filter task of AutoPayOrgAction to cancel when its progress dialog is
 * cancelled, so each dialog is tied to the request it was opened for.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.OrgSearchFilterTask;

class TaskCancelListener implements DialogInterface.OnCancelListener {
    final AutoPayOrgAction owner;
    private final OrgSearchFilterTask task;

    TaskCancelListener(AutoPayOrgAction owner, OrgSearchFilterTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
