/*
 * Starts a transfer. recharge shows a transferring dialog with no cancel listener, then runs a
 * TransferFfbTask with the user id, stored token, account number, card number and amount.
 * RechargeListener closes the dialog and reports the outcome.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.TransferFfbTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see RechargeListener
 */
public class Recharge extends BaseRequester {

	Context context;

	public Recharge(Context context) {
		this.context = context;
	}

	public void recharge(String accountNumber, String cardNumber,
			String transAmount, RechargeCallback callback) {
		TransferFfbTask task = new TransferFfbTask(
				context, new RechargeListener(this, callback));
		showProgressDialog(context,
				context.getString(R.string.transfering), null);
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		// Positional arguments; the amount is passed as the caller's string unchanged.
		task.execute(new String[]{userId, token, accountNumber, cardNumber, transAmount});
	}

}
