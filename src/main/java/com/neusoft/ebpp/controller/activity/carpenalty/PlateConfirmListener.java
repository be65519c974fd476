/*
 * Confirm action of the city picker: the popup is dismissed and its selected area read. With a
 * city view present, the whole plate is filled through fillPlate, including the engine and frame
 * fields; without one, only the province button takes the area's abbreviation.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.widget.TextView;

import com.neusoft.ebpp.customize.CityPickerCallback;
import com.neusoft.ebpp.customize.CityPickerPopup;
import com.neusoft.ebpp.model.data.CityInfo;

class PlateConfirmListener implements CityPickerCallback {
    final CarNoDetailFragment fragment;

    /**
     * Null marks the province-only picker opened from the plate-prefix button.
     */
    private final TextView cityView;

    PlateConfirmListener(CarNoDetailFragment fragment, TextView cityView) {
        this.fragment = fragment;
        this.cityView = cityView;
    }

    @Override
    public void onPicked(CityPickerPopup pp) {
        pp.dismiss();
        CityInfo city = pp.getSelectedArea();
        if (cityView != null) {
            fragment.fillPlate(city);
        } else {
            fragment.cityButton.setText(city.getAbbr());
        }
    }
}
