/*
 * Receives the WheelPickerDialog whose positive or negative button was clicked.
 */
package com.neusoft.ebpp.customize;

public interface DialogButtonListener{
	void onButtonClick(WheelPickerDialog dialog);
}
