/*
 * Runs when the city database has loaded and picks a default. The first province abbreviation goes
 * into both the province button and the violation-city view, and that province's first city is
 * selected as the plate. Both lists must be non-empty, since get(0) on an empty list throws.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import com.neusoft.ebpp.model.task.DatabaseWarmupListener;

import java.util.List;

class CityLoadHandler implements DatabaseWarmupListener {
    final CarNoDetailFragment fragment;

    CityLoadHandler(CarNoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone() {
        List<String> cities = fragment.cityManager.listAbbrs();
        String firstProv = cities.get(0);
        fragment.cityButton.setText(firstProv);
        fragment.illegalCityView.setText(firstProv);
        List<String> subCities = fragment.cityManager.listCities(firstProv);
        String firstCity = subCities.get(0);
        fragment.selectPlate(firstProv, firstCity);
    }
}
