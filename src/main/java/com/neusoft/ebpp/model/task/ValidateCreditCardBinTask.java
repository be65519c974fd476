/*
 * Sends a signed card number check to v1/validateCreditCardBin through HttpsClient.get on a
 * background thread. The parsed JsonResponse, or null on failure, goes to the listener on the UI
 * thread. The execute arguments are timestamp, token and card number.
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
 * 鉴权信用卡
 *
 */
public class ValidateCreditCardBinTask extends AsyncTask<String, Void, JsonResponse> {

    private ValidateCreditCardBinListener listener;

    private Context context;

    public ValidateCreditCardBinTask(Context context, ValidateCreditCardBinListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendValidateBin(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Needs three params. Fewer throws before the try block, so no null is delivered for that
     * case.
     */
    protected JsonResponse sendValidateBin(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        /*0:timestamp 1:token 2:cardNo*/
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("cardNo", params[2]);

        // The TreeMap sorts the keys as cardNo, timestamp, token.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature is taken over coreString before the sign pair is appended.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;
        try {
            // The signed string is passed to the client's get method, not post.
            String result = new HttpsClient(this.context).get("v1/validateCreditCardBin", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Client and parse exceptions are logged and turned into a null result.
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
