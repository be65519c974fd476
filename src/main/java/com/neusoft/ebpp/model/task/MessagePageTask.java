/*
 * Pulls one page of messages through a signed POST in the background. The parsed JSON goes,
 * unwrapped, to a MessagePageCallback on the main thread. Errors are logged and give null.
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

public class MessagePageTask extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private MessagePageCallback listener;
	
	public MessagePageTask(MessagePageCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryMessagePage(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject respJsonObj) {
		deliverResult(respJsonObj);
	}
	
	/**
	 * Expects timestamp, token, pageSize and pageNo as strings. The page values are sent as given,
	 * with no range checks here.
	 */
	protected JSONObject queryMessagePage(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("pageSize", params[2]);
		kvSet.put("pageNo", params[3]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		// Unlike the GET tasks, the POST body starts with the sign pair, followed by the sorted
		// pairs that were signed.
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/pullMessageByPage", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}		
		
		return null;
	}
	
	protected void deliverResult(JSONObject jsonObj) {
		if (listener != null) listener.onResult(jsonObj);
	}
}
