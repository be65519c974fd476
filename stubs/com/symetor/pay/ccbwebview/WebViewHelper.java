// Stand-in for the bank pay SDK's WebViewHelper (com.symetor.pay.ccbwebview.WebViewHelper): the
// confirm screen only constructs it; it keeps the context it is given.
package com.symetor.pay.ccbwebview;

import android.content.Context;

public class WebViewHelper {
	private final Context context;

	public WebViewHelper(Context context) {
		this.context = context;
	}
}
