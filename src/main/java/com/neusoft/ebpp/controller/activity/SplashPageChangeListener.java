package com.neusoft.ebpp.controller.activity;

import android.support.v4.view.ViewPager;

/**
 * Page-change callbacks with empty bodies, so paging has no side effects.
 */
class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity splashActivity;

    SplashPageChangeListener(SplashActivity paramSplashActivity) {
        splashActivity = paramSplashActivity;
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public void onPageSelected(int paramInt) {
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {
    }
}
