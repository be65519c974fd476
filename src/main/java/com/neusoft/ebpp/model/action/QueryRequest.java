/*
 * Starts a product order query for a mobile number: stores the callback, sends the common
 * parameter, saved token and number, shows a loading dialog and runs the task.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.ProductOrderTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class QueryRequest extends BaseRequester {
    QueryCallback callback;
    Context context;

    public QueryRequest(Context context) {
        this.context = context;
    }

    public void queryData(String mobileNumber, QueryCallback callback) {
        this.callback = callback;
        String[] params = {AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context), mobileNumber};
        ProductOrderTask task = new ProductOrderTask(new QueryListener(this), context);
        // No cancel listener is passed, so this dialog has no hook to cancel the task.
        showProgressDialog(context, context.getString(R.string.progress_loading), null);
        task.execute(params);
    }
}
