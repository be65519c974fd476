/*
 * Cancels an ApplyValcodeTask when the dialog it is registered on is cancelled, and keeps the
 * SmsRequest it was built for as host.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ApplyValcodeTask;

class SimpleTaskCancelListener implements DialogInterface.OnCancelListener
{
    final SmsRequest host;
    private final ApplyValcodeTask task;
    
    SimpleTaskCancelListener(SmsRequest host, ApplyValcodeTask task)
    {
        this.host = host;
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        task.cancel(false);
    }
}
