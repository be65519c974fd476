/*
 * Offers two separate submit requests, each behind a cancellable submit dialog. submitOrder runs a
 * VerifyMobileTask with the session token, pay password and OTP value, and reports plain success.
 * submitOrderWithExtra runs a PreVerifyValcodeTask and passes a valcode token to TokenCallback2.
 * Each call builds its own result and cancel listener, so cancelling a dialog targets the task of
 * that same call.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PreVerifyValcodeTask;
import com.neusoft.ebpp.model.task.VerifyMobileTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class OrderSubmit extends BaseRequester {

	Context context;

	public OrderSubmit(Context context) {
		this.context = context;
	}

	public void submitOrder(String payPassword, String otpValue,
			SuccessCallback callback) {

		VerifyMobileTask task = new VerifyMobileTask(
				context, new PlainRequestListener(this, callback));
		showProgressDialog(context,
				context.getString(R.string.progress_submit),
				new PlainTaskCancelListener(this, task));

		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		// Arguments in order: user id, token, pay password, OTP value.
		task.execute(userId, token, payPassword, otpValue);
	}

	public void submitOrderWithExtra(String account, String payPassword,
			String merchantId, TokenCallback2 callback) {
		PreVerifyValcodeTask task = new PreVerifyValcodeTask(
				context, new TokenRequestListener(this, callback));
		// Positions of the execute arguments below are user id, empty token, account, pay
		// password, merchant id, then a fixed literal.
		showProgressDialog(
				context,
				context.getString(R.string.progress_submit),
				new TokenTaskCancelListener(this, task));

		// Sent without a session token.
		task.execute(AppUtils.getUserId(), "", account, payPassword,
				merchantId, "v1");
	}

}
