package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.CancelAutopayAuthListener;

import org.json.JSONObject;

/**
 * Turns the batch task's raw JSON reply into UI outcomes. A success calls the requester's stored
 * callback, a retry code sends the user to login, and other failures and a null reply show a
 * toast. The progress dialog is dismissed after every branch.
 */
class BatchResultListener implements CancelAutopayAuthListener
{
    final BatchRequester host;
    
    BatchResultListener(BatchRequester host)
    {
        this.host = host;
    }

	@Override
	public void onResult(JSONObject response)
	{
		JsonResponse resp = new JsonResponse(response);
		
		// The null test is on the raw JSONObject, not on the wrapper built just above.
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

		// This also runs after handleTokenExpired, which has already dismissed the dialog;
		// dismissProgress leaves a hidden dialog alone.
		host.dismissProgress();
	}
}
