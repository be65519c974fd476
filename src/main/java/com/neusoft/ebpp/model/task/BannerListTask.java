/*
 * Loads banners for one window id through a signed GET in the background and wraps the reply in a
 * JsonResponse. The result goes to a BannerListCallback on the main thread, or null after a logged
 * failure.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

public class BannerListTask extends AsyncTask<String, Void, JsonResponse> {
	private Context context;	
	private BannerListCallback listener;
	
	public BannerListTask(Context context, BannerListCallback listener) {
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	protected JsonResponse doInBackground(String... params) {
		return queryBannerList(params);
	}
	
	@Override
	protected void onPostExecute(JsonResponse response) {
		deliverResult(response);
	}
	
	/**
	 * params[0] is the timestamp and params[1] the window id.
	 */
	protected JsonResponse queryBannerList(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
        kvSet.put("windowId", params[1]);
        // the platform is only sent for window ids other than "0"
        if(!"0".equals(params[1])){
            kvSet.put("platform", "02");
        }
		String kvStr = AppUtils.joinParams(kvSet);
		// The signature goes after the pairs here, as in the other GET tasks.
		String reqBody = kvStr + "&sign=" + AppUtils.sign(kvStr);

		try {
			String respJsonStr = new HttpsClient(context).get("v1/listBanner", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
			return new JsonResponse(jsonObj);
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	protected void deliverResult(JsonResponse response) {
		if (listener != null) listener.onResult(response);
	}
}
