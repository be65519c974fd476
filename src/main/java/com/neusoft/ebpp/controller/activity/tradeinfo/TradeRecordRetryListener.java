/*
 * Turns the view's action callback into a request to load more records on the activity passed in
 * at construction.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import com.neusoft.ebpp.controller.views.ActionListener;

class TradeRecordRetryListener implements ActionListener {
    final TradeRecordActivity activity;

    TradeRecordRetryListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.loadMoreRecords();
    }
}
