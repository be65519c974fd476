/*
 * Cancels the task that ValcodeRequester started when the user cancels that request's loading
 * dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AutopayBindingCardTask;

class ValcodeCancelListener implements DialogInterface.OnCancelListener
{
    final ValcodeRequester host;
    private final AutopayBindingCardTask task;
    
    ValcodeCancelListener(ValcodeRequester host, AutopayBindingCardTask task)
    {
        this.host = host;
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Reached only because a listener was passed, since BaseRequester makes the dialog
        // cancelable only then.
        task.cancel(false);
    }
}
