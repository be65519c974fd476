/*
 * Retrieves user info with a signed GET in the background and wraps the reply in a JsonResponse.
 * The result goes to a UserInfoCallback on the main thread, or null after a logged failure.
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

public class UserInfoTask extends AsyncTask<String, Void, JsonResponse> {
	private Context context;	
	private UserInfoCallback listener;
	
	public UserInfoTask(UserInfoCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JsonResponse doInBackground(String... params) {
		return queryUserInfo(params);
	}
	
	@Override
	protected void onPostExecute(JsonResponse response) {
		deliverResult(response);
	}
	
	/**
	 * Expects timestamp, token and userId. The three pairs are joined in key order and the sign
	 * pair is appended last.
	 */
	protected JsonResponse queryUserInfo(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("userId", params[2]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = kvStr + "&sign=" + AppUtils.sign(kvStr);
		
		// Any exception, from the network call or from JSON parsing, is caught here and logged
		// with its message only.
		try {
			String respJsonStr = new HttpsClient(context).get("v1/getUserInfo", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
			return new JsonResponse(jsonObj);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}
	
	protected void deliverResult(JsonResponse response) {
		if (listener != null) listener.onResult(response);
	}
}
