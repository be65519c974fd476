package com.symetor.pay.ccbwebview;

import android.view.View;

/** The title bar's button: closes the web page screen. */
class MenuClickListener implements View.OnClickListener {
	private final CCBWebviewActivity activity;

	MenuClickListener(CCBWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Closes the whole screen, not one page back.
		activity.finish();
	}
}
