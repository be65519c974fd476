/*
 * Wheel-popup callback that copies the popup's selected item into the card field it was built for.
 * It then clears the error marks on the receiver and pay card fields and closes the popup.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

/**
 * 在确认要求修改银行卡的响应监听器。
 *
 */
class FFTCardConfirmListener implements SimpleWheelCallback{

	final TransferFFTCardActivity activity;
	private final FFTCardEditText text;
	private final SimpleWheelPopup dialog;
	/**
	 * 构造函数。
	 * 
	 * @param text 对应的卡输入编辑框。
	 * @param dialog 对应的卡编辑框弹出窗的指针。
	 * @param activity 活动。
	 */
	FFTCardConfirmListener(TransferFFTCardActivity activity, FFTCardEditText text, SimpleWheelPopup dialog){
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}
	
	/**
	 * 在确认要求修改银行卡信息后的处理。
	 */
	@Override
	public void onPicked(SimpleWheelPopup simpleWheelPopup) {
		this.text.setString(dialog.getSelectedItem());
		// Errors on both card fields are cleared, whichever field was edited.
		activity.receiverCard.setError(null);
		activity.payCard.setError(null);
		this.dialog.dismiss();
	}

}
