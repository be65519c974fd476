/*
 * Receives the wheel popup and the row index the user confirmed.
 */
package com.neusoft.ebpp.customize;

public interface WheelPickerCallback {
    void onConfirm(WheelPickerPopup popup, int selection);
}
