/*
 * Implemented by the host activity so CarNoDetailFragment can hand over the saved car list for
 * display.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import com.neusoft.ebpp.model.entity.CarInfoEntity;

import java.util.ArrayList;

interface CarListSelectListener {
    void onCarListSelected(ArrayList<CarInfoEntity> carList);
}
