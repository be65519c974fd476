/*
 * Ties a BatchRequester progress dialog to the task it waits on, so cancelling that dialog cancels
 * the same task.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.CancelAutopayAuthTask;

class BatchCancelListener implements DialogInterface.OnCancelListener
{
    final BatchRequester host;
    private final CancelAutopayAuthTask task;
    
    BatchCancelListener(BatchRequester host, CancelAutopayAuthTask task)
    {
        this.host = host;
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // This runs only because a listener was passed, since BaseRequester makes the dialog
        // cancelable only in that case.
        task.cancel(false);
    }
}
