/*
 * Fetches tips with a signed GET to v1/syncTips using just timestamp and token. It delivers the
 * reply as a JsonResponse to a SyncTipsListener on the UI thread, or null when the request or
 * parsing throws. Nothing is stored locally.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

public class SyncTipsTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private SyncTipsListener listener;

	public SyncTipsTask(Context context, SyncTipsListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * The JsonResponse is returned straight from inside the try, and every caught exception falls
	 * through to the null return. The sign is appended after the query string.
	 */
	protected JsonResponse syncTips(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = waitforSign + "&sign=" + AppUtils.sign(waitforSign);

		try {
			String resultContent = new HttpsClient(context).get("v1/syncTips", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			return new JsonResponse(jsonObj);
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return null;
	}

	protected void notifyResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return syncTips((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JsonResponse) result);
	}
}
