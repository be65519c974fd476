/*
 * Cancels the task started by QueryRequester when the user cancels the dialog shown for that
 * request.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AddFftVipCardTask;

class QueryCancelListener implements DialogInterface.OnCancelListener
{
    final QueryRequester host;
    private final AddFftVipCardTask task;
    
    QueryCancelListener(QueryRequester host, AddFftVipCardTask task)
    {
        this.host = host;
        this.task = task;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // The dialog calls this only because QueryRequester supplied this listener, which made it
        // cancelable.
        task.cancel(false);
    }
}
