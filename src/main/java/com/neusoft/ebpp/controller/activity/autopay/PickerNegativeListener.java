/*
 * Cancel callback for a wheel popup on UnsuccessAutopayBillActivity. It only closes the popup, so
 * the selected month stays unchanged.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class PickerNegativeListener implements SimpleWheelCallback
{
    final UnsuccessAutopayBillActivity activity;
    private final SimpleWheelPopup source;

    PickerNegativeListener(UnsuccessAutopayBillActivity activity, SimpleWheelPopup source)
    {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onPicked(SimpleWheelPopup picker)
    {
        // Dismisses the popup captured at construction rather than the picker passed as the
        // argument.
        this.source.dismiss();
    }
}
