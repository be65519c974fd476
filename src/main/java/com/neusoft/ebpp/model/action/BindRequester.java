/*
 * Sends a trade history task with the app id, stored token and the two given strings in that
 * order, without a progress dialog. The reply is reported through BindResultCallback to the
 * listener set on the latest call.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.TradeHistoryTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BindRequester extends BaseRequester {
    BindResultListener listener11;
    Context context;

    public BindRequester(Context context) {
        this.context = context;
    }

    public void bindAccount(String first, String second, BindResultListener listener) {
        this.listener11 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(this.context), first, second};
        TradeHistoryTask task = new TradeHistoryTask(new BindResultCallback(this), this.context);
        task.execute(params);
    }
}
