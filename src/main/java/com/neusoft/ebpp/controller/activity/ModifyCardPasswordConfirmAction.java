/*
 * Confirm action for the card picker. It copies the wheel's selected item into cardEdit, clears
 * the field's error and closes the popup.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class ModifyCardPasswordConfirmAction implements SimpleWheelCallback {
    private final SimpleWheelPopup dialog;

    final ModifyCardPasswordActivity activity;

    ModifyCardPasswordConfirmAction(ModifyCardPasswordActivity activity, SimpleWheelPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPicked(SimpleWheelPopup dialog) {
        activity.cardEdit.setString(this.dialog.getSelectedItem());
        // Clearing the error removes any earlier validation message now that a card has been
        // chosen.
        activity.cardEdit.setError(null);

        this.dialog.dismiss();
    }
}
