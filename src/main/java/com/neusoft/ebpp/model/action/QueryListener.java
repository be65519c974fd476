/*
 * Handles the product order task's JSON reply for QueryRequest: success calls the request's
 * callback, a retry code goes to handleTokenExpired, other failures show a short toast, and the
 * dialog closes after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.ProductOrderListener;
import com.neusoft.ebpp.model.net.JsonResponse;

import org.json.JSONObject;

class QueryListener implements ProductOrderListener {
    final QueryRequest request;

    QueryListener(QueryRequest queryRequest) {
        request = queryRequest;
    }

    @Override
    public void onResult(JSONObject res) {
        if (res != null) {
            JsonResponse response = new JsonResponse(res);
            // Only the status is used; the reply body is not passed on.
            if (response.isSuccess()) {
                if (request.callback != null) {
                    request.callback.onSuccess();
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null reply shows the generic failure string with a long toast.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        request.dismissProgress();
    }
}
