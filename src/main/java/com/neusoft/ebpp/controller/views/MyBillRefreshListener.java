/*
 * Answers a bill-change refresh request by having the bill pager load its bills from the remote
 * source.
 */
package com.neusoft.ebpp.controller.views;

class MyBillRefreshListener implements BillChangeListener {

    final MyBillPagerView pagerView;

    MyBillRefreshListener(MyBillPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public void onRefresh() {
        pagerView.loadRemoteBills();
    }

}
