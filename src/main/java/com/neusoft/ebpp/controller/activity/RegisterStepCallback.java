/*
 * Starts the countdown on the registration screen when the callback delivers a string. The string
 * itself is not read.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.StringCallback;

class RegisterStepCallback implements StringCallback {
	final RegisterActivity registerActivity;

	RegisterStepCallback(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onValue(String value) {
		registerActivity.startCountdown();
	}
}
