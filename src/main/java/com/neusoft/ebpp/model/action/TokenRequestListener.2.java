package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PreVerifyValcodeListener;

/**
 * 获取临时令牌
 *
 */
class TokenRequestListener implements PreVerifyValcodeListener
{
    final OrderSubmit host;
    private final TokenCallback2 callback;
    
    TokenRequestListener(OrderSubmit host, TokenCallback2 callback)
    {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Hands the server's "valcodeToken" value to the callback on success; failures follow the same
     * rules as the other result listeners.
     */
    @Override
    public void onResult(JsonResponse response)
    {
        if(response != null)
        {
            if(response.isSuccess())
            {
                // A null callback leaves the token unused, but the dialog is still closed below.
                if(callback != null)
                    callback.onToken(response.getString("valcodeToken"));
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
        
        // Always runs, so a failed token request never leaves the dialog open.
        host.dismissProgress();
    }
}
