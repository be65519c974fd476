/*
 * Opens the web page screen on the agreement: it sets the title through the screen's static setter
 * before starting it and passes the pay info store's url as the "url" extra.
 */
package com.symetor.pay.account;

import android.content.Intent;
import android.view.View;

import com.symetor.pay.ccbwebview.CCBWebviewActivity;
import com.symetor.pay.constants.StringConstants;

/** Opens the agreement page (the config's url) in the bank's web page screen. */
class HtmlLinkClickListener implements View.OnClickListener {
	private final AccountPayConfirmActivity activity;

	HtmlLinkClickListener(AccountPayConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CCBWebviewActivity.setPageTitle(StringConstants.LINK_TEXT);
		Intent intent = new Intent(activity.context, CCBWebviewActivity.class);
		intent.putExtra("url", activity.payInfoStore.getUrl());
		activity.startActivity(intent);
	}
}
