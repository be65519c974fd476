/*
 * Calls the checkVersion endpoint on an AsyncTask background thread and passes the parsed JSON to
 * a callback on the UI thread. checkVersion builds sorted key/value parameters, signs them through
 * AppUtils and posts them with HttpsClient. onPostExecute then hands the result to the listener
 * through deliverResult, and every exception becomes a logged null result.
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

public class CheckVersionTask extends AsyncTask<String, Integer, JSONObject> {
	private CheckVersionCallback listener;
	private Context context;

	public CheckVersionTask(CheckVersionCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * params must hold at least four values in the order timestamp, token, appType, verCode.
	 * TreeMap sorts the keys, so buildParams receives them alphabetically. The signature covers
	 * the string without the sign and is then put in front of it as sign=...&.
	 */
	protected JSONObject checkVersion(String... params) {

		TreeMap<String, String> treeMap = new TreeMap<String, String>();
		treeMap.put("timestamp", params[0]);
		treeMap.put("token", params[1]);
		treeMap.put("appType", params[2]);
		treeMap.put("verCode", params[3]);

		String paramStr = AppUtils.buildParams(treeMap);
		String signPart = "sign=" + AppUtils.sign(paramStr);
		paramStr = signPart + "&" + paramStr;

		JSONObject result = null;
		try {
			HttpsClient tq = new HttpsClient(context);
			String jsonString = tq.post("v1/checkVersion", paramStr);
			result = new JSONObject(jsonString);

		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return result;
	}

	/**
	 * No null check here, unlike the other tasks, so the listener passed to the constructor must
	 * be non-null.
	 */
	protected void deliverResult(JSONObject result) {
		listener.onResult(result);
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return checkVersion(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		deliverResult(result);
	}

}
