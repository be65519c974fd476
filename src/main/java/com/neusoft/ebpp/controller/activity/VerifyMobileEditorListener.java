/*
 * On the keyboard Done action, submits the mobile verification when checkMobileAndCode passes. Any
 * other action is ignored.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 手机验证码输入完成时的响应监听器。
 *
 */
class VerifyMobileEditorListener implements TextView.OnEditorActionListener{

	final VerifyMobileActivity activity;
	/**
	 * 构造函数。需要通知活动提交表单的事件，则当前输入控件需要保存活动对象。
	 * 
	 * @param activity 手机验证活动。
	 */
	VerifyMobileEditorListener(VerifyMobileActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 验证码输入完成时，如果手机和验证码检查通过，则提交表单。
	 */
	@Override
	public boolean onEditorAction(TextView v, int action, KeyEvent event) {
		if(action == EditorInfo.IME_ACTION_DONE){
			if(activity.checkMobileAndCode()){
				activity.submitVerify();
			}
		}
		// Returns false so the action is not consumed and the default Done handling still runs.
		return false;
	}
}
