/*
 * Positive button of the rename dialog. It checks the typed bill name and, if there is one, sends
 * it through modifyBillName for this authorization.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.text.TextUtils;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.CustomDialog;
import com.neusoft.ebpp.customize.DialogActionListener;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.utils.AppUtils;

class ModifyNameConfirmListener implements DialogActionListener {
    private final EditText nameEdit;
    private final AutopayAuthEntity entity;
    private final CustomDialog dialog;

    ModifyNameConfirmListener(AutopaySettingFragment owner, EditText nameEdit, AutopayAuthEntity entity, CustomDialog dialog) {
        this.owner = owner;
        this.nameEdit = nameEdit;
        this.entity = entity;
        this.dialog = dialog;
    }

    final AutopaySettingFragment owner;

    @Override
    public void onAction() {
        // An empty name shows a toast and leaves the dialog open. The text is not trimmed, so a
        // name of only spaces passes the check and is sent.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            AppUtils.showToast(owner.getActivity(), R.string.ple_input_bill_name);
        } else {
            owner.modifyBillName(entity.getSeqNo(), nameEdit.getText().toString(), entity.getIsNew());
            dialog.dismiss();
        }
    }
}
