/*
 * Alert action for the FFT card transfer success popup. It only dismisses the dialog it is handed;
 * the stored activity is not used.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

/**
 * 交易成功，弹出确认框之后的处理。
 *
 */
class TransferDialogListener implements AlertActionListener{

	final TransferFFTCardActivity activity;
	/**
	 * 接收交易活动。
	 * 
	 * @param activity 交易活动。
	 */
	TransferDialogListener(TransferFFTCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 点击确认框后关闭弹出框。
	 */
	@Override
	public void onAction(AlertPopupDialog dialog) {
		dialog.dismiss();
	}

}
