/*
 * Keeps the point indicator and the rotation timer in step with the banner pager; only page
 * selection is acted on, and both scroll callbacks do nothing.
 */
package com.neusoft.ebpp.controller.views;

import android.support.v4.view.ViewPager;

class BusinessHallPageChangeListener implements ViewPager.OnPageChangeListener {
    final BusinessHallPagerView pagerView;

    BusinessHallPageChangeListener(BusinessHallPagerView businessHallPagerView) {
        this.pagerView = businessHallPagerView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.pagerView.pointView.setPosition(position, this.pagerView.bannerAdapter.getCount());
        // Removing the pending message 1 before posting a new one restarts the five-second
        // countdown, so a manual swipe puts off the next automatic advance instead of starting a
        // second timer.
        this.pagerView.bannerHandler.removeMessages(1);
        this.pagerView.bannerHandler.sendEmptyMessageDelayed(1, 5000);
    }
}
