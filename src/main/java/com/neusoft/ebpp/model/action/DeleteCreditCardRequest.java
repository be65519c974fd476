/*
 * Deletes a credit card by number through the generic PostRequestTask, naming the endpoint path
 * and sending the number as the only map entry.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PostRequestTask;

import java.util.TreeMap;

public class DeleteCreditCardRequest extends BaseRequester {
    DeleteCreditCardCallback callback;
    Context context;

    public DeleteCreditCardRequest(Context context) {
        this.context = context;
    }

    public void deleteCreditCard(String cardNo, DeleteCreditCardCallback callback) {
        this.callback = callback;
        PostRequestTask task = new PostRequestTask(context, new DeleteCreditCardListener(this), "v1/deleteCreditCardByCardNo");
        showProgressDialog(context, context.getString(R.string.progress_loading), new DeleteCreditCardCancelListener(this, task));
        // Unlike the String array tasks, no common parameter or token is added here.
        TreeMap<String, Object> params = new TreeMap();
        params.put("cardNo", cardNo);
        // The map is passed as a one-element array.
        task.execute(new TreeMap[]{params});
    }
}
