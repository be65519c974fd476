package com.neusoft.ebpp.controller.views;

import android.view.ViewTreeObserver;

/**
 * Passes the pager view's measured height to the bill adapter once, before
 * the first draw.
 */
class MyBillPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final MyBillPagerView pagerView;

    MyBillPreDrawListener(MyBillPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public boolean onPreDraw() {
        pagerView.getViewTreeObserver().removeOnPreDrawListener(this);
        pagerView.billAdapter.setEmptyHeight(pagerView.getMeasuredHeight());
        return true;
    }

}
