package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.PreVerifyValcodeTask;

/**
 * Lets the user stop the token task by cancelling the progress dialog.
 */
class TokenTaskCancelListener implements DialogInterface.OnCancelListener
{
    final OrderSubmit host;
    private final PreVerifyValcodeTask task;
    
    TokenTaskCancelListener(OrderSubmit host, PreVerifyValcodeTask task)
    {
        this.host = host;
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Passing false does not interrupt a running request; it only marks the task cancelled.
        task.cancel(false);
    }
}
