/*
 * Wraps the raw trade-detail JSON in a JsonResponse and, on success, passes the TradeDtlEntity
 * under "tradeDtl" to the listener stored on TradeDtlFetchAction. A retry code triggers the
 * token-expired handling, other server errors show their return message, a null result shows the
 * generic failure toast, and the dialog closes on every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.TradeDetailV2Listener;

import org.json.JSONObject;

class TradeDtlFetchCallback implements TradeDetailV2Listener {
    final TradeDtlFetchAction action;

    TradeDtlFetchCallback(TradeDtlFetchAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JSONObject result) {
        if(result != null) {
            JsonResponse response = new JsonResponse(result);
            if (response.isSuccess()) {
                TradeDtlEntity entity = response.getObject("tradeDtl", new TradeDtlEntity());
                if (action.callback != null) {
                    action.callback.onTradeDtlLoaded(entity);
                }
            } else if (response.isRetryCode()) {
                action.handleTokenExpired(action.context);
            } else {
                Toast.makeText(action.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(action.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        action.dismissProgress();
    }
}
