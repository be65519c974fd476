/*
 * Synchronises the merchant list with a signed POST to v1/syncMerchantForFftCard, sending the
 * locally known versionCode. It stores the returned merchants together with the reply's
 * versionCode. The raw JSON reply goes to a SyncMerchantListener on the UI thread, and any
 * exception, including one from storage, makes it null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.MerchantDao;
import com.neusoft.ebpp.model.entity.MerchantEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

public class SyncMerchantTask extends AsyncTask<Object, Object, Object> {
	private SyncMerchantListener listener;
	private Context context;

	public SyncMerchantTask(SyncMerchantListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 存储商户数据
	 * 
	 * @param response
	 */
	private void storeMerchants(JsonResponse response) {
		// Storage is skipped when the response failed or its merchantList is null or empty, so an
		// empty reply keeps whatever was saved before.
		if (response != null && response.isSuccess()) {
			MerchantDao merchantDao = new MerchantDao(context);
			List<MerchantEntity> merchants = response.getNonEmptyList(
					"merchantList", new MerchantEntity());
			if (merchants != null && !merchants.isEmpty()) {
				// The version saved is the one from the reply, not the one sent, so the next sync
				// sends the server's latest versionCode.
				String versionCode = response.getString("versionCode");
				merchantDao.saveMerchants(versionCode, merchants);
			}
		}
	}

	/**
	 * params are timestamp, token and versionCode, and the sign leads the body. result is set only
	 * after storeMerchants returns, so a storage exception leaves it null.
	 */
	protected JSONObject syncMerchants(String... params) {
		JSONObject result = null;

		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("versionCode", params[2]);
		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = "sign=" + AppUtils.sign(waitforSign) + "&" + waitforSign;

		try {
			String resultContent = new HttpsClient(context).post(
					"v1/syncMerchantForFftCard", content);
			JSONObject jsonObj = new JSONObject(resultContent);

			// 结果存储
			JsonResponse response = new JsonResponse(jsonObj);
			storeMerchants(response);

			result = jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return result;
	}

	protected void notifyResult(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return syncMerchants((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JSONObject) result);
	}
}
