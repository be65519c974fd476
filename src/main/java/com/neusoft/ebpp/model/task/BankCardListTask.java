/*
 * Fetches the bank card list with a signed GET on a worker thread and wraps the reply in a
 * JsonResponse. The result goes to a BankCardListCallback on the main thread, or null after any
 * logged failure.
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

public class BankCardListTask extends AsyncTask<String, Void, JsonResponse> {
	private Context context;	
	private BankCardListCallback listener;
	
	public BankCardListTask(Context context, BankCardListCallback listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected JsonResponse doInBackground(String... params) {
		return queryBankCardList(params);
	}
	
	@Override
	protected void onPostExecute(JsonResponse response) {
		deliverResult(response);
	}
	
	/**
	 * Takes timestamp, then token. The TreeMap iterates its keys in ascending order whatever the
	 * put order. The signature pair is appended after the joined pairs.
	 */
	protected JsonResponse queryBankCardList(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = kvStr + "&sign=" + AppUtils.sign(kvStr);
		
		try {
			String respJsonStr = new HttpsClient(context).get("v1/listBankCard", reqBody);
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
