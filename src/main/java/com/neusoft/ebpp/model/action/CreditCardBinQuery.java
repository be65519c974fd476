/*
 * Validates a credit card account number. queryCreditCardBin shows a cancellable check-card
 * dialog, then runs a ValidateCreditCardBinTask with the user id, stored token and account number.
 * CreditCardBinQueryListener parses the reply and closes the dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.ValidateCreditCardBinTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see CreditCardBinQueryListener
 */
public class CreditCardBinQuery extends BaseRequester {

	Context context;

	public CreditCardBinQuery(Context context) {
		this.context = context;
	}

	public void queryCreditCardBin(String accountNumber, CreditCardBinCallback callback) {
		ValidateCreditCardBinTask task = new ValidateCreditCardBinTask(
				context, new CreditCardBinQueryListener(this, callback));
		showProgressDialog(context,
				context.getString(R.string.check_bank_card),
				new CreditCardBinCancelListener(this, task));

		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		// Arguments go in the order user id, token, account number.
		task.execute(userId, token, accountNumber);
	}

}
