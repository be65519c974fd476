/*
 * Routes the account-info result of the autopay confirmation chain to the next step: a non-null
 * account entity opens the password dialog with that entity as its argument, and null opens the
 * card-binding dialog with none.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.action.AutopayAccInfoCallback;
import com.neusoft.ebpp.model.entity.AutopayAccInfoEntity;

class AccountInfoCallback implements AutopayAccInfoCallback {
  final AutoPayConfirmHelper helper;

  AccountInfoCallback(AutoPayConfirmHelper autoPayConfirmHelper) {
    helper = autoPayConfirmHelper;
  }

  @Override
  public void onSuccess(AutopayAccInfoEntity value) {
    if (value != null) {
      helper.showStep(AutopayPasswordDialog.class, value);
    } else {
      helper.showStep(BindBankCardDialog.class, null);
    }
  }
}
