/*
 * Submits a FindPwdTask with the common parameter, user name, caller-supplied token and created
 * question, in that order, after showing a dialog wired to cancel the task.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.FindPwdTask;
import com.neusoft.ebpp.utils.AppUtils;

public class SubmitChooseRequest extends BaseRequester {
    Context context;

    public SubmitChooseRequest(Context context) {
        this.context = context;
    }

    public void submitChoose(String userName, String token, String createdQuestion, SubmitChooseCallback callback) {
        FindPwdTask task = new FindPwdTask(new SubmitChooseListener(this, callback), context);
        showProgressDialog(context, context.getString(R.string.progress_submit_choose), new SubmitChooseCancelListener(this, task));
        // The token comes from the caller, not from AppPreferences as in the other requests.
        task.execute(new String[]{AppUtils.getCommonParam(), userName, token, createdQuestion});
    }
}
