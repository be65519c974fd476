/*
 * On each province change, rebuilds the city wheel for the new province row, but only while the
 * dialog's scrolling flag is clear. During a drag, CityWheelListener does a single rebuild when
 * the drag ends.
 */
package com.neusoft.ebpp.customize;

import com.neusoft.ebpp.customize.wheel.OnWheelChangedListener;
import com.neusoft.ebpp.customize.wheel.WheelView;

class ProvinceWheelListener implements OnWheelChangedListener {
	final WheelPickerDialog dialog;
	private final WheelView cityWheel;
	private final String[][] cities;

	ProvinceWheelListener(WheelPickerDialog dialog, WheelView cityWheel,
			String[][] cities) {
		this.dialog = dialog;
		this.cityWheel = cityWheel;
		this.cities = cities;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!dialog.scrolling) {
			dialog.setupWheel(cityWheel, cities, newValue);
		}
	}
}
