/*
 * Turns a refresh request from the bill-change view callback into a call to the activity's
 * refreshRecords.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import com.neusoft.ebpp.controller.views.BillChangeListener;

class TradeRecordRefreshListener implements BillChangeListener {
    final TradeRecordActivity activity;

    TradeRecordRefreshListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshRecords();
    }
}
