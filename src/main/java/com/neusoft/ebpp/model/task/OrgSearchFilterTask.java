/*
 * Fetches organisations and search-item filters for a product through a signed POST on a worker
 * thread. The raw JSON goes to an OrgSearchFilterCallback on the main thread, or null after a
 * logged error.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

public class OrgSearchFilterTask extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private OrgSearchFilterCallback listener;
	
	public OrgSearchFilterTask(OrgSearchFilterCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryOrgSearchFilter(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject bJsonObj) {
		deliverResult(bJsonObj);
	}
	
	/**
	 * Expects timestamp, token and productId. The reply is neither wrapped in JsonResponse nor
	 * checked for success here, so the callback must inspect it.
	 */
	protected JSONObject queryOrgSearchFilter(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("productId", params[2]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/listOrgAndSearchItemFilter", reqBody);
			return new JSONObject(respJsonStr);
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}
	
	/**
	 * Called from onPostExecute, so the listener runs on the main thread.
	 */
	protected void deliverResult(JSONObject jsonObj) {
		if (listener != null) listener.onResult(jsonObj);
	}
}
