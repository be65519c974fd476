/*
 * Decides how an activity gets to the add-bank-card screen. checkCardAuth opens it at once when
 * the stored userAuth preference reads "true" and otherwise first shows a reminder dialog whose
 * confirm button opens it; checkFfbAuth always shows its own dialog first. In each case the screen
 * is started for a result with the caller's request code, so the outcome returns to that
 * activity's onActivityResult.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.session.AppPreferences;

public class BankCardAuthHelper {

    public static void checkCardAuth(final int requestCode, Activity activity) {
        BankCardAuthHelper helper = new BankCardAuthHelper();

        // Any stored value other than exactly "true" takes the dialog path.
        if(AppPreferences.getInstance().getStringValue(activity, "userAuth").equals("true")){
            helper.startAddBankCard(requestCode, activity);
        }else{
            helper.showCardAuthDialog(activity, requestCode);
        }
    }

    //添加银行卡授权  (个人信息补全)
    private void showCardAuthDialog(Activity activity,final int requestCode) {
        AlertPopupDialog dialog = new AlertPopupDialog(activity);

        dialog.setTitle(R.string.reminder);
        dialog.setMessage(R.string.auth_info_user_card_info);
        dialog.setPositiveButton(R.string.positive, new BankCardAuthConfirm(this, requestCode, activity));
        dialog.showAt(activity.getWindow().getDecorView());
    }


    public static void checkFfbAuth(final int requestCode, Activity activity) {
        BankCardAuthHelper helper = new BankCardAuthHelper();
        helper.showFfbAuthDialog(activity, requestCode);
    }

    private void showFfbAuthDialog(Activity activity,final int requestCode) {
        AlertPopupDialog dialog = new AlertPopupDialog(activity);

        dialog.setTitle(R.string.ffb_user_auth);
        dialog.setMessage(R.string.add_bank_card_auth);
        dialog.setPositiveButton(R.string.positive, new FfbAuthConfirm(this, requestCode, activity));
        dialog.showAt(activity.getWindow().getDecorView());
    }

    final void startAddBankCard(final int requestCode, Activity activity) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        // The card-type extra comes from the static PayActivity.selectedPayTool, which must
        // already be set when this runs.
        intent.putExtra("supportBankCardType", PayActivity.selectedPayTool.getSupportBankCardType());
        activity.startActivityForResult(intent, requestCode);
    }

}
