/*
 * Checks a bank account number. verifyBankCard shows a cancellable check-card dialog, then runs a
 * VerifyBankCardTask with the user id, stored token and account number, and BankCardVerifyListener
 * reports the outcome.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.VerifyBankCardTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class BankCardVerify extends BaseRequester {

	Context context;

	public BankCardVerify(Context context) {
		this.context = context;
	}

	public void verifyBankCard(String accountNum, BankCardVerifyCallback callback) {
		VerifyBankCardTask task = new VerifyBankCardTask(
				context, new BankCardVerifyListener(this, callback));
		showProgressDialog(context,
				context.getString(R.string.check_bank_card),
				new BankCardVerifyCancelListener(this, task));

		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);

		// Task arguments are positional: user id, token, account number.
		task.execute(userId, token, accountNum);
	}

}
