/*
 * Continues the confirmation chain once a pay tool is known. It caches the tool if none is cached,
 * then checks the "userAuth" preference. It either shows the cancel-binding step or requests
 * autopay account info for AccountInfoCallback.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.model.action.AutopayAccInfoRequest;
import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.model.session.AppPreferences;

class PayToolLoadCallback implements PayToolListener {
  final AutoPayConfirmHelper helper;

  PayToolLoadCallback(AutoPayConfirmHelper autoPayConfirmHelper) {
    helper = autoPayConfirmHelper;
  }

  @Override
  public void onPayTool(PayTool payTool) {
    // A tool that is already cached is kept, so a later query result does not replace it.
    if (PayActivity.selectedPayTool == null) {
      PayActivity.selectedPayTool = payTool;
    }

    // Only the exact string "true" counts; a missing or different value shows
    // BindBankCardCancelDialog.
    if (!"true".equals(AppPreferences.getInstance().getStringValue(helper.activity.getApplicationContext(),
        "userAuth"))) {
      helper.showStep(BindBankCardCancelDialog.class, null);
    } else {
      new AutopayAccInfoRequest(helper.activity).queryAutopayAccInfo(helper.accountCallback);
    }
  }
}
