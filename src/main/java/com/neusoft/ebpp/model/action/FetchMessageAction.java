/*
 * Pulls a message for the current session in the background, sending the server URL and token. No
 * progress dialog is shown, and FetchMessageHandler passes a successful result to the stored
 * listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.PullMessageTask;
import com.neusoft.ebpp.utils.AppUtils;

public class FetchMessageAction extends BaseRequester {

    private Context context;
    /**
     * Read by the handler through this action once the pull finishes.
     */
    MessageListener listener16;

    public FetchMessageAction(Context context) {
        this.context = context;
    }

    public void fetchMessage(MessageListener listener) {
        this.listener16 = listener;
        final String[] parameters = {
                AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context) };

        // No dialog is opened here, which is why the handler never calls dismissProgress.
        new PullMessageTask(new FetchMessageHandler(FetchMessageAction.this), context).execute(parameters);

    }
}
