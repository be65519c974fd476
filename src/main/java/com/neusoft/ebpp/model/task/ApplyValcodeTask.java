/*
 * Sends a signed POST to v1/applyValcode on a background thread and hands the parsed JSON reply to
 * a JsonResultListener on the UI thread. doInBackground passes the String parameters to
 * applyValcode. Its result, or null after any exception while sending or parsing, flows through
 * onPostExecute into notifyResult.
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

public class ApplyValcodeTask extends AsyncTask<Object, Object, Object> {

	private JsonResultListener listener;
	private Context context;

	public ApplyValcodeTask(JsonResultListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * Expects at least six strings in this order: timestamp, token, mobile, serviceName,
	 * serviceVersion, loginName. The TreeMap keeps keys in sorted String order whatever the put
	 * order. The sign is placed before the query string in the body.
	 */
	protected JSONObject applyValcode(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("mobile", params[2]);
		paramTree.put("serviceName", params[3]);
		paramTree.put("serviceVersion", params[4]);
		paramTree.put("loginName", params[5]);

		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = "sign=" + AppUtils.sign(waitforSign) + "&" + waitforSign;
		try {
			String resultContent = new HttpsClient(context).post("v1/applyValcode", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return null;
	}

	protected void notifyResult(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return applyValcode((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JSONObject) result);
	}
}
