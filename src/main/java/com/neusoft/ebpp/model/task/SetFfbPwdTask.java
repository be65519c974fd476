/*
 * Sets a payment password with a signed POST to v1/setFfbPwd. It delivers the reply as a
 * JsonResponse to a SetFfbPwdListener on the UI thread, or null when the request or parsing fails.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class SetFfbPwdTask extends AsyncTask<Object, Object, Object> {

	private SetFfbPwdListener listener;
	private Context context;

	public SetFfbPwdTask(Context context, SetFfbPwdListener listener) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * params are timestamp, token and payPwd, and the password travels as one of the signed form
	 * fields. The sign is appended after them, and nothing is stored locally.
	 */
	protected JsonResponse setFfbPwd(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("payPwd", params[2]);

		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = waitforSign + "&sign=" + AppUtils.sign(waitforSign);

		JsonResponse result = null;
		try {
			String resultContent = new HttpsClient(context).post("v1/setFfbPwd", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			result = new JsonResponse(jsonObj);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return result;
	}

	protected void notifyResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return setFfbPwd((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JsonResponse) result);
	}

}
