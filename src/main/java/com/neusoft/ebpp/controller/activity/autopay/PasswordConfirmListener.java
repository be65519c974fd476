/*
 * Confirms the password step once the dialog's six-character check passes. The trimmed password is
 * sent to the confirm helper's listener under the dialog's tag, and then the dialog closes. A
 * failed check leaves the dialog open with the field error shown.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.view.View;

class PasswordConfirmListener implements View.OnClickListener {
    final AutopayPasswordDialog dialog;

    PasswordConfirmListener(AutopayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 验证表单数据
        if (dialog.isPasswordValid()) {
            Bundle b = new Bundle();
            b.putString("KEY_PAY_PASSWORD", dialog.passwordEdit.getText().toString().trim());
            dialog.confirmHelper.listener.resolveKey(dialog.getTag(), b);
            dialog.dismiss();
        }
    }
}
