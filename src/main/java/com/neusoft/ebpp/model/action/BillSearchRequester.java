/*
 * Runs a bill query with the app id, stored token and five caller-supplied values, behind a search
 * progress dialog that can cancel the task. The bills are reported through
 * BillSearchResultCallback.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BillQueryTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BillSearchRequester extends BaseRequester {
    Context context;
    BillListCallback listener6;

    public BillSearchRequester(Context context) {
        this.context = context;
    }

    /**
     * info must hold at least five values; fewer throws ArrayIndexOutOfBoundsException, and extra
     * ones are ignored. The values are sent in the order given, after the app id and token.
     */
    public void searchBills(BillListCallback listener, String... info) {
        this.listener6 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context),
                info[0], info[1], info[2], info[3], info[4]};
        BillQueryTask task = new BillQueryTask(new BillSearchResultCallback(this), context);
        showProgressDialog(context, context.getString(R.string.progress_search_bill),
                new BillSearchCancelListener2(this, task));

        task.execute(params);

    }
}
