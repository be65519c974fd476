/*
 * Receives saved cars from CarInfoRequest and stores them on the fragment for the saved-cars
 * button to hand over. The button is shown only when at least one car exists; a null or empty list
 * hides it.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.view.View;

import com.neusoft.ebpp.model.action.CarInfoListener;
import com.neusoft.ebpp.model.entity.CarInfoEntity;

import java.util.List;

class SavedCarListHandler implements CarInfoListener {
    final CarNoDetailFragment fragment;

    SavedCarListHandler(CarNoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCarInfos(List<CarInfoEntity> carList) {
        fragment.savedCarList = carList;
        if (carList == null || carList.size() == 0) {
            fragment.savedCarButton.setVisibility(View.GONE);
        } else {
            fragment.savedCarButton.setVisibility(View.VISIBLE);
        }
    }
}
