/*
 * On a transfer result, shows the success popup on the FFT card transfer screen and clears the
 * amount and password fields. The response is not inspected.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.TransferCallback;
import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * 转账的成功监听器。
 *
 */
class TransferSuccessListener implements TransferCallback{

	final TransferFFTCardActivity activity;
	/**
	 * 接收需要重置的活动。
	 * 
	 * @param activity 交易活动。
	 */
	TransferSuccessListener(TransferFFTCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 转账成功后的处理。弹出成功弹出框，并清空金额和密码。
	 */
	@Override
	public void onResult(JsonResponse response) {
		activity.showSuccess();
		activity.amountEdit.setText("");
		activity.passwordEdit.setText("");
	}

}
