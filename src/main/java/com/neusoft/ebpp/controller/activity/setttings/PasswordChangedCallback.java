/*
 * Carries completion of the login password request back to the screen: onDone opens the success
 * dialog on the ModifyPasswordActivity it was created with.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import com.neusoft.ebpp.model.action.ModifyLoginPasswordListener;

class PasswordChangedCallback implements ModifyLoginPasswordListener {

	final ModifyPasswordActivity activity;

	PasswordChangedCallback(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		//密码修改成功后弹出提示框
		activity.showSuccessDialog();
	}
}
