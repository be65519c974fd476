/*
 * When the keyboard's Done action fires on the ID card code field, validates the input and submits
 * it if it is valid.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 身份证确认码输入完成时的响应监听器。
 *
 */
class VerifyIdCardEditorListener implements TextView.OnEditorActionListener{

	final VerifyIdCardActivity activity;
	/**
	 * 验证码输入完成时，会要求提交表单。在提交表单的过程中需要Activity中的属性。
	 * 
	 * @param activity 开户的身份验证活动。
	 */
	VerifyIdCardEditorListener(VerifyIdCardActivity activity){
		this.activity = activity;
	}

	/**
	 * 验证码输入完成时，提交表单。
	 */
	@Override
	public boolean onEditorAction(TextView view, int action, KeyEvent event) {
		if(action == EditorInfo.IME_ACTION_DONE){
			if(activity.validateInput()){
				activity.submitVerify();
			}
		}
		// Returning false leaves the action unconsumed, so the default Done handling still runs.
		return false;
	}
}
