/*
 * After the ID card code is accepted, opens the FFB activation screen. The verify screen is not
 * finished, so it stays in the back stack.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.PaymentConfirmCallback;

/**
 * 提交身份证确认码之后的响应监听器。
 *
 */
class VerifyIdCardSuccessListener implements PaymentConfirmCallback{

	final VerifyIdCardActivity activity;
	/**
	 * 请求获取到参数，需要启动激活FFB账户页面，那么这个方法将需要持有当前的Activity对象。
	 * 
	 * @param activity 开户的身份证确认页面。
	 */
	VerifyIdCardSuccessListener(VerifyIdCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 提交身份证确认码后，转跳到激活FFB账户页面。
	 */
	@Override
	public void onSuccess() {
		activity.startActivity(new Intent(activity, ActivateFFBActivity.class));
	}

}
