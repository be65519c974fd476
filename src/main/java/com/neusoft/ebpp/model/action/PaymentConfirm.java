/*
 * Confirms a payment. confirmPayment shows a cancellable submit dialog and runs a
 * VerifyIdentityTask with the user id, stored token, pay password and pay amount.
 * PaymentConfirmListener turns the reply into a callback, a token-expired action or a message,
 * then closes the dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.VerifyIdentityTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see PaymentConfirmListener
 */
public class PaymentConfirm extends BaseRequester {

	Context context;

	public PaymentConfirm(Context context) {
		this.context = context;
	}

	public void confirmPayment(String payPassword, String payAmount, PaymentConfirmCallback callback) {
		VerifyIdentityTask task = new VerifyIdentityTask(
				context, new PaymentConfirmListener(this, callback));
		showProgressDialog(
				context,
				context.getString(R.string.progress_submit),
				new PaymentConfirmCancelListener(this, task));
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		// The amount travels as the caller's string, passed through unchanged.
		task.execute(userId, token, payPassword, payAmount);
	}

}
