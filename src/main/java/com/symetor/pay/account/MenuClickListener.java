/*
 * Removes every checked account id from the store, then resets the select-all box and the delete
 * button and refreshes both tabs.
 */
package com.symetor.pay.account;

import android.view.View;

/** Deletes the accounts selected on the history tab from the device. */
class MenuClickListener implements View.OnClickListener {
	private final AccountPayHistoryActivity activity;

	MenuClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (long id : activity.historyAdapter.getCheckedIds()) {
			activity.accountStore.remove(id);
		}
		activity.checkBox.setChecked(false);
		activity.menuButton.setEnabled(false);
		activity.refreshAccountList();
		activity.refreshHistoryView();
	}
}
