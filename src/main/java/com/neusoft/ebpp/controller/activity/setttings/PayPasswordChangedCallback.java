/*
 * Carries completion of the pay password request back to ModifyPayPasswordActivity, whose
 * showSuccessDialog runs on onDone.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import com.neusoft.ebpp.model.action.ModifyPayPasswordListener;

class PayPasswordChangedCallback implements ModifyPayPasswordListener {

	final ModifyPayPasswordActivity activity;

	PayPasswordChangedCallback(ModifyPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		activity.showSuccessDialog();
	}
}
