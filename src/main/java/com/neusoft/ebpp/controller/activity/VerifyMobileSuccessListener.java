/*
 * After the mobile code is accepted, picks the next screen from the launching intent's payPwdSet
 * extra. True opens the main screen; false opens FFB activation.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.SuccessCallback;

/**
 * 手机验证码提交成功后的响应监听器。
 *
 */
class VerifyMobileSuccessListener implements SuccessCallback{

	final VerifyMobileActivity activity;
	/**
	 * 获取到当前活动对象，用于启动后续活动。
	 * 
	 * @param activity 手机验证活动。
	 */
	VerifyMobileSuccessListener(VerifyMobileActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 手机验证成功之后根据业务情况调用不同页面：
	 * 如果已设置支付密码，则调用主页面；
	 * 否则调用FFB账户激活页面。
	 */
	@Override
	public void onSuccess() {
		// A missing extra counts as false, so callers that do not set it go to activation.
		boolean payPwdSet = activity.getIntent().getBooleanExtra("payPwdSet", false);
		if(payPwdSet){
			Intent panelIntent = new Intent(activity, MainActivity.class);
			activity.startActivity(panelIntent);
		}else{
			activity.startActivity(new Intent(activity, ActivateFFBActivity.class));
		}
	}
}
