/*
 * Starts a mobile info V2 query: stores the callback for JsonListener, sends the common parameter,
 * saved token and mobile number, shows a dialog wired to cancel the task, and runs it.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.MobileInfoV2Task;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class JsonRequest extends BaseRequester {
    JsonCallback callback;
    /**
     * Private here, unlike the sibling requests, since no listener reads it.
     */
    private Context context;

    public JsonRequest(Context context) {
        this.context = context;
    }

    public void queryJson(String mobileNumber, JsonCallback callback) {
        this.callback = callback;
        String[] params = {AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context), mobileNumber};
        MobileInfoV2Task task = new MobileInfoV2Task(new JsonListener(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new JsonCancelListener(this, task));
        task.execute(params);
    }
}
