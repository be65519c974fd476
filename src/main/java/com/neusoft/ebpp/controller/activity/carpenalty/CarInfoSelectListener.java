/*
 * Implemented by the host activity to receive the saved car that a user taps in CarNoListAdapter's
 * list.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import com.neusoft.ebpp.model.entity.CarInfoEntity;

interface CarInfoSelectListener {
	public void onCarInfoSelected(CarInfoEntity carInfo);
}
