/*
 * Posts a signed request carrying an ID number and a real name to v1/verifyIdentify on a
 * background thread. The parsed JsonResponse goes to the listener on the UI thread, or null on
 * failure. The four execute arguments are timestamp, token, certNo and realName, in that order.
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
 * 校验用户的实名信息
 *
 */
public class VerifyIdentityTask extends AsyncTask<String, Void, JsonResponse> {

    private VerifyIdentityListener listener;

    private Context context;

    public VerifyIdentityTask(Context context, VerifyIdentityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendVerifyIdentity(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * All four params are required. A missing one throws ArrayIndexOutOfBoundsException before the
     * request is built.
     */
    protected JsonResponse sendVerifyIdentity(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("certNo", params[2]);
        requestMap.put("realName", params[3]);

        // The TreeMap orders the keys as certNo, realName, timestamp, token for toQueryString.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature is computed over coreString only, then the sign pair is appended.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;

        try {
            String result = new HttpsClient(this.context).post("v1/verifyIdentify", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Exceptions from the client or the parser are logged, and the listener receives null.
            LogUtils.d(e.getMessage());
            response = null;
        }
        return response;
    }

    protected void deliverResult(JsonResponse response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }

}
