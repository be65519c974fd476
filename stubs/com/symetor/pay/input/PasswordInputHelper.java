// Stand-in for the bank pay SDK's PasswordInputHelper (com.symetor.pay.input.PasswordInputHelper):
// the member the confirm screen calls. The SDK's secure keypad is not part of this build: the field
// keeps the system keyboard, its text is hidden when it is a password, and it takes at most
// maxLength characters (on top of the field's own filters).
package com.symetor.pay.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordInputHelper {

	public void bindInput(Context context, EditText input, boolean password, int maxLength) {
		if (password) {
			input.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		InputFilter[] filters = input.getFilters();
		InputFilter[] bound = new InputFilter[filters.length + 1];
		System.arraycopy(filters, 0, bound, 0, filters.length);
		bound[filters.length] = new InputFilter.LengthFilter(maxLength);
		input.setFilters(bound);
	}
}
