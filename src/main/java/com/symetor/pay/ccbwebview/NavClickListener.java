package com.symetor.pay.ccbwebview;

import android.view.View;

/** The tool bar's buttons, told apart by their ids: 1 back, 2 forward, 3 reload. */
class NavClickListener implements View.OnClickListener {
	private final CCBWebviewActivity activity;

	NavClickListener(CCBWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The ids are given when the buttons are built; other ids do nothing. Back and forward do
		// nothing at the ends of the history.
		switch (v.getId()) {
		case 1:
			if (activity.webView.canGoBack()) {
				activity.webView.goBack();
			}
			break;
		case 2:
			if (activity.webView.canGoForward()) {
				activity.webView.goForward();
			}
			break;
		case 3:
			activity.webView.reload();
			break;
		}
	}
}
