/*
 * Handles the bank query result for the bill pager: a non-null, successful response makes the
 * pager reload bills from local data.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.model.action.BankQueryResultListener;
import com.neusoft.ebpp.model.net.JsonResponse;

class MyBillLoadListener implements BankQueryResultListener {

    final MyBillPagerView pagerView;

    MyBillLoadListener(MyBillPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public void onResult(JsonResponse result) {
        if (null != result && result.isSuccess()) {
            pagerView.loadLocalBills();
        }
        // Runs for null and failed results too, so the list never stays in its refreshing state.
        pagerView.listView.cancelRefresh();
    }
}
