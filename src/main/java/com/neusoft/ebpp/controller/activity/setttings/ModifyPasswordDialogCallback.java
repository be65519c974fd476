/*
 * Handles the confirm button of the login password success dialog: it dismisses the dialog and
 * then finishes the ModifyPasswordActivity it was given.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.AlertActionListener;

/**
 * 密码修改成功框回调函数
 **/
class ModifyPasswordDialogCallback implements AlertActionListener {
	final ModifyPasswordActivity activity;

	ModifyPasswordDialogCallback(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(AlertPopupDialog dialog) {
		dialog.dismiss();
		activity.finish();
	}
}
