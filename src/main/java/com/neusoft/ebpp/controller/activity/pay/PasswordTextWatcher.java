/*
 * Ties the pay activity's confirm button to whether the password field is empty.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 支付密码输入监听：输入了密码才显示支付按钮，长度由 validateInput 检查。
 */
class PasswordTextWatcher implements TextWatcher {

	final PayActivity activity;

	PasswordTextWatcher(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any length above zero shows the button; clearing the field hides it with GONE, so it
		// also gives up its space in the layout.
		activity.positiveButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
