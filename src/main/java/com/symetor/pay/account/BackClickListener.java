/*
 * Finishes the history screen it was built with when its view is clicked.
 */
package com.symetor.pay.account;

import android.view.View;

/** Leaves the history screen. */
class BackClickListener implements View.OnClickListener {
	private final AccountPayHistoryActivity activity;

	BackClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
