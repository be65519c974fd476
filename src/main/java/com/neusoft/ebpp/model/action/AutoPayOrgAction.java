/*
 * Requests an organisation list for a type code through OrgSearchFilterTask behind a cancellable
 * progress dialog, and keeps the organisation and search-item lists parsed from a successful
 * response. listener4 holds the caller's callback for the result handler created in
 * loadAutoPayOrgs, and getSearchItemsForOrg joins the two stored lists by organisation id.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.OrgSearchFilterTask;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoPayOrgAction extends BaseRequester {
    private static final String TAG = "ListAutoPayOrgAction";

    Context context;
    /**
     * Both lists stay null until parseResponse sees a successful response; a failed or null
     * response leaves earlier values in place.
     */
    private List<OrgEntity> orgList;
    private List<SearchItemEntity> searchItemList;

    CompletionCallback listener4;

    public AutoPayOrgAction(Context context) {
        this.context = context;
    }

    /**
     * Fills orgList and searchItemList from the "orgList" and "searchItemList" keys only when
     * result is non-null and reports success; otherwise nothing changes.
     */
    void parseResponse(JsonResponse result) {
        if (result != null) {
            if (result.isSuccess()) {
                orgList = result.getNonEmptyList("orgList", new OrgEntity());
                searchItemList = result.getNonEmptyList("searchItemList",
                        new SearchItemEntity());
            }
        }
    }

    public List<OrgEntity> getOrgList() {
        return orgList;
    }

    /**
     * Builds a new list of the search items whose orgIdAlias equals the org's id, skipping items
     * of search type "2"; for example, items (A,"1"), (A,"2") and (B,"1") with org id A give only
     * (A,"1"). searchItemList must already be filled by a successful parseResponse.
     */
    public List<SearchItemEntity> getSearchItemsForOrg(OrgEntity org) {
        List<SearchItemEntity> list = new ArrayList<SearchItemEntity>();

        for (SearchItemEntity item : searchItemList) {
            if (item.getOrgIdAlias().equals(org.getOrgId())
                    && !item.getSearchType().equals("2")) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * Stores the callback in listener4, then sends imei, token and typeCode in that order; the
     * dialog is shown before execute so its cancel listener can cancel this same task.
     */
    public void loadAutoPayOrgs(String typeCode, CompletionCallback callback) {
        listener4 = callback;

        String imei = AppUtils.getImei();
        String token = AppPreferences.getInstance().getToken(context);
        String[] params = new String[]{imei, token, typeCode};
        OrgSearchFilterTask task = new OrgSearchFilterTask(new AutopayResultCallback(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new TaskCancelListener(this, task));
        task.execute(params);
    }
}
