/*
 * Cancels the UtilityOrgListTask started by syncOrgWithProgress when its progress dialog is
 * cancelled, leaving a request already running uninterrupted.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.UtilityOrgListTask;

class OrgSyncCancelListener implements DialogInterface.OnCancelListener {
    final OrgSyncAction action;
    private final UtilityOrgListTask task;

    OrgSyncCancelListener(OrgSyncAction action, UtilityOrgListTask task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
