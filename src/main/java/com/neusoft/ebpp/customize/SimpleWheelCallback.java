/*
 * Called with the single-wheel picker when one of its buttons is clicked.
 */
package com.neusoft.ebpp.customize;

public interface SimpleWheelCallback {
    void onPicked(SimpleWheelPopup picker);
}
