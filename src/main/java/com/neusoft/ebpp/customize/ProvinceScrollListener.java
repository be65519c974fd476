package com.neusoft.ebpp.customize;

import com.neusoft.ebpp.customize.wheel.OnWheelScrollListener;
import com.neusoft.ebpp.customize.wheel.WheelView;

/**
 * Tracks scrolling of the province wheel and reloads the city wheel once scrolling stops.
 */
class ProvinceScrollListener implements OnWheelScrollListener {

    private CityPickerPopup picker;

    public ProvinceScrollListener(CityPickerPopup picker) {
        this.picker = picker;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Suppresses ProvinceChangeListener reloads for every intermediate step of a fling.
        picker.isScrolling = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        picker.isScrolling = false;
        String currentText = picker.getSelectedItem(wheel);
        // One reload once the wheel settles, with the first city selected.
        picker.loadCities(currentText, 0);
    }
}
