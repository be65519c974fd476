/*
 * Runs once the verification code is accepted and a token comes back. It caches the token, the
 * trimmed code and the trimmed phone number in app preferences, then opens the activation screen
 * with the trimmed password in a bundle. The cached phonenumber is what
 * ActivationSuccessLoginHandler later reads as the username.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.model.action.TokenCallback2;
import com.neusoft.ebpp.model.session.AppPreferences;

class ValcodeVerifiedCallback implements TokenCallback2 {
	final RegisterActivity registerActivity;

	ValcodeVerifiedCallback(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onToken(String token) {
		AppPreferences.getInstance().putCachedValue("valcodeToken", token);
		AppPreferences.getInstance().putCachedValue("valcode",
				registerActivity.valCodeEdit.getText().toString().trim());
		AppPreferences.getInstance().putCachedValue("phonenumber",
				registerActivity.phoneEdit.getText().toString().trim());
		Intent intent = new Intent(registerActivity,
				ActivateFFBActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("password", registerActivity.passwordEdit
				.getText().toString().trim());
		intent.putExtras(bundle);
		registerActivity.startActivity(intent);
	}
}
