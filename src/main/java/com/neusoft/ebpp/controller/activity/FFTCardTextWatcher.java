/*
 * Watches a card number field and asks the transfer activity to check the receiver's VIP state
 * when the text reaches exactly 21 characters. The other two callbacks do nothing.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.neusoft.ebpp.utils.LogUtils;

/**
 * 监听文本变化的监听者。用于检查对方是否为VIP。
 * 
 */
class FFTCardTextWatcher implements TextWatcher {
	final TransferFFTCardActivity activity;
	/**
	 * 存储当前活动的指针。在数字变化时，用于调用异步读取VIP的过程。
	 * 
	 * @param activity
	 *            当前转账交易活动。
	 */
	FFTCardTextWatcher(TransferFFTCardActivity activity) {
		this.activity = activity;
	}

	/**
	 * 文本变化后，检查输入了多少个字符。如果是21个，就异步判断收信人是否为VIP。
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		LogUtils.debug("inputLegth"+s.toString().length()+s.toString());
		// Fires on any change that leaves the length at 21, such as typing the 21st character or
		// deleting from 22, so the check can run more than once.
		if (s.toString().length() == 21) {
			activity.checkReceiverVip();
		}
	}

	/**
	 * 空实现。
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing

	}

	/**
	 * 空实现。
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// do nothing
	}

}
