package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.VerifyMobileTask;

/**
 * Lets the user stop the verification task by cancelling the progress dialog.
 */
class PlainTaskCancelListener implements DialogInterface.OnCancelListener
{
    final OrderSubmit host;
    private final VerifyMobileTask task;
    
    PlainTaskCancelListener(OrderSubmit host, VerifyMobileTask task)
    {
        this.host = host;
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // False lets a request already running finish; only the cancelled state is set.
        task.cancel(false);
    }
}
