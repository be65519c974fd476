/*
 * After registration succeeds, passes the mobile and password kept on the registration screen to
 * login as the username and password extras.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.model.action.RegisterListener;

class RegisterFFBSuccessHandler implements RegisterListener {
	final RegisterFFBActivity registerFFBActivity;

	RegisterFFBSuccessHandler(RegisterFFBActivity registerFFBActivity) {
		this.registerFFBActivity = registerFFBActivity;
	}

	/**
	 * Sends the new credentials to login. This screen finishes before login starts.
	 */
	@Override
	public void onComplete() {
		Intent intent = new Intent(registerFFBActivity, LoginActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("username", registerFFBActivity.mobile);
		bundle.putString("password", registerFFBActivity.password);
		intent.putExtras(bundle);
		// CLEAR_TOP reuses a login screen already in the back stack and drops the screens above
		// it, instead of stacking a second one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		registerFFBActivity.finish();
		registerFFBActivity.startActivity(intent);
	}
}
