/*
 * Validates a bill against the server on an AsyncTask background thread, using a caller-built
 * parameter map. validateBill adds a fresh timestamp and the stored session token to that map,
 * signs the sorted parameters, posts them with HttpsClient and wraps the parsed JSON in a
 * JsonResponse. onPostExecute passes the result to an optional listener, and a failure during the
 * request or parse becomes a logged null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class ValidateBillTask extends AsyncTask<TreeMap<String, String>, Integer, JsonResponse> {
	private Context context;
	private ValidateBillCallback listener;

	public ValidateBillTask(Context context, ValidateBillCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Only the first map is used, and it is changed in place. timestamp and token are written into
	 * the caller's map, replacing any values already under those keys. Because they are added
	 * before buildParams, the signature covers them. The sign is added at the end of the string.
	 */
	protected JsonResponse validateBill(TreeMap<String, String>... params) {
		TreeMap<String, String> paraMap = params[0];
		paraMap.put("timestamp", AppUtils.getTimestamp());
		paraMap.put(
				"token",
				AppPreferences.getInstance().getToken(context));
		String dataStr = AppUtils.buildParams(paraMap);
		String paramStr = dataStr + "&sign=" + AppUtils.sign(dataStr);
		JsonResponse result = null;
		try {
			HttpsClient hc = new HttpsClient(context);
			String jsonString = hc.post("v1/validateBillByOrgAndBillNo", paramStr);
			JSONObject response = new JSONObject(jsonString);
			result = new JsonResponse(response);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return result;
	}

	@Override
	protected JsonResponse doInBackground(TreeMap<String, String>... params) {
		return validateBill(params);
	}

	@Override
	protected void onPostExecute(JsonResponse result) {
		this.deliverResult(result);
	}

	/**
	 * Skips delivery when no listener was given.
	 */
	protected void deliverResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

}
