/*
 * Switches to the history tab and highlights its label, then shows the bottom container and
 * refreshes the history view.
 */
package com.symetor.pay.account;

import android.view.View;

/** Shows the history tab, with its delete button when there are accounts. */
class TabRightClickListener implements View.OnClickListener {
	private final AccountPayHistoryActivity activity;

	TabRightClickListener(AccountPayHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AccountPayHistoryActivity.selectRightTab(activity);
		activity.tabButtonLeft.setTextColor(0xff888888);
		activity.tabButtonRight.setTextColor(0xff000000);
		AccountPayHistoryActivity.showContent(activity, activity.bottomContainer, 1);
		activity.refreshHistoryView();
		// When hasAccounts is false, the button's visibility is left as it was; the account tab
		// leaves it gone.
		if (activity.hasAccounts) {
			activity.menuButton.setVisibility(View.VISIBLE);
		}
	}
}
