package com.symetor.pay.account;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.symetor.pay.config.PayConfigRequest;
import com.symetor.pay.constants.StringConstants;
import com.symetor.pay.store.AccountStore;
import com.symetor.pay.util.ViewUtils;

/**
 * Checks the confirm screen's inputs, the first missing one shown as a toast; when they are all
 * there and the bank's pay result says paid, keeps the paying account on the device, closes the
 * input screens and opens the result; an unpaid result is shown and the screen stays.
 */
class ConfirmClickListener implements View.OnClickListener {
	private final AccountPayConfirmActivity activity;

	ConfirmClickListener(AccountPayConfirmActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the first missing input's message, or null when all are there. Account, PIN, the two
	 * extra fields and agreement count only on the open flow; the SMS code always counts.
	 */
	private String check(String account) {
		if (AccountPayConfirmActivity.isOpenFlag()) {
			if (ViewUtils.isEmpty(account)) {
				return StringConstants.INPUT_HINT + StringConstants.ACCOUNT_LABEL;
			}
			// The PIN must be exactly 6 characters long.
			if (activity.pinInput.getText().length() != 6) {
				return StringConstants.INPUT_HINT + StringConstants.PIN_LABEL;
			}
			if (AccountPayConfirmActivity.isAcctType30()) {
				if (activity.firstInput.getText().length() == 0) {
					return StringConstants.INPUT_HINT + StringConstants.FIRST_INPUT_LABEL;
				}
				if (activity.secondInput.getText().length() == 0) {
					return StringConstants.INPUT_HINT + StringConstants.SECOND_INPUT_LABEL;
				}
			}
			if (!activity.agreeCheckBox.isChecked()) {
				return StringConstants.AGREEMENT_REQUIRED_TEXT;
			}
		}
		if (activity.smsCodeInput.getText().length() != StringConstants.CODE_MAX_LENGTH) {
			// The code field's hint doubles as its message.
			return activity.smsCodeInput.getHint().toString();
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		String account = null;
		// On the open flow the account is the typed one. Otherwise it is the first pending value,
		// which may be null.
		if (AccountPayConfirmActivity.isOpenFlag()) {
			account = activity.accountInput.getText().toString().trim();
		} else {
			String[] pending = AccountPayInputActivity.getPendingValues();
			if (pending != null && pending.length > 0) {
				account = pending[0];
			}
		}
		String message = check(account);
		// The pay result is consulted only after the inputs pass, so a missing input is reported
		// first.
		if (message == null && !"Y".equals(PayConfigRequest.getPayResult().optString("SUCCESS"))) {
			message = StringConstants.PAY_FAILED_TEXT;
		}
		if (message != null) {
			Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty account is not stored.
		if (!ViewUtils.isEmpty(account)) {
			new AccountStore(activity.context).add(account);
		}
		AccountPayInputActivity.resetInput(activity.context);
		activity.sendBroadcast(new Intent("com.symetor.pay.CLOSEING_INPUT_CCBPAY"));
		activity.startActivity(new Intent(activity.context, AccountPayResultActivity.class));
		activity.finish();
	}
}
