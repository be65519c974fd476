/*
 * Fetches the utility organisation list through UtilityOrgListTask in one of two modes that send
 * the same imei and token. syncOrgWithProgress shows a cancellable dialog and reports through
 * OrgSyncActionCallback, which also shows error toasts; syncOrg shows nothing and reports through
 * OrgSyncSilentCallback. Each mode keeps its listener in its own field, so both can be set at
 * once.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.UtilityOrgListTask;
import com.neusoft.ebpp.utils.AppUtils;

public class OrgSyncAction extends BaseRequester {
    Context context;
    OrgSyncDoneListener doneListener;
    OrgSyncCompleteListener completeListener;

    public OrgSyncAction(Context context) {
        this.context = context;
    }

    /**
     * Sync organization information with a progress dialog
     */
    public void syncOrgWithProgress(OrgSyncDoneListener callback) {
        doneListener = callback;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token};
        // Request with asyntask
        UtilityOrgListTask task = new UtilityOrgListTask(new OrgSyncActionCallback(this), context);
        showProgressDialog(context,
                context.getString(R.string.progress_sync_org),
                new OrgSyncCancelListener(this, task));
        task.execute(params);
    }

    /**
     * Sync organization information silently
     */
    public void syncOrg(OrgSyncCompleteListener callback) {
        // No dialog is opened in this mode, and OrgSyncSilentCallback correspondingly never calls
        // dismissProgress.
        completeListener = callback;
        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token};
        UtilityOrgListTask task = new UtilityOrgListTask(new OrgSyncSilentCallback(this), context);
        task.execute(params);
    }
}
