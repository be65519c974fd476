package com.neusoft.ebpp.customize;

import com.neusoft.ebpp.customize.wheel.OnWheelChangedListener;
import com.neusoft.ebpp.customize.wheel.WheelView;

/**
 * Records the new index when the wheel changes while it is not scrolling.
 */
class SimpleWheelChangeListener implements OnWheelChangedListener {

    private SimpleWheelPopup picker;

    public SimpleWheelChangeListener(SimpleWheelPopup picker) {
        this.picker = picker;
    }

    /**
     * Only non-scroll changes are taken here; during a fling the scroll listener records the final
     * index instead.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (!picker.isScrolling) {
            // newValue is the wheel index, which maps directly into items.
            picker.selectedIndex = newValue;
        }
    }
}
