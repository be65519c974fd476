package com.symetor.pay.account;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/** Takes the tapped account as the account to pay from and goes back to the input. */
class AccountItemClickListener implements AdapterView.OnItemClickListener {
	private final AccountPayHistoryActivity activity;

	AccountItemClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The no-account row is only a label.
		if (activity.placeholderShown) {
			return;
		}
		// Rows are maps holding the account under "account". Only that one pending value is set,
		// replacing any earlier values.
		Map row = (Map) parent.getItemAtPosition(position);
		AccountPayInputActivity.setPendingValues((String) row.get("account"));
		activity.finish();
	}
}
