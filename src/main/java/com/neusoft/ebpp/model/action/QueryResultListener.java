/*
 * Handles the query task's reply by closing the dialog first. A success then goes to the callback,
 * a retry code starts the login flow, and other failures or a null reply show a toast. Because
 * dismissal comes first, the callback runs with no dialog showing.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.AddFftVipCardListener;

class QueryResultListener implements AddFftVipCardListener
{
    private final QueryCallback2 callback;
    final QueryRequester host;
    
    QueryResultListener(QueryRequester host, QueryCallback2 callback)
    {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response)
    {
        // Dismissing before the branches means the dismissal inside handleTokenExpired finds
        // nothing to hide.
        host.dismissProgress();
        
        if(response != null)
        {
            if(response.isSuccess())
            {
                // A null callback is allowed; the success is then dropped without any message.
                if(callback != null)
                    callback.onResult(response);
            }
            else 
            {
                if(response.isRetryCode())
                {
                    host.handleTokenExpired(host.context);
                }
                else
                {
                    Toast.makeText(host.context,  response.getReturnMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
        else
        {
            Toast.makeText(host.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
