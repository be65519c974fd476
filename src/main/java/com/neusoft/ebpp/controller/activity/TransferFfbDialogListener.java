/*
 * Alert action for the FFB transfer success popup that dismisses the dialog when the user
 * confirms. The held activity is not used.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

/**
 * 转账成功通知框点击确定之后的响应。
 *
 */
class TransferFfbDialogListener implements AlertActionListener{
	
	final TransferFfbActiviy activity;
	/**
	 * 接收活动对象。
	 * 
	 * @param activity 转帐活动。
	 */
	TransferFfbDialogListener(TransferFfbActiviy activity){
		this.activity = activity;
	}

	/**
	 * 转账成功后，点击确定按钮时关闭通知框。
	 */
	@Override
	public void onAction(AlertPopupDialog dialog) {
		dialog.dismiss();
	}

}
