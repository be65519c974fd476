/*
 * Sends a signed bank card binding request to v1/autopayBindingCard on a background thread. It
 * passes the raw JSONObject reply to the listener on the UI thread. On any failure the listener
 * receives null. The three execute arguments are timestamp, token and bank card number.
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

public class AutopayBindingCardTask extends AsyncTask<String, Void, JSONObject> {
	
	private AutopayBindingCardListener listener;
	
	private Context context;
	
	public AutopayBindingCardTask(AutopayBindingCardListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return sendAutopayBind(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject json) {
		deliverResult(json);
	}
	
	/**
	 * Indexes 0 to 2 must exist. A shorter array throws before the try block is reached.
	 */
	protected JSONObject sendAutopayBind(String... params) {
		TreeMap<String, String> requestMap = new TreeMap<String, String>();
		requestMap.put("timestamp", params[0]);
		requestMap.put("token", params[1]);
		requestMap.put("bankCardNo", params[2]);
		
		// In the sorted TreeMap the keys reach toQueryString as bankCardNo, timestamp, token.
		String coreString = AppUtils.toQueryString(requestMap);
		
		// Here the sign parameter comes first, followed by the query string. The signature still
		// covers coreString only, not the sign parameter.
		String requestData = "sign=" + AppUtils.sign(coreString) + "&" + coreString;

		try {
			//得到返回的数据
			HttpsClient client = new HttpsClient(context);
			String result = client.post("v1/autopayBindingCard", requestData);
			JSONObject jsonObj = new JSONObject(result);
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	protected void deliverResult(JSONObject json) {
		if (listener != null) {
			listener.onResult(json);
		}
	}

}
