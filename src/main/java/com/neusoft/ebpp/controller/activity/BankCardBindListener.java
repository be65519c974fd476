/*
 * Handles a successful card-binding response by recording the holder name and the authenticated
 * flag in app preferences. It then returns the bound card to whoever opened the add-card screen,
 * as an OK result.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.ebpp.model.action.PaymentCallback2;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;

class BankCardBindListener implements PaymentCallback2 {
    final AddBankCardActivity activity;

    BankCardBindListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse payResult) {
        String userAuth = AppPreferences.getInstance().getStringValue(this.activity, "userAuth");
        boolean equals = userAuth.equals("true");
        // The holder name is saved as realname only when userAuth is not already "true", so a
        // later bind never overwrites the first name stored.
        if (!equals){
            AppPreferences.getInstance().saveStringValue(activity, "realname", this.activity.etHolderName.getText().toString());
        }
        AppPreferences.getInstance().saveStringValue(activity, "userAuth", "true");
        BankCard bankCardBound = payResult.getObject("bankCard", new BankCard());
        Intent data = new Intent();
        data.putExtra("bankCard", bankCardBound);
        // The caller receives the card under the "bankCard" extra, and the finish() call right
        // after closes the add-card screen.
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
