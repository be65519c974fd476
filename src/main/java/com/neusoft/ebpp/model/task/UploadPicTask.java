/*
 * Uploads a local file to v1/uploadpic through HttpsClient.uploadFile on a background thread,
 * along with signed timestamp and token data. The raw JSONObject reply goes to the listener on the
 * UI thread, or null on failure. The execute arguments are timestamp, token and the file path.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.io.File;
import java.util.TreeMap;

import org.json.JSONObject;

public class UploadPicTask extends AsyncTask<String, Void, JSONObject> {
	
	private UploadPicListener listener;
	
	private Context context;
	
	public UploadPicTask(UploadPicListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return sendUpload(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject json) {
		deliverResult(json);
	}
	
	/**
	 * The third param is a file path. It is not put in the map, so it is not covered by the
	 * signature.
	 */
	protected JSONObject sendUpload(String... params) {
		TreeMap<String, String> requestMap = new TreeMap<String, String>();
		requestMap.put("timestamp", params[0]);
		requestMap.put("token", params[1]);
	
		String coreString = AppUtils.toQueryString(requestMap);
		
		// The sign pair comes first, and the signature covers only timestamp and token, sorted in
		// that order.
		String requestData = "sign=" + AppUtils.sign(coreString) + "&" + coreString;

		try {
			HttpsClient client = new HttpsClient(context);
			// new File does not check that the path exists. Any upload or parse failure lands in
			// the catch and yields null.
			String result = client.uploadFile(new File(params[2]), "v1/uploadpic", requestData);
			JSONObject jsonObj = new JSONObject(result);
			return jsonObj;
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
