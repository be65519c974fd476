/*
 * Posts a signed request to v1/cancelAutopayAuth on a background thread and passes the raw
 * JSONObject reply to the listener on the UI thread. Any failure is passed on as null. The nine
 * execute arguments are mapped by position: timestamp, token, billOrg, billNo, billNoType,
 * ffbAcctId, payPwd, authId, isNew.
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

public class CancelAutopayAuthTask extends AsyncTask<String, Void, JSONObject> {
	
	private CancelAutopayAuthListener listener;
	
	private Context context;
	
	public CancelAutopayAuthTask(CancelAutopayAuthListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return sendCancelAutopay(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject json) {
		deliverResult(json);
	}
	
	/**
	 * All nine params are required. A shorter array throws here, outside the try block.
	 */
	protected JSONObject sendCancelAutopay(String... params) {
		TreeMap<String, String> requestMap = new TreeMap<String, String>();
		requestMap.put("timestamp", params[0]);
		requestMap.put("token", params[1]);
		requestMap.put("billOrg", params[2]);
		requestMap.put("billNo", params[3]);
		requestMap.put("billNoType", params[4]);
		requestMap.put("ffbAcctId", params[5]);
		requestMap.put("payPwd", params[6]);
		requestMap.put("authId", params[7]);
		requestMap.put("isNew", params[8]);
		
		// Sorted by the TreeMap, the keys reach toQueryString as authId, billNo, billNoType,
		// billOrg, ffbAcctId, isNew, payPwd, timestamp, token.
		String coreString = AppUtils.toQueryString(requestMap);
		
		// The sign pair is placed before the query string, and the signature is computed over
		// coreString alone.
		String requestData = "sign=" + AppUtils.sign(coreString) + "&" + coreString;

		try {
			//得到返回的数据
			HttpsClient client = new HttpsClient(context);
			String result = client.post("v1/cancelAutopayAuth", requestData);
			JSONObject jsonObj = new JSONObject(result);
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	/**
	 * With a null listener, the reply is discarded.
	 */
	protected void deliverResult(JSONObject json) {
		if (listener != null) {
			listener.onResult(json);
		}
	}

}
