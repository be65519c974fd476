/*
 * Starts an autopay status check for a card and privilege number by running a ReadMessageTask. Its
 * reply goes to AutopayStatusHandler, which reads listener through the back-reference. No progress
 * dialog is shown.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ReadMessageTask;
import com.neusoft.ebpp.utils.AppUtils;

public class AutopayStatusRequest extends BaseRequester {

    /**
     * Package-visible so AutopayStatusHandler can reach it; each call to checkAutopayStatus
     * replaces it.
     */
    AutopayStatusListener listener;
    private Context context;

    public AutopayStatusRequest(Context context) {
        this.context = context;
    }

    public void checkAutopayStatus(String cardNo, String privilegeNo, AutopayStatusListener listener) {
        this.listener = listener;
        // Task argument order is app id, stored login token, card number, privilege number.
        String[] params = {AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), cardNo, privilegeNo};
        new ReadMessageTask(new AutopayStatusHandler(this), context).execute(params);
    }
}
