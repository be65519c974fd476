/*
 * Area dialog handler that stores the chosen index on the store activity, shows its label, reloads
 * the store list and closes the dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

/**
 * 商圈下拉框操作后的处理。
 *
 */
class StoreSpinnerListener implements DialogInterface.OnClickListener{

	final StoreActivity activity;
	private final String[] items;
	/**
	 * 接收商户活动指针和地区列表。
	 * 
	 * @param items 地区列表。
	 * @param activity 商户活动。
	 */
	StoreSpinnerListener(StoreActivity activity, String[] items){
		this.activity = activity;
		this.items = items;
	}
	
	/**
	 * 商圈下拉框操作后的处理。
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.areaIndex = which;
		// which indexes items directly, so the array must match the dialog's entries in order.
		activity.areaText.setText(items[activity.areaIndex]);
		activity.loadStores();
		dialog.dismiss();
	}

}
