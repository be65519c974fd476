/*
 * On click, opens a password dialog for the test activity, with a TestInputListener tied back to
 * this listener. A new, unattached TextView is passed to showWithKeyboard.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;
import android.widget.TextView;

import com.neusoft.ebpp.customize.PasswordDialog;

/**
 * 测试点按钮行为。
 *
 */
class TestClickListener implements View.OnClickListener{

	final TestActivity activity;
	/**
	 * 构造函数。接收点击按钮所属的活动对象。
	 * 
	 * @param activity 点按钮所属的活动。
	 */
	TestClickListener(TestActivity activity){
		this.activity = activity;
	}
	/**
	 * 点击测试按钮时显示密码窗口。
	 */
	@Override
	public void onClick(View v) {
		new PasswordDialog(activity, new TestInputListener(this)).showWithKeyboard(new TextView(activity));
	}
}
