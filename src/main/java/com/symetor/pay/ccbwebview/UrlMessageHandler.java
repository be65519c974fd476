package com.symetor.pay.ccbwebview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Page load messages from PageWebViewClient: the progress shows while a page loads, and the back
 * and forward buttons follow the page history once it has loaded.
 */
class UrlMessageHandler extends Handler {
	static final int PAGE_STARTED = 0;
	static final int PAGE_FINISHED = 1;

	private final CCBWebviewActivity activity;

	UrlMessageHandler(CCBWebviewActivity activity) {
		// The main looper, so the views can be touched whichever thread sends the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case PAGE_STARTED:
			activity.loading = true;
			activity.progressBar.setVisibility(View.VISIBLE);
			break;
		case PAGE_FINISHED:
			activity.loading = false;
			activity.progressBar.setVisibility(View.GONE);
			// Checked once loading ends, when the page history includes the new page.
			activity.goBackButton.setEnabled(activity.webView.canGoBack());
			activity.goForwardButton.setEnabled(activity.webView.canGoForward());
			break;
		}
	}
}
