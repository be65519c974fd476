/*
 * Handles the server's answer on whether a phone number is already registered. No answer shows a
 * toast. An existing number puts an error on the phone field and focuses it. A new number goes on
 * to request the sign-up code.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.action.CheckMobileListener;
import com.neusoft.ebpp.utils.AppUtils;

class MobileExistenceCheckCallback implements CheckMobileListener {
	final RegisterActivity registerActivity;

	MobileExistenceCheckCallback(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public void onResult(JsonResponse json) {
		// A Boolean rather than a boolean lets a missing "exists" field show up as null.
		Boolean exists = json.getBoolean("exists");
		if (exists == null) {
			AppUtils.showToast(registerActivity, R.string.no_result);
		} else {
			if (exists.booleanValue()) {
				registerActivity.phoneEdit.setError(registerActivity
						.getString(R.string.mobile_exist));
				registerActivity.phoneEdit.requestFocus();
			} else
				registerActivity.requestSignupCode();
		}
	}
}
