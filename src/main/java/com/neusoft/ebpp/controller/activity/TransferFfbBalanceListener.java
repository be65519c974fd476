/*
 * After an FFB transfer succeeds, shows the success dialog and subtracts the transfer amount from
 * the cached FFB available balance in the shared account manager. It then clears the password
 * field.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.TextUtils;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.RechargeCallback;
import com.neusoft.ebpp.model.entity.Ffb;

import java.math.BigDecimal;

/**
 * 转账成功的结果通知。
 *
 */
class TransferFfbBalanceListener implements RechargeCallback{
	
	final TransferFfbActiviy activity;
	private final int amount;
	/**
	 * 在转账完成时，需要转帐金额参与计算，并重置界面。因此此时传递转帐金额，以及界面的指针。
	 * 
	 * @param amount 转帐金额。用于更新余额显示。
	 * @param activity 转帐活动。
	 */
	TransferFfbBalanceListener(TransferFfbActiviy activity, int amount){
		this.activity = activity;
		this.amount = amount;
	}
	
	/**
	 * 转账成功后，需要显示成功通知，扣减可用余额，同时转帐界面需要重新整理。
	 */
	@Override
	public void onSuccess() {
		activity.showSuccessDialog();
		Ffb ffb = MyAccountPagerView.accountManager.getFfb();
		if(ffb != null){
			String available = ffb.getAvailableBalance();
			// With no cached FFB, or an empty balance string, nothing is subtracted and the
			// password field keeps its text.
			if(!TextUtils.isEmpty(available)){
				BigDecimal bdAvailable = new BigDecimal(available);
				BigDecimal bdAmount = new BigDecimal(this.amount);
				BigDecimal bdResult = bdAvailable.subtract(bdAmount);
				// intValue drops any fraction: a balance of "100.50" minus 30 is stored as "70".
				ffb.setAvailableBalance(Integer.toString(bdResult.intValue()));
				activity.pwdEdit.setText("");
			}
		}
	}
}
