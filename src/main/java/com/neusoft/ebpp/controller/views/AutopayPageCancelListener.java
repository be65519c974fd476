/*
 * Wheel-popup callback that only dismisses the popup it was built with, leaving the owner's month
 * and bills unchanged; the popup passed to onPicked is ignored.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class AutopayPageCancelListener implements SimpleWheelCallback {
    final AutopayPagerView owner;
    private final SimpleWheelPopup pageData;

    AutopayPageCancelListener(AutopayPagerView autopayPagerView, SimpleWheelPopup simpleWheelPopup) {
        this.owner = autopayPagerView;
        this.pageData = simpleWheelPopup;
    }

    @Override
    public void onPicked(SimpleWheelPopup simpleWheelPopup) {
        this.pageData.dismiss();
    }
}
