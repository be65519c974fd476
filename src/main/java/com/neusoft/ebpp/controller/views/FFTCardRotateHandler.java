/*
 * Each message moves the card pager to the next page, or back to page 0 from the last, updates the
 * point indicator with that index and count, and reposts itself after five seconds.
 */
package com.neusoft.ebpp.controller.views;

import android.os.Handler;
import android.os.Message;

class FFTCardRotateHandler extends Handler {
    final FFTCardPagerView pagerView;

    FFTCardRotateHandler(FFTCardPagerView cardPagerView) {
        this.pagerView = cardPagerView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int itemCount = pagerView.adapter.getCount();
        int index = pagerView.pager.getCurrentItem();
        if (index == itemCount - 1) {
            index = 0;
        } else {
            index++;
        }
        pagerView.pager.setCurrentItem(index);
        pagerView.pointView.setPosition(index, itemCount);
        sendEmptyMessageDelayed(1, 5000);
    }
}
