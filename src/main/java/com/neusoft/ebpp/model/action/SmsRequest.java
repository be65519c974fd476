/*
 * Requests an SMS verification code through an ApplyValcodeTask. The reply goes to
 * TailNumResponseHandler, and a cancellable dialog can stop the task through
 * SimpleTaskCancelListener. Whether the stored login token is sent depends on the action.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ApplyValcodeTask;
import com.neusoft.ebpp.utils.AppUtils;

public class SmsRequest extends BaseRequester {


    /**
     * Package-visible so the response handler can reach the caller's StringCallback.
     */
    StringCallback listener;
    Context context;

    public SmsRequest(Context context) {
        this.context = context;
    }

    public void sendSms(String action, String mobile, String mode, StringCallback listener) {
        this.listener = listener;
        String token;

        // Password recovery and sign-up are requested without a login token
        if ("findPwd".equalsIgnoreCase(action) || "signup".equalsIgnoreCase(action)) {
            token = "";
        } else {
            token = AppPreferences.getInstance().getToken(context);
        }

        // Argument order is app id, token, mobile, action, the literal "v1", then mode.
        String[] args = {AppUtils.getAppId(), token, mobile, action, "v1", mode};
        ApplyValcodeTask task = new ApplyValcodeTask(new TailNumResponseHandler(this), context);
        showProgressDialog(context, context.getString(R.string.progress_send_sms),
                new SimpleTaskCancelListener(this, task));
        task.execute(args);

    }

}
