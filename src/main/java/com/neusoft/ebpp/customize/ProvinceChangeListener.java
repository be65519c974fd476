package com.neusoft.ebpp.customize;

import com.neusoft.ebpp.customize.wheel.OnWheelChangedListener;
import com.neusoft.ebpp.customize.wheel.WheelView;

/**
 * Reloads the city wheel when the selected province changes while the wheel is not scrolling.
 */
class ProvinceChangeListener implements OnWheelChangedListener {

    private CityPickerPopup picker;

    public ProvinceChangeListener(CityPickerPopup picker) {
        this.picker = picker;
    }

    /**
     * setCurrentItem also fires this when not scrolling, so programmatic selection changes reload
     * cities here.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (!picker.isScrolling) {
            String currentText = picker.getSelectedItem(wheel);
            // The city wheel resets to its first entry whenever the province changes.
            picker.loadCities(currentText, 0);
        }
    }
}
