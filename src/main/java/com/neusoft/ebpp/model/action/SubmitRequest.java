/*
 * Submits a caller-built argument array through a SetFfbPwdTask. A non-cancellable progress dialog
 * is shown meanwhile, and the reply goes to SubmitHandler.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.SetFfbPwdTask;

public class SubmitRequest extends BaseRequester {
    Context context;

    public SubmitRequest(Context context) {
        this.context = context;
    }

    public void submitForm(String[] form, SubmitListener listener) {
        SetFfbPwdTask task = new SetFfbPwdTask(context, new SubmitHandler(this, listener));
        // With a null cancel listener, dismissing this dialog does not stop the task.
        showProgressDialog(context, context.getString(R.string.progress_submit), null);
        task.execute(form);
    }
}
