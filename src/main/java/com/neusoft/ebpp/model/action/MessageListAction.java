/*
 * Requests a page of messages through MessagePageTask, sending imei, token, title and msgType in
 * that order.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.MessagePageTask;
import com.neusoft.ebpp.utils.AppUtils;

public class MessageListAction extends BaseRequester {
    Context context;
    MessageListListener listener3;

    public MessageListAction(Context context) {
        this.context = context;
    }

    public void loadMessages(MessageListListener listener, String title,
                             String msgType, boolean showProgress) {
        // The listener is kept in listener3, where MessageListCallback reads it; a later call
        // replaces it.
        listener3 = listener;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token, title, msgType};
        // Request with asyntask
        MessagePageTask task = new MessagePageTask(new MessageListCallback(this, showProgress), context);
        // showProgress decides both whether a cancellable dialog appears here and whether
        // MessageListCallback closes one afterwards, so the two stay paired; with false the
        // request runs with no dialog and no cancel listener attached.
        if (showProgress) {
            showProgressDialog(context,
                    context.getString(R.string.progress_loading),
                    new MessageListCancelListener(this, task));
        }
        task.execute(params);
    }
}
