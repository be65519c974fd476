/*
 * Cancels the TradeDetailV2Task started by TradeDtlFetchAction when its progress dialog is
 * cancelled; false leaves a request already running uninterrupted.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.TradeDetailV2Task;

class TradeDtlFetchCancelListener implements DialogInterface.OnCancelListener {
    final TradeDtlFetchAction action;
    private final TradeDetailV2Task task;

    TradeDtlFetchCancelListener(TradeDtlFetchAction action, TradeDetailV2Task task) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(false);
    }
}
