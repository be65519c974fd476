/*
 * Refreshes the city wheel after a province drag ends. While the province wheel scrolls, it raises
 * the dialog's shared scrolling flag so that ProvinceWheelListener skips per-row refreshes. When
 * the drag finishes, it clears the flag and rebuilds the city list once from the province's
 * current row.
 */
package com.neusoft.ebpp.customize;

import com.neusoft.ebpp.customize.wheel.OnWheelScrollListener;
import com.neusoft.ebpp.customize.wheel.WheelView;

class CityWheelListener implements OnWheelScrollListener {
	final WheelPickerDialog dialog;
	private final WheelView cityWheel;
	private final String[][] cities;
	private final WheelView provinceWheel;

	CityWheelListener(WheelPickerDialog dialog, WheelView cityWheel,
			String[][] cities, WheelView provinceWheel) {
		this.dialog = dialog;
		this.cityWheel = cityWheel;
		this.cities = cities;
		this.provinceWheel = provinceWheel;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		dialog.scrolling = true;
	}
	@Override
	public void onScrollingFinished(WheelView wheel) {
		dialog.scrolling = false;
		dialog.setupWheel(cityWheel, cities, provinceWheel.getCurrentItem());
	}
}
