/*
 * EditText that attaches an FFTCardTextWatcher in all three constructors and reads back its text
 * with every space removed.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class FFTCardEditText extends EditText{
	TextWatcher watcher =new FFTCardTextWatcher(this);

	public FFTCardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(watcher);
	}

	public FFTCardEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addTextChangedListener(watcher);
	}


	public FFTCardEditText(Context context) {
		super(context);
		addTextChangedListener(watcher);
	}

	public String getString() {
		return TextUtils.isEmpty(getText().toString())?"":getText().toString().replace(" ", "");
	}
	
	/**
	 * Sets the text and, when it is not empty, moves the cursor to its end so typing continues
	 * after it.
	 */
	public void setString(CharSequence text){
		this.setText(text);
		if(!TextUtils.isEmpty(text)){
			this.setSelection(this.getText().toString().length());
		}
	}

}
