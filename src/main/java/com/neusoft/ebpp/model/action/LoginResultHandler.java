/*
 * Forwards every sign-in reply to the caller without checking its status, so the listener must
 * handle errors and null replies itself; the dialog is closed afterwards.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.SignInCallback;

class LoginResultHandler implements SignInCallback {

    final LoginAction owner;
    private final LoginListener callback;

    LoginResultHandler(LoginAction owner, LoginListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSignInResult(JsonResponse response) {
        if (callback != null)
            callback.onResult(response);
        owner.dismissProgress();
    }
}
