/*
 * Marks every history row to match the select-all box's state after the click.
 */
package com.symetor.pay.account;

import android.view.View;

/** Selects or clears every account of the history tab. */
class CheckBoxClickListener implements View.OnClickListener {
	private final AccountPayHistoryActivity activity;

	CheckBoxClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean all = activity.checkBox.isChecked();
		activity.historyAdapter.setAllChecked(all);
		// Clearing all leaves nothing to delete, so the button follows the box.
		activity.menuButton.setEnabled(all);
	}
}
