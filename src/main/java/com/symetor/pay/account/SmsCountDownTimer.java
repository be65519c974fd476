/*
 * Ticks once a second and writes the whole seconds left into the countdown button's text.
 */
package com.symetor.pay.account;

import android.os.CountDownTimer;

import com.symetor.pay.constants.StringConstants;

/** Shows the seconds left for the SMS code on the confirm screen's countdown button. */
class SmsCountDownTimer extends CountDownTimer {
	private final AccountPayConfirmActivity activity;

	SmsCountDownTimer(AccountPayConfirmActivity activity, int millis) {
		super(millis, 1000);
		this.activity = activity;
	}

	private void show(long seconds) {
		activity.countdownButton.setText(StringConstants.COUNTDOWN_PREFIX + seconds + StringConstants.COUNTDOWN_SUFFIX);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Stops the countdown once the screen is closing, so a finishing screen's button is not
		// written.
		if (activity.isFinishing()) {
			cancel();
			return;
		}
		// Rounds up: 59500 ms left shows 60 and 1 ms shows 1, so 0 appears only from onFinish.
		show((millisUntilFinished + 999) / 1000);
	}

	@Override
	public void onFinish() {
		show(0);
	}
}
