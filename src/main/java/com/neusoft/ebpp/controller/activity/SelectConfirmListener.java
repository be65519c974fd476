/*
 * Copies the item selected on a wheel picker into the balance screen's card input, clears any
 * error on that input and closes the picker.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class SelectConfirmListener implements SimpleWheelCallback {
    final CheckCardBalanceActivity activity;
    private final SimpleWheelPopup picker;

    SelectConfirmListener(CheckCardBalanceActivity activity, SimpleWheelPopup picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onPicked(SimpleWheelPopup wheel) {
        // The stored picker, not the wheel argument, supplies the selected item.
        this.activity.cardInput.setString(this.picker.getSelectedItem());
        this.activity.cardInput.setError(null);
        this.picker.dismiss();
    }
}
