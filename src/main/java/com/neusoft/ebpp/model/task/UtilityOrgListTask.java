/*
 * Downloads the utility organisation lists with a signed POST on a worker thread. A successful
 * reply replaces the stored organisations, and the raw JSON goes to a UtilityOrgListCallback on
 * the main thread. The database write happens in doInBackground, before delivery. Errors in the
 * request, parsing or saving are logged and the callback receives null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class UtilityOrgListTask extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private UtilityOrgListCallback listener;
	
	public UtilityOrgListTask(UtilityOrgListCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryUtilityOrgList(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject bJsonObj) {
		deliverResult(bJsonObj);
	}
	
	/**
	 * Only timestamp and token are sent. The reply is returned even when it reports failure, in
	 * which case nothing is saved.
	 */
	protected JSONObject queryUtilityOrgList(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/getUtilityOrgList", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);

            saveUtilityOrgs(new JsonResponse(jsonObj));
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}
	
	protected void deliverResult(JSONObject jsonObj) {
		if (listener != null) listener.onResult(jsonObj);
	}

    /**
     * Merges the water, power and gas lists, in that order, and replaces all stored organisations
     * with the result. A null list is skipped, so if all three are null, replaceAll receives an
     * empty list.
     */
    private void saveUtilityOrgs(JsonResponse response) {
        if (response == null || !response.isSuccess()) return;

        ArrayList<OrgEntity> waterList = response.getNonEmptyList(
                "waterList", new OrgEntity());
        ArrayList<OrgEntity> powerList = response.getNonEmptyList(
                "powerList", new OrgEntity());
        ArrayList<OrgEntity> gasList = response.getNonEmptyList(
                "gasList", new OrgEntity());

        List<OrgEntity> orgs = new ArrayList<OrgEntity>();
        if(waterList!=null) orgs.addAll(waterList);
        if(powerList!=null) orgs.addAll(powerList);
        if(gasList!=null) orgs.addAll(gasList);

        new OrgDao(context).replaceAll(orgs);
    }
}
