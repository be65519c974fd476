/*
 * Cancels the MessagePageTask when the message-list progress dialog is cancelled; it is attached
 * only when loadMessages shows that dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.MessagePageTask;

class MessageListCancelListener implements DialogInterface.OnCancelListener {
    final MessageListAction action;
    private final MessagePageTask task;

    MessageListCancelListener(MessageListAction action, MessagePageTask task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
