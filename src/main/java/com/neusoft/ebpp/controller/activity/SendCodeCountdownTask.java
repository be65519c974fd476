/*
 * Runnable for the add-bank-card code button countdown. Each run shows the activity's countdown,
 * decrements it, and reposts itself one second later until the count drops below zero.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;

/**
 * 验证码倒计时任务。
 * 逐秒倒计时，计数小于零后任务结束，需要用户重新发送验证码。
 *
 */
class SendCodeCountdownTask implements Runnable{

	final AddBankCardActivity activity;
	/**
	 * 添加银行卡增加绑定时需要修改倒计时控件显示。因此需要访问添加银行卡活动。
	 * 
	 * @param activity 添加银行卡活动。
	 */
	SendCodeCountdownTask(AddBankCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 每秒钟更新倒计时显示。倒计时结束后，恢复发送验证码按钮。
	 */
	@Override
	public void run() {
		this.activity.valCodeButton.setText(new StringBuilder().append(this.activity.countdown).append("s").toString());
		this.activity.countdown--;
		// For example, starting at 3 shows 3s, 2s, 1s. The run that shows 0s takes the count to -1
		// and at once restores the button.
		if(this.activity.countdown >= 0){
			this.activity.handler.postDelayed(this, 1000);
		}else{
			this.activity.valCodeButton.setEnabled(true);
			this.activity.valCodeButton.setText(R.string.send_valcode);
		}
	}
}
