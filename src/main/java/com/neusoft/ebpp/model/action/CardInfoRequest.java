/*
 * Fetches the current user's card list by posting to the v1/queryCardInfoByUserId endpoint. It
 * shows a cancellable dialog and runs a PostRequestTask whose reply goes to CardInfoHandler.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PostRequestTask;

import java.util.TreeMap;

public class CardInfoRequest extends BaseRequester {

    Context context;
    CardInfoListener listener;

    public CardInfoRequest(Context context) {
        this.context = context;
    }

    public void queryCardInfos(CardInfoListener listener) {
        this.listener = listener;
        // The endpoint path is relative; the task receives it along with the handler.
        PostRequestTask task = new PostRequestTask(context, new CardInfoHandler(this), "v1/queryCardInfoByUserId");
        showProgressDialog(context, context.getString(R.string.progress_loading),
                new CardInfoCancelListener(this, task));
        // The cast makes null the varargs array itself, so the task receives no parameter maps at
        // all rather than an array holding a single null.
        task.execute((TreeMap[]) null);
    }
}
