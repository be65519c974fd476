/*
 * Page change listener for the splash pager. All three callbacks have empty bodies, so scrolling,
 * selecting or settling a page does nothing here.
 */
package com.neusoft.ebpp.controller.activity;

import android.support.v4.view.ViewPager;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity splashActivity;

    SplashPageChangeListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
