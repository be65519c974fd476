/*
 * Starts a card transfer. transfer shows a progress dialog with an empty message and no cancel
 * listener, then runs a TransferFftCardTask with the user id, stored token, mobile number, amount,
 * password and outer card number. TransferListener closes the dialog and reports back.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.TransferFftCardTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see TransferListener
 */
public class Transfer extends BaseRequester {

	Context context;

	public Transfer(Context context) {
		this.context = context;
	}

	public void transfer(String mobileNumber, String amount, String password,
			String outerCardNumber, TransferCallback callback) {
		TransferFftCardTask task = new TransferFftCardTask(
				context, new TransferListener(this, callback));
		showProgressDialog(context, "", null);
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		task.execute(new String[]{userId, token, mobileNumber, amount, password,
				outerCardNumber});
	}

}
