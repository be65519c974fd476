/*
 * Stores the async VIP check result on the transfer activity. When the receiver is not a VIP, it
 * puts an error on the receiver card field and moves focus there.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.VipCheckListener;

/**
 * 异步检查对方是否为VIP的响应。
 *
 */
class ReceiverVipCheckListener implements VipCheckListener{

	final TransferFFTCardActivity activity;
	/**
	 * 接收转账活动。
	 * 
	 * @param activity 需要响应VIP检查结果的转账活动。
	 */
	ReceiverVipCheckListener(TransferFFTCardActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 异步检查VIP结束后，记录结果，如果不是VIP，显示错误提示。
	 */
	@Override
	public void onVipChecked(boolean vip) {
		activity.receiverVip = vip;
		if (!vip) {
			activity.receiverCard.setError(activity
					.getString(R.string.receiver_card_is_vip));
			activity.receiverCard.requestFocus();
		}
	}

}
