/*
 * Starts a card request for the current user. bindAccount shows a progress dialog with an empty
 * message and no cancel listener, reads the user id and stored token, and runs an
 * UnbindBankCardTask whose reply goes to AccountBindListener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.UnbindBankCardTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see AccountBindListener
 */
public class AccountBind extends BaseRequester {

	Context context;

	public AccountBind(Context context) {
		this.context = context;
	}

	public void bindAccount(String accountNumber, String cardNumber,
			AccountBindCallback callback) {
		UnbindBankCardTask task = new UnbindBankCardTask(
				context, new AccountBindListener(this, callback));
		showProgressDialog(context, "", null);
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);

		// Task arguments are positional: user id, token, account number, card number.
		task.execute(userId, token, accountNumber, cardNumber);
	}

}
