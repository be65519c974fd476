/*
 * Sends an account number in an UploadPicTask along with the user id and stored token. A submit
 * progress dialog covers the request, and cancelling that dialog stops the task through
 * BankCardCheckCancelListener2.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.UploadPicTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see BankCardCheckListener
 */
public class BankCardCheck extends BaseRequester {

	Context context;

	public BankCardCheck(Context context) {
		this.context = context;
	}

	public void checkBankCard(String accountNumber,
			BankCardCheckCallback callback) {
		// This task's constructor takes the listener before the context, the reverse of most tasks
		// here.
		UploadPicTask task = new UploadPicTask(
				new BankCardCheckListener(this, callback), context);
		// The cancel listener is built with this call's task, so cancelling the dialog stops only
		// this request.
		showProgressDialog(context,
				context.getString(R.string.progress_submit),
				new BankCardCheckCancelListener2(this, task));

		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);

		task.execute(userId, token, accountNumber);
	}

}
