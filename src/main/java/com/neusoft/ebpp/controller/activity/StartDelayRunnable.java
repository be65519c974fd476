/*
 * Runnable that, when run, calls the start screen's goToLogin.
 */
package com.neusoft.ebpp.controller.activity;

class StartDelayRunnable implements Runnable {
	final StartActivity startActivity;

	StartDelayRunnable(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public void run() {
		startActivity.goToLogin();
	}
}
