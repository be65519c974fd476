/*
 * Sends a signed bank card number to v1/verifyBankCard through HttpsClient.get on a background
 * thread. The parsed JsonResponse goes to the listener on the UI thread, or null when the request
 * or JSON parsing failed. The execute arguments are timestamp, token and bank card number.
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
 * 鉴权银行卡
 *
 */
public class VerifyBankCardTask extends AsyncTask<String, Void, JsonResponse> {

    private VerifyBankCardListener listener;

    private Context context;

    public VerifyBankCardTask(Context context, VerifyBankCardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendVerifyBankCard(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Indexes 0 to 2 must exist. A shorter array throws outside the try block.
     */
    protected JsonResponse sendVerifyBankCard(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("bankCardNo", params[2]);
        // In sorted TreeMap order the keys are bankCardNo, timestamp, token.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature covers only the core string, and the sign pair goes last.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();
        JsonResponse response;
        try {
            // This request goes through get rather than post, carrying the same signed string
            // format.
            String result = new HttpsClient(this.context).get("v1/verifyBankCard", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Any exception is logged and null is returned to onPostExecute.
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
