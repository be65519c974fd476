/*
 * Loads the detail of one trade by order id with a request to the "v1/getTradeDtl" path through
 * PostRequestTask, showing a cancellable progress dialog while it runs; TradeDetailCallback
 * delivers the result to the listener stored in callback.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PostRequestTask;

import java.util.TreeMap;

public class TradeDetailAction extends BaseRequester {
    TradeDetailListener callback;
    Context context;

    public TradeDetailAction(Context context) {
        this.context = context;
    }

    public void loadTradeDtl(String orderId, TradeDetailListener listener) {
        callback = listener;
        PostRequestTask task = new PostRequestTask(context, new TradeDetailCallback(this), "v1/getTradeDtl");
        showProgressDialog(context, context.getString(R.string.progress_loading),
                new TradeDetailCancelListener(this, task));
        // Unlike the array-based tasks, this one takes named parameters in a sorted map; only
        // orderId is put here.
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("orderId", orderId);
        task.execute(params);
    }
}
