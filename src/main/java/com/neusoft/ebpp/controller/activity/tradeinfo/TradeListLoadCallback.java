/*
 * Ends a trade-list refresh. A non-null successful response first reloads the cached records.
 * Every response then cancels the list view's refresh and reports the current record count, so a
 * failed load still ends the refresh.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import com.neusoft.ebpp.model.action.BindResultListener;
import com.neusoft.ebpp.model.net.JsonResponse;

class TradeListLoadCallback implements BindResultListener {
    final TradeRecordActivity activity;

    TradeListLoadCallback(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse jsonResponse) {
        if (jsonResponse != null && jsonResponse.isSuccess()) {
            activity.loadCachedRecords();
        }
        activity.listView.cancelRefresh();
        activity.finishRefresh(activity.records.size());
    }
}
