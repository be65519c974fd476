package com.neusoft.ebpp.controller.activity;

import android.support.v4.view.dt;

/**
 * Page-change callbacks with empty bodies, so paging has no side effects.
 */
class SplashPageChangeListener implements dt {
    final SplashActivity splashActivity;

    SplashPageChangeListener(SplashActivity paramSplashActivity) {
        splashActivity = paramSplashActivity;
    }

    @Override
    public void a(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public void a(int paramInt) {
    }

    @Override
    public void b(int paramInt) {
    }
}
