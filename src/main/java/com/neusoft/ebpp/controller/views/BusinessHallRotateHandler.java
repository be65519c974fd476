/*
 * Each message moves the banner pager one page forward, wrapping from the last page to 0, updates
 * the indicator, then posts message 1 again after five seconds so the rotation keeps itself going.
 */
package com.neusoft.ebpp.controller.views;

import android.os.Handler;
import android.os.Message;

class BusinessHallRotateHandler extends Handler {
    final BusinessHallPagerView pagerView;

    BusinessHallRotateHandler(BusinessHallPagerView businessHallPagerView) {
        this.pagerView = businessHallPagerView;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int itemCount = this.pagerView.bannerAdapter.getCount();
        int index = this.pagerView.bannerPager.getCurrentItem();
        // With 3 banners the pages go 0, 1, 2, 0.
        if (index == itemCount - 1) {
            index = 0;
        } else {
            index++;
        }
        this.pagerView.bannerPager.setCurrentItem(index);
        this.pagerView.pointView.setPosition(index, itemCount);
        sendEmptyMessageDelayed(1, 5000);
    }
}
