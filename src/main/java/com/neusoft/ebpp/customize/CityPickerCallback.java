/*
 * Called with the city picker when one of its buttons is clicked.
 */
package com.neusoft.ebpp.customize;

public interface CityPickerCallback {
    void onPicked(CityPickerPopup picker);
}
