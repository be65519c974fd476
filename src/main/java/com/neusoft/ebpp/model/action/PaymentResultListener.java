/*
 * Maps the payment task's reply to UI. A success goes to the callback and the server message is
 * also toasted, a retry code starts the login flow, and other failures or a null reply show a
 * toast. The dialog is closed last, so the callback runs while it is still visible.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BindBankCardListener;

class PaymentResultListener implements BindBankCardListener
{
    private final PaymentCallback2 callback;
    final PaymentRequester host;
    
    PaymentResultListener(PaymentRequester host, PaymentCallback2 callback)
    {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response)
    {
        if(response != null)
        {
            if(response.isSuccess())
            {
                if(callback != null)
                    callback.onResult(response);
                // Unlike the other result listeners, a success here also shows the return message,
                // after the callback has run.
                Toast.makeText(host.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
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
        
        // Reached in every branch; after handleTokenExpired the dialog is already hidden, so this
        // call does nothing.
        host.dismissProgress();
    }
}
