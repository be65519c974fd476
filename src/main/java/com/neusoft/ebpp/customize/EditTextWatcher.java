package com.neusoft.ebpp.customize;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the cursor after the last entered digit and redraws the cells after every change.
 */
class EditTextWatcher implements TextWatcher {

	private final MyEditText editText;

	EditTextWatcher(MyEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any edit, a deletion in the middle included, puts the cursor at the end, e.g. at 3 after
		// three digits. The next key then always goes after the last digit.
		editText.setSelection(s.length());
		editText.invalidate();
	}
}
