/*
 * Dialog cancel hook that stops the RemoveFftVipCardTask behind a detail query.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.RemoveFftVipCardTask;

class DetailCancelListener implements DialogInterface.OnCancelListener {

    final DetailRequest parent;
    private final RemoveFftVipCardTask task;

    DetailCancelListener(DetailRequest req, RemoveFftVipCardTask task) {
        this.parent = req;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(false);
    }
}
