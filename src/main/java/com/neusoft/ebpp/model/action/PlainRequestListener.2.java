package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.VerifyMobileListener;

/**
 * Turns the mobile-verification result into a success callback, a re-login, or a toast, and always
 * closes the host's progress dialog.
 */
class PlainRequestListener implements VerifyMobileListener
{
    final OrderSubmit host;
    private final SuccessCallback callback;
    
    PlainRequestListener(OrderSubmit host, SuccessCallback callback)
    {
        this.host = host;
        this.callback = callback;
    }
    
    @Override
    public void onResult(JsonResponse response)
    {
        // A null response means the request gave no usable reply, so a generic failure toast is
        // shown instead.
        if(response != null)
        {
            if(response.isSuccess())
            {
                if(callback != null)
                {
                    callback.onSuccess();
                }
            }
            else 
            {
                if(response.isRetryCode())
                {
                    // A retry code sends the user to log in again instead of showing the server
                    // message.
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
        
        // Runs on every branch, so the dialog closes even after a failure or a re-login.
        host.dismissProgress();
    }
}
