/*
 * Signs in with a login mode and a password through a SignInTask, under a progress dialog that has
 * no cancel listener. LoginResultHandler forwards the reply and closes that dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.SignInTask;
import com.neusoft.ebpp.utils.AppUtils;

public class LoginAction extends BaseRequester{

    private Context context;
    public LoginAction(Context context) {
        this.context = context;
    }

    public void login(String loginmode, String password, LoginListener listener){
        SignInTask signInTask = new SignInTask(new LoginResultHandler(this, listener), context);
        showProgressDialog(context, context.getString(R.string.progress_logining), null);
        // The task receives server URL, login mode and password, in that order.
        signInTask.execute(AppUtils.getServerUrl(), loginmode, password);
    }
}
