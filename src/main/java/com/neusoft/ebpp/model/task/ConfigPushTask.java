/*
 * Registers push details with the configPushInfo endpoint on an AsyncTask background thread.
 * configPush builds sorted parameters, including a fixed platform value, signs them through
 * AppUtils, posts them with HttpsClient and parses the reply. onPostExecute gives the JSON to an
 * optional listener, and any exception becomes a logged null result.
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

public class ConfigPushTask extends AsyncTask<String, Integer, JSONObject> {

	private ConfigPushCallback listener;
	private Context context;

	public ConfigPushTask(ConfigPushCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * params must hold at least four values in the order timestamp, token, pushUserId, channelId.
	 * The fixed platform value is added before signing, so the signature covers it too. The sign
	 * goes in front of the parameter string, not after it.
	 */
	protected JSONObject configPush(String... params) {
		TreeMap<String, String> treeMap = new TreeMap<String, String>();
		treeMap.put("timestamp", params[0]);
		treeMap.put("token", params[1]);
		treeMap.put("pushUserId", params[2]);
		treeMap.put("channelId", params[3]);
		treeMap.put("platform", "02");

		String str = AppUtils.buildParams(treeMap);

		str = "sign=" + AppUtils.sign(str) + "&" + str;
		JSONObject result = null;
		try {
			HttpsClient tq = new HttpsClient(context);
			String responseString = tq.post("v1/configPushInfo", str);
			result = new JSONObject(responseString);

		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return result;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return configPush(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		deliverResult(result);
	}

	/**
	 * Does nothing when the listener is null, so the task can run without anyone waiting for its
	 * result.
	 */
	protected void deliverResult(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

}
