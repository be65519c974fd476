/*
 * Fetches one utility bill by sequence number, with the app id and stored token, behind a search
 * progress dialog whose cancellation cancels the task. The reply goes to ActionJsonHandler, which
 * is handed this requester and so can reach the listener stored here.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.UtilityBillTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BillDetailRequester extends BaseRequester {

    /**
     * Holds the listener of the most recent search.
     */
    SuccessListener listener12;
    Context context;

    public BillDetailRequester(Context context) {
        this.context = context;
    }

    public void searchBillDetail(String seqNo, SuccessListener listener) {
        this.listener12 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), seqNo};
        UtilityBillTask task = new UtilityBillTask(new ActionJsonHandler(this), context);
        showProgressDialog(context, context.getString(R.string.progress_search_bill),
                new ActionCancelListener(this, task));

        task.execute(params);
    }
}
