/*
 * Dialog cancel hook that stops the PostRequestTask behind a card info query.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.PostRequestTask;

class CardInfoCancelListener implements DialogInterface.OnCancelListener {
    final CardInfoRequest parent;
    private final PostRequestTask task;

    CardInfoCancelListener(CardInfoRequest parent, PostRequestTask task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(false);
    }
}
