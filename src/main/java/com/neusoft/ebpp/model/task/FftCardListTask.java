/*
 * Fetches the user's FFT card list from v1/listFftCard in the background and delivers it, wrapped
 * in a JsonResponse, to an FftCardListCallback. The timestamp and token come in as execute
 * arguments. The result is null when posting, JSON parsing or wrapping fails.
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

/** * 读取用户FFT卡信息列表
 * 
 */

public class FftCardListTask extends AsyncTask<String, Integer, JsonResponse> {

	private FftCardListCallback listener;
	private Context context;
	
	/**
	 * The argument order here is context first, then the callback, the reverse of most sibling
	 * tasks.
	 */
	public FftCardListTask(Context context, FftCardListCallback listener) {
        super();
		this.context = context;
		this.listener = listener;
	}

    protected JsonResponse requestFftCard(String... params) {
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        // The sign value is appended after the unsigned parameters.
        String dataJson = unsignParams + "&sign=" + key;

        JsonResponse result = null;

        try {
            String response = new HttpsClient(context).post("v1/listFftCard", dataJson);
            JSONObject json = new JSONObject(response);
            result = new JsonResponse(json);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return result;
    }
	
	protected void notifyResult(JsonResponse rsp) {
        if(listener != null) {
            listener.onFftCardLoaded(rsp);
        }
	}

    @Override
    protected JsonResponse doInBackground(String... params) {
        return requestFftCard(params);
    }

    @Override
    protected void onPostExecute(JsonResponse rsp) {
        notifyResult(rsp);
    }

}
