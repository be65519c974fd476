/*
 * Skip button on the splash screen. It opens login and finishes the splash screen, so back does
 * not return to it.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.view.View;

class SplashSkipListener implements View.OnClickListener {
	final SplashActivity splashActivity;

	SplashSkipListener(SplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}

	@Override
	public void onClick(View view) {
		this.splashActivity.startActivity(new Intent(
				this.splashActivity, LoginActivity.class));
		this.splashActivity.finish();
	}
}
