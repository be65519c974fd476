/*
 * Positive button of the cancel dialog. It passes the typed payment password and this
 * authorization to submitAutopayAuth, whose callback reloads the list.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.text.TextUtils;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.CustomDialog;
import com.neusoft.ebpp.customize.DialogActionListener;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.utils.AppUtils;

class PayPwdConfirmListener implements DialogActionListener {
    final AutopaySettingFragment owner;
    private final EditText pwdEdit;
    private final AutopayAuthEntity entity;
    private final CustomDialog dialog;

    PayPwdConfirmListener(AutopaySettingFragment owner, EditText pwdEdit, AutopayAuthEntity entity, CustomDialog dialog) {
        this.owner = owner;
        this.pwdEdit = pwdEdit;
        this.entity = entity;
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        // An empty password shows a toast and keeps the dialog open. Only a non-empty one is
        // submitted, and then the dialog is dismissed.
        if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
            AppUtils.showToast(owner.getActivity(), R.string.ple_input_pay_pwd);
        } else {
            owner.submitAutopayAuth(entity, pwdEdit.getText().toString());
            dialog.dismiss();
        }
    }
}
