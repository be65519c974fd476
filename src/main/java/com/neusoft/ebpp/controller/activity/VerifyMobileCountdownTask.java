/*
 * Self-reposting Runnable for the send-code button countdown on the mobile verify screen. It runs
 * on the activity's handler once per second.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;

/**
 * 发送验证码后的倒计时动画。
 *
 */
class VerifyMobileCountdownTask implements Runnable{

	final VerifyMobileActivity activity;
	/**
	 * 需要使用验证码验证活动的相关属性。
	 * 
	 * @param activity 验证码提交活动。
	 */
	VerifyMobileCountdownTask(VerifyMobileActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 倒计时动画，逐秒倒计时，结束后恢复发送验证码按钮。
	 */
	@Override
	public void run() {
		this.activity.sendCodeButton.setText(new StringBuilder().append(this.activity.secondsLeft).append("s").toString());
		// Decrements only while above zero. Starting at 3, it shows 3s, 2s and 1s, and the run
		// that shows 0s restores the button.
		if(this.activity.secondsLeft > 0){
			this.activity.secondsLeft --;
			this.activity.handler.postDelayed(this, 1000);
		}else{
			this.activity.sendCodeButton.setText(R.string.send_valcode);
			this.activity.sendCodeButton.setEnabled(true);
		}
	}
}
