/*
 * EditText that attaches a BankCardTextWatcher when built from XML; getString returns its text
 * with every space removed, or an empty string when there is none.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class BankCardEditText extends EditText{
	TextWatcher watcher =new BankCardTextWatcher(this);

	public BankCardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindWatcher();
		
	}

	private void bindWatcher() {
		addTextChangedListener(watcher);
	}

	public String getString() {
		return TextUtils.isEmpty(getText().toString())?"":getText().toString().replace(" ", "");
	}
}
