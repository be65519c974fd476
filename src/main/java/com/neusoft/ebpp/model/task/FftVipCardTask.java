/*
 * Checks a card number with a signed GET on a worker thread. The wrapped JsonResponse goes to an
 * FftVipCardCallback on the main thread, or null after a logged failure.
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

public class FftVipCardTask extends AsyncTask<String, Void, JsonResponse> {
	private Context context;
	private FftVipCardCallback listener;
	
	public FftVipCardTask(Context context, FftVipCardCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected JsonResponse doInBackground(String... params) {
		return queryFftVipCard(params);
	}
	
	@Override
	protected void onPostExecute(JsonResponse response) {
		deliverResult(response);
	}
	
	/**
	 * Expects timestamp, token and the card number in params[2]. The map keeps its keys sorted,
	 * and the signature is appended at the end of the query.
	 */
	protected JsonResponse queryFftVipCard(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("fftCardNo", params[2]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = kvStr + "&sign=" + AppUtils.sign(kvStr);
		
		try {
			String respJsonStr = new HttpsClient(context).get("v1/isFftVipCard", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
			return new JsonResponse(jsonObj);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}
	
	protected void deliverResult(JsonResponse response) {
		// With a null listener the result is simply dropped.
		if (listener != null) listener.onResult(response);
	}
}
