/*
 * Alert action after a card password change; it closes the alert and empties the old, new and
 * confirm password fields, leaving the card field as it is.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class ModifyCardPasswordDismissAction implements AlertActionListener {
    final ModifyCardPasswordActivity activity;

    ModifyCardPasswordDismissAction(ModifyCardPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();

        activity.oldPwdEdit.setText("");
        activity.newPwdEdit.setText("");
        activity.confirmPwdEdit.setText("");
    }
}
