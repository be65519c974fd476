/*
 * Clears the error mark on the add-bank-card agreement checkbox as soon as it is checked.
 * Unchecking leaves any error as it is.
 */
package com.neusoft.ebpp.controller.activity;

import android.widget.CompoundButton;

/**
 * 当勾选框勾选后，清空错误。
 *
 */
class CheckedErrorClearListener implements CompoundButton.OnCheckedChangeListener{

	final AddBankCardActivity activity;
	/**
	 * 当勾选框勾选时，清空错误。
	 * 
	 * @param activity 绑定银行卡活动。
	 */
	CheckedErrorClearListener(AddBankCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 如果勾选，就清空错误。
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			activity.agreeCheckBox.setError(null);
		}
	}
}
