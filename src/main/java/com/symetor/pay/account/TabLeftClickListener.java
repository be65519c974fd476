/*
 * Switches the history screen to the account tab and highlights its label, then shows the list
 * container and reloads the accounts.
 */
package com.symetor.pay.account;

import android.view.View;

/** Shows the account tab. */
class TabLeftClickListener implements View.OnClickListener {
	private final AccountPayHistoryActivity activity;

	TabLeftClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AccountPayHistoryActivity.selectLeftTab(activity);
		activity.tabButtonLeft.setTextColor(0xff000000);
		activity.tabButtonRight.setTextColor(0xff888888);
		// The delete button belongs to the history tab only.
		activity.menuButton.setVisibility(View.GONE);
		AccountPayHistoryActivity.showContent(activity, activity.listContainer, 0);
		activity.refreshAccountList();
	}
}
