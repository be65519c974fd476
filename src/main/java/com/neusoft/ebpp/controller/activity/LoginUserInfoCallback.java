/*
 * Chooses the screen to open after login from the loaded user info: mobile verification first,
 * then pay-password activation, and otherwise MainActivity.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.UserInfoListener;
import com.neusoft.ebpp.model.entity.UserInfoEntity;

class LoginUserInfoCallback implements UserInfoListener {
    final LoginActivity activity;

    LoginUserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoLoaded(UserInfoEntity info) {
        // The checks run in order, so a user with neither mobile auth nor a pay password goes to
        // VerifyMobileActivity, which gets the payPwdSet flag as an extra.
        if (!info.isMobileAuth()) {
            Intent intent = new Intent(activity, VerifyMobileActivity.class);
            intent.putExtra("payPwdSet", info.isPayPwdSet());
            activity.startActivity(intent);
        } else if (!info.isPayPwdSet()) {
            Intent intent = new Intent(activity, ActivateFFBActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }

        // LoginActivity finishes in all three branches, so pressing back does not return to the
        // login screen.
        activity.finish();
    }
}
