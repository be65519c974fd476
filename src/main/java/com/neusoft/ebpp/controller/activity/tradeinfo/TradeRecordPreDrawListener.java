/*
 * Gives the adapter the content layout's measured height minus 2 as its empty height, just before
 * the next draw after registration.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.view.ViewTreeObserver;

//布局测量完成后再将内容高度传给适配器
class TradeRecordPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TradeRecordActivity activity;

    TradeRecordPreDrawListener(TradeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this a one-shot listener, and returning true lets the draw
        // go ahead.
        activity.contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.adapter.setEmptyHeight(activity.contentLayout.getMeasuredHeight() - 2);
        return true;
    }
}
