/*
 * Cancel action of the city picker; it closes the popup and leaves the form's province and plate
 * unchanged.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import com.neusoft.ebpp.customize.CityPickerCallback;
import com.neusoft.ebpp.customize.CityPickerPopup;

class PlateCancelListener implements CityPickerCallback {

    final CarNoDetailFragment fragment;

    PlateCancelListener(CarNoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPicked(CityPickerPopup pp) {
        pp.dismiss();
    }
}
