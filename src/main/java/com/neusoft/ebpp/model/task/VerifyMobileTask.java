/*
 * Posts a signed mobile number and verification code to v1/verifyMobile on a background thread.
 * The parsed JsonResponse goes to the listener on the UI thread, or null when the request or
 * parsing failed. The four execute arguments are timestamp, token, mobile and valcode.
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
 * 鉴权手机验证码
 *
 */
public class VerifyMobileTask extends AsyncTask<String, Void, JsonResponse> {

    private VerifyMobileListener listener;

    private Context context;

    public VerifyMobileTask(Context context, VerifyMobileListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendVerifyMobile(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Needs four params. Fewer throws before the try block and is not converted to null.
     */
    protected JsonResponse sendVerifyMobile(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
		/*0:timestamp 1:token 2:mobile 3:valcode*/
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("mobile", params[2]);
        requestMap.put("valcode", params[3]);

        // The keys are sorted by the TreeMap to mobile, timestamp, token, valcode.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // Only coreString is signed. The sign pair is appended after it and is not covered.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;

        try {
            String result = new HttpsClient(this.context).post("v1/verifyMobile", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Failures are logged, and null is delivered to the listener.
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
