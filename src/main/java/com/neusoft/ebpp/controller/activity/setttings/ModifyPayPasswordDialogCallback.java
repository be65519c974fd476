/*
 * Handles the confirm button of the pay password success dialog by dismissing the dialog and then
 * finishing the ModifyPayPasswordActivity it holds.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.AlertActionListener;

class ModifyPayPasswordDialogCallback implements AlertActionListener {
	final ModifyPayPasswordActivity activity;

	ModifyPayPasswordDialogCallback(ModifyPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(AlertPopupDialog dialog) {
		dialog.dismiss();
		activity.finish();
	}
}
