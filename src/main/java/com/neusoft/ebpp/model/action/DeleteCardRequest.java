/*
 * Deletes a card by running a RemoveBillClassTask with the app id, the stored token and the card
 * number. Its reply goes to DeleteCardHandler.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.RemoveBillClassTask;
import com.neusoft.ebpp.utils.AppUtils;

public class DeleteCardRequest extends BaseRequester {


    Context context;
    /**
     * Package-visible for DeleteCardHandler; each deleteCard call overwrites it.
     */
    DeleteCardListener listener;

    public DeleteCardRequest(Context context) {
        this.context = context;
    }


    public void deleteCard(String cardNo, DeleteCardListener listener) {
        this.listener = listener;
        String[] params = {AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), cardNo};
        RemoveBillClassTask task = new RemoveBillClassTask(new DeleteCardHandler(this), context);
        // A null cancel listener means the dialog offers no way to stop the task.
        showProgressDialog(context, context.getString(R.string.progress_loading), null);
        task.execute(params);
    }
}
