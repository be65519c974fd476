/*
 * Follows the same flow as BatchResultListener for the code task. A success calls the requester's
 * stored callback, a retry code opens login, other failures toast the server message and a null
 * reply toasts a generic failure. The dialog is dismissed at the end.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.AutopayBindingCardListener;

import org.json.JSONObject;

class ValcodeResultListener implements AutopayBindingCardListener
{
    final ValcodeRequester host;
    
    ValcodeResultListener(ValcodeRequester host)
    {
        this.host = host;
    }

	@Override
	public void onResult(JSONObject response)
	{
		JsonResponse resp = new JsonResponse(response);
		
		// Tests the raw JSONObject; the wrapper above is built even when the reply is null.
		if (response != null)
		{
			if (resp.isSuccess())
			{
				if (host.callback != null)
					host.callback.onSuccess();
			}
			else
			{
				
			    if(resp.isRetryCode())
                {
			        host.handleTokenExpired(host.context);
                }
                else
				    Toast.makeText(host.context, resp.getReturnMessage(), Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(host.context, R.string.request_faild, Toast.LENGTH_LONG).show();
		}

		// This also runs after handleTokenExpired, when the dialog is already hidden.
		host.dismissProgress();
	}
}
