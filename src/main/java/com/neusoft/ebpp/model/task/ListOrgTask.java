/*
 * Fetches the organisation list for one product with a signed GET to v1/listOrg and, when the
 * reply reports success, replaces that product's stored organisations. The raw JSON goes to a
 * ListOrgListener on the UI thread. Network, parsing and storage all run in doInBackground, and
 * any exception among them yields null for the listener.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public class ListOrgTask extends AsyncTask<Object, Object, Object> {

	private ListOrgListener listener;
	private Context context;

	public ListOrgTask(ListOrgListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * Deletes the product's rows before inserting, so the stored list mirrors the latest reply. A
	 * null or unsuccessful response leaves stored data untouched.
	 */
	private void storeOrgs(String productType , JsonResponse result) {
		if (result != null && result.isSuccess()) {
			ArrayList<OrgEntity> orgs = result.getNonEmptyList("orgList",
					new OrgEntity());

			new OrgDao(context).deleteByProductId(productType);
			new OrgDao(context).insertAll(orgs);
		}
	}

	/**
	 * params are timestamp, token and productId, and the sign is appended after the query string.
	 * Because storeOrgs runs inside the try, a storage failure also makes the result null even
	 * after a good reply.
	 */
	protected JSONObject listOrgs(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("productId", params[2]);
		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = waitforSign + "&sign=" + AppUtils.sign(waitforSign);

		JSONObject jsonObj = null;

		try {
			String resultContent = new HttpsClient(context).get("v1/listOrg", content);
			jsonObj = new JSONObject(resultContent);
			JsonResponse result = new JsonResponse(jsonObj);

			// 更新本地的公司数据
			storeOrgs(params[2],result);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
			jsonObj = null;
		}

		return jsonObj;
	}

	protected void notifyResult(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return listOrgs((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JSONObject) result);
	}
}
