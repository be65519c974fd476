// Stand-in for the scanner library's InactivityTimer
// (com.shfft.android_scanner.decoding.InactivityTimer): the members QRCodeCaptureActivity calls.
// It closes the scan screen after five minutes, unless shutdown() is called first.
package com.shfft.android_scanner.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer {
	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finisher;

	public InactivityTimer(final Activity activity) {
		finisher = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finisher);
	}
}
