/*
 * Sends a signed request to v1/addFftVipCard on a background thread and passes the reply to a
 * listener. The caller passes timestamp, token and card number, in that order, as the execute
 * arguments. doInBackground builds, signs and posts the request. onPostExecute then runs on the UI
 * thread and forwards the parsed JsonResponse to the listener, or null when sending or parsing
 * failed.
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

/**
 * 关联FFT会员卡
 *
 */
public class AddFftVipCardTask extends AsyncTask<String, Void, JsonResponse> {

    private AddFftVipCardListener listener;

    private Context context;

    public AddFftVipCardTask(Context context, AddFftVipCardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendAddFftCard(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Needs at least three params. With fewer, the ArrayIndexOutOfBoundsException is thrown here,
     * outside the try block, so it is not turned into a null result.
     */
    protected JsonResponse sendAddFftCard(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
		/*0:timestamp 1:token 2:fftCardNo*/
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("fftCardNo", params[2]);

        // The TreeMap iterates its keys in sorted order, so toQueryString sees fftCardNo,
        // timestamp, token whatever order the puts above use.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature is computed over coreString alone. The sign parameter is appended after
        // signing and is not part of the signed text.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;
        try {
            String result = new HttpsClient(this.context).post("v1/addFftVipCard", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Any client, network or JSON parse exception is only logged, and the listener
            // receives null.
            LogUtils.d(e.getMessage());
            response = null;
        }
        return response;
    }

    /**
     * If no listener was given, the result is dropped.
     */
    protected void deliverResult(JsonResponse response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }

}
