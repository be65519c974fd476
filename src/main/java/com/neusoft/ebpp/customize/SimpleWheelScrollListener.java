/*
 * Scroll listener for SimpleWheelPopup that raises the picker's isScrolling flag while the wheel
 * moves. When scrolling ends, it clears the flag and records the current index of the wheel stored
 * at construction as selectedIndex.
 */
package com.neusoft.ebpp.customize;

import com.neusoft.ebpp.customize.wheel.OnWheelScrollListener;
import com.neusoft.ebpp.customize.wheel.WheelView;

/**
 * Tracks scrolling of the wheel and records its current index once scrolling stops.
 */
class SimpleWheelScrollListener implements OnWheelScrollListener {

    private SimpleWheelPopup picker;
    private final WheelView wheel;

    public SimpleWheelScrollListener(SimpleWheelPopup picker, WheelView wheel) {
        this.picker = picker;
        this.wheel = wheel;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        picker.isScrolling = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        picker.isScrolling = false;
        picker.selectedIndex = this.wheel.getCurrentItem();
    }
}
