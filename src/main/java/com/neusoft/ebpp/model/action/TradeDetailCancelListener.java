/*
 * Cancels the trade-detail PostRequestTask when its progress dialog is cancelled, without
 * interrupting a request already running.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.PostRequestTask;

class TradeDetailCancelListener implements DialogInterface.OnCancelListener {
    final TradeDetailAction action;
    private final PostRequestTask task;

    TradeDetailCancelListener(TradeDetailAction action, PostRequestTask task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
