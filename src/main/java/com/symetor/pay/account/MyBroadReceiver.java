package com.symetor.pay.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes its pay screen when one of the close broadcasts it is registered for arrives
 * (com.symetor.pay.CLOSE_CCBPAY and the others).
 */
public class MyBroadReceiver extends BroadcastReceiver {
	private final Activity activity;

	/**
	 * Each pay screen registers its own receiver, so a broadcast closes only the screens listening
	 * for it.
	 */
	public MyBroadReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The screens unregister in finish(), so finish runs only once.
		if (!activity.isFinishing()) {
			activity.finish();
		}
	}
}
