package com.neusoft.ebpp.customize.wheel;

/**
 * Told each time the wheel's current item changes, also for every item passed while scrolling.
 */
public interface OnWheelChangedListener {
	/**
	 * Both values are item indexes, and they always differ.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
