/*
 * Closes the wheel picker it was built with when the callback fires, leaving the card input
 * unchanged. The popup passed to onPicked is ignored.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class SelectCancelListener implements SimpleWheelCallback {
    final CheckCardBalanceActivity activity;
    private final SimpleWheelPopup picker;

    SelectCancelListener(CheckCardBalanceActivity activity, SimpleWheelPopup picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onPicked(SimpleWheelPopup wheel) {
        this.picker.dismiss();
    }
}
