/*
 * Starts a card-list task with the app id and stored token as its two string parameters. The reply
 * goes through AccountResultCallback to the caller's listener, and no progress dialog is shown for
 * this request.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.FftCardListTask;
import com.neusoft.ebpp.utils.AppUtils;

public class AccountRequester extends BaseRequester {
    Context context;

    public AccountRequester(Context context) {
        this.context = context;
    }

    public void fetchAccount(AccountResultListener listener) {
        new FftCardListTask(context, new AccountResultCallback(this, listener)).execute(new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context)});
    }
}
