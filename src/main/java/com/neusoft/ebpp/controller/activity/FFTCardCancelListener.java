/*
 * Wheel-popup callback that only closes the popup it was built with, so the card fields stay
 * unchanged. Neither the popup passed to onPicked nor the activity is used.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

/**
 * 在取消修改银行卡后的响应监听器。
 *
 */
class FFTCardCancelListener implements SimpleWheelCallback{

	final TransferFFTCardActivity activity;
	private final SimpleWheelPopup dialog;
	/**
	 * 构造函数。
	 * 
	 * @param dialog 需要取消的弹出窗口。
	 * @param activity 活动。
	 */
	FFTCardCancelListener(TransferFFTCardActivity activity, SimpleWheelPopup dialog){
		this.activity = activity;
		this.dialog = dialog;
	}
	
	/**
	 * 取消后只简单的关闭窗口。
	 */
	@Override
	public void onPicked(SimpleWheelPopup simpleWheelPopup) {
		this.dialog.dismiss();
	}
}
