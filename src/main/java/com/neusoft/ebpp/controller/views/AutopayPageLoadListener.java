/*
 * Applies the month picked in a wheel popup to the owning autopay view: it stores the index, shows
 * the item text, queries bills again, updates the month arrows, then closes the popup.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class AutopayPageLoadListener implements SimpleWheelCallback {
    final AutopayPagerView owner;
    private final SimpleWheelPopup pageData;

    AutopayPageLoadListener(AutopayPagerView autopayPagerView, SimpleWheelPopup simpleWheelPopup) {
        this.owner = autopayPagerView;
        this.pageData = simpleWheelPopup;
    }

    @Override
    public void onPicked(SimpleWheelPopup simpleWheelPopup) {
        // Index and text are read from the popup captured at construction, not from the argument
        // of onPicked.
        this.owner.monthIndex = this.pageData.getSelectedIndex();
        this.owner.billMonthView.setText(this.pageData.getSelectedItem());
        this.owner.queryBills();
        this.owner.updateMonthArrows();
        this.pageData.dismiss();
    }
}
