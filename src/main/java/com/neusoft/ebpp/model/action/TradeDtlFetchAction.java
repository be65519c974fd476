/*
 * Fetches the detail of one trade by order id through TradeDetailV2Task, sending imei, token and
 * orderId in that order behind a cancellable progress dialog. It yields the same TradeDtlEntity as
 * TradeDetailAction but uses the array-parameter task and its own listener type, kept in callback
 * until TradeDtlFetchCallback reads it.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.TradeDetailV2Task;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 获取交易信息
 */
public class TradeDtlFetchAction extends BaseRequester {
    TradeDtlFetchListener callback;
    Context context;

    public TradeDtlFetchAction(Context context) {
        this.context = context;
    }

    public void loadTradeDtl(String orderId, TradeDtlFetchListener listener) {
        callback = listener;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token, orderId};
        // Request with asyntask
        TradeDetailV2Task task = new TradeDetailV2Task(new TradeDtlFetchCallback(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new TradeDtlFetchCancelListener(this, task));
        task.execute(params);
    }
}
