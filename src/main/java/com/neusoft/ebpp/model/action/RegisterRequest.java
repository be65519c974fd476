/*
 * Registers a card by passing the caller's argument array straight to a SignUpTask. A cancellable
 * progress dialog is shown meanwhile.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.SignUpTask;

public class RegisterRequest extends BaseRequester {


    Context context;

    public RegisterRequest(Context context) {
        this.context = context;
    }

    public void registerCard(String[] cardInfo, RegisterListener listener) {
        SignUpTask task = new SignUpTask(context, new RegisterHandler(this, listener));
        showProgressDialog(context, context.getString(R.string.progress_registing),
                new RegisterCancelListener(this, task));
        // No app id or token is added, so cardInfo must already hold every value the task expects,
        // in its order.
        task.execute(cardInfo);
    }
}
