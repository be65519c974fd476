/*
 * Asks the isMobileExists endpoint about a mobile number using a signed GET off the main thread.
 * The wrapped JsonResponse goes to a MobileExistsCallback, or null on a logged failure.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class MobileExistsTask extends AsyncTask<String, Void, JsonResponse> {
	private Context context;
	private MobileExistsCallback listener;

	/**
	 * Unlike some sibling tasks, the listener comes first in this constructor.
	 */
	public MobileExistsTask(MobileExistsCallback listener, Context context) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected JsonResponse doInBackground(String... params) {
		return queryMobileExists(params);
	}
	
	@Override
	protected void onPostExecute(JsonResponse response) {
		deliverResult(response);
	}
	
	/**
	 * Needs no token: only the timestamp and the mobile number in params[1] are signed and sent.
	 */
	protected JsonResponse queryMobileExists(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("mobile", params[1]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = kvStr + "&sign=" + AppUtils.sign(kvStr);
		
		try {
			String respJsonStr = new HttpsClient(context).get("v1/isMobileExists", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
			return new JsonResponse(jsonObj);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}

	/**
	 * A null listener discards the result.
	 */
	protected void deliverResult(JsonResponse response) {
		if (listener != null) listener.onResult(response);
	}
}
