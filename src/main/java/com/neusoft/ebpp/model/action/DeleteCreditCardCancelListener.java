/*
 * Cancels the card deletion PostRequestTask, passing false, when the user cancels the deletion
 * progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.PostRequestTask;

class DeleteCreditCardCancelListener implements DialogInterface.OnCancelListener {
    final DeleteCreditCardRequest request;
    private final PostRequestTask task;

    DeleteCreditCardCancelListener(DeleteCreditCardRequest r, PostRequestTask t) {
        request = r;
        task = t;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(false);
    }
}
