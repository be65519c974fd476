/*
 * Completion callback for card deletion that makes the bill pager reload its bills once the action
 * reports it is done.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.model.action.DeleteCardListener;

class MyBillErrorListener implements DeleteCardListener {

    final MyBillPagerView pagerView;

    MyBillErrorListener(MyBillPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public void onDone() {
        pagerView.reloadBills();
    }
}
