/*
 * Bill-type dialog handler that passes the chosen position to the TV activity's selectItem and
 * then closes the dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

/**
 * 账单类型下拉框操作后的相应。
 *
 */
class TVDialogClickListener implements DialogInterface.OnClickListener{

	final TVActivity activity;
	/**
	 * 生成电视点击监听器时，接收电视活动的指针。
	 * 
	 * @param activity 电视活动对象。
	 */
	TVDialogClickListener(TVActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 选择账单类型后的处理。
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectItem(which);
		dialog.dismiss();
	}
}
