/*
 * Turns the trade-detail response, which arrives already wrapped as a JsonResponse, into a
 * TradeDtlEntity from the "tradeDtl" key for the stored listener. A retry code triggers the
 * token-expired handling, other server errors show their return message, a null result shows the
 * generic failure toast, and the dialog is closed on every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PostRequestListener;

class TradeDetailCallback implements PostRequestListener {
    final TradeDetailAction action;

    TradeDetailCallback(TradeDetailAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JsonResponse result) {
        if (result != null) {
            if (result.isSuccess()) {
                TradeDtlEntity entity = result.getObject("tradeDtl",
                        new TradeDtlEntity());
                if (action.callback != null) {
                    action.callback.onTradeDtlLoaded(entity);
                }
            } else if (result.isRetryCode()) {
                action.handleTokenExpired(action.context);
            } else {
                Toast.makeText(
                        action.context,
                        result.getReturnMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(action.context, R.string.request_faild,
                    Toast.LENGTH_LONG).show();
        }

        action.dismissProgress();
    }

}
