/*
 * Category dialog handler that stores the chosen index on the store activity, shows its label,
 * reloads the store list and closes the dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

/**
 * 类别下拉框操作后的处理。
 *
 */
class StoreSecondSpinnerListener implements DialogInterface.OnClickListener{

	final StoreActivity activity;
	private final String[]items;
	/**
	 * 接收商户活动的指针和类别列表。
	 * 
	 * @param activity 商户活动对象。
	 * @param items 商户类别列表。
	 */
	StoreSecondSpinnerListener(StoreActivity activity, String[]items){
		this.activity = activity;
		this.items = items;
	}
	
	/**
	 * 类别下拉框操作后的处理。此时需要重新载入数据。
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.categoryIndex = which;
		// which indexes items directly, so the array must match the dialog's entries in order and
		// length.
		activity.categoryText.setText(items[activity.categoryIndex]);
		activity.loadStores();
		dialog.dismiss();
	}

}
