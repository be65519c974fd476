package com.neusoft.ebpp.customize.wheel;

/**
 * Told when the user starts moving the wheel and when it has settled on an item.
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	/**
	 * Called only after a matching onScrollingStarted. setCurrentItem alone calls neither method.
	 */
	void onScrollingFinished(WheelView wheel);
}
