/*
 * When the code request returns a value, starts the verify activity's countdown. The code string
 * itself is ignored.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.StringCallback;

/**
 * 获取到验证码之后的响应。
 *
 */
class VerifyMobileCodeListener implements StringCallback{

	final VerifyMobileActivity activity;
	/**
	 * 构造函数。接收所属活动对象。
	 * 
	 * @param activity 获取验证码的活动。
	 */
	VerifyMobileCodeListener(VerifyMobileActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 收到验证码后开始倒计时。
	 */
	@Override
	public void onValue(String code) {
		this.activity.startCountdown();
	}
}
