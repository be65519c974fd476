/*
 * Runs the countdown on ForgetPasswordActivity's code button. Each run shows the remaining
 * seconds, decrements them and reposts itself a second later. The run that shows "0s" restores the
 * send label and re-enables the button.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;

/**
 * 短信验证码获取按钮倒计时
 */
class CountdownRunnable implements Runnable {

	final ForgetPasswordActivity activity;

	CountdownRunnable(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getCodeButton.setText(activity.countdown+"s");
		if (activity.countdown > 0) {
			activity.countdown--;
			activity.handler.postDelayed(this, 1000);
		} else {
			activity.getCodeButton.setText(R.string.send_valcode);
			activity.getCodeButton.setEnabled(true);
		}
	}
}
