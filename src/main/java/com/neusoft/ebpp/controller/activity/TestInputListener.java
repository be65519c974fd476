/*
 * Receives the password from the test password dialog and shows it in a toast. It reaches the
 * activity through the click listener that created it, and leaves the dialog as is.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.PasswordConfirmListener;
import com.neusoft.ebpp.customize.PasswordDialog;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 在测试点击密码确认窗口后的响应接口。
 *
 */
class TestInputListener implements PasswordConfirmListener{

	final TestClickListener listener;
	/**
	 * 构造函数。接收测试点击侦听器。
	 * 
	 * @param listener 需要关联的点击侦听器。
	 */
	TestInputListener(TestClickListener listener){
		this.listener = listener;
	}
	
	/**
	 * 输入密码后弹出界面。
	 */
	@Override
	public void onInput(PasswordDialog dialog, String password) {
		AppUtils.showToast(this.listener.activity, password);
	}
}
