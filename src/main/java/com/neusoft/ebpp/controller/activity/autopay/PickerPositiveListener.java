/*
 * Confirm callback for the month wheel popup: it records the picked month on
 * UnsuccessAutopayBillActivity, reloads the bills and closes the popup.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class PickerPositiveListener implements SimpleWheelCallback
{
    final UnsuccessAutopayBillActivity activity;
    private final SimpleWheelPopup source;

    PickerPositiveListener(UnsuccessAutopayBillActivity activity, SimpleWheelPopup source)
    {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onPicked(SimpleWheelPopup picker)
    {
        // monthIndex and the label are updated before loadBills and refreshMonthView run. The
        // popup is dismissed only after its selection has been read.
        this.activity.monthIndex = this.source.getSelectedIndex();
        this.activity.monthText.setText(this.source.getSelectedItem());
        this.activity.loadBills();
        this.activity.refreshMonthView();
        this.source.dismiss();
    }
}
