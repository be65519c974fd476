/*
 * Posts a signed request to v1/unbindBankCard on a background thread and hands the parsed
 * JsonResponse to the listener on the UI thread. On failure the listener receives null. The four
 * execute arguments are timestamp, token, card number and pay password. The card number is sent
 * under the key bankCardNo.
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
 * 解绑银行卡
 *
 */
public class UnbindBankCardTask extends AsyncTask<String, Void, JsonResponse> {

    private Context context;

    private UnbindBankCardListener listener;

    public UnbindBankCardTask(Context context, UnbindBankCardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendUnbind(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Requires four params. Fewer throws ArrayIndexOutOfBoundsException outside the try block.
     */
    protected JsonResponse sendUnbind(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
		/*0:timestamp 1:token 2:bankCardCode 3:payPwd*/
        requestMap.put("timestamp", params[0]);
        requestMap.put("token", params[1]);
        requestMap.put("bankCardNo", params[2]);
        requestMap.put("payPwd", params[3]);

        // The keys are sorted by the TreeMap to bankCardNo, payPwd, timestamp, token before
        // toQueryString runs.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature covers only coreString. The appended sign pair is not part of the signed
        // text.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;

        try {
            String result = new HttpsClient(this.context).post("v1/unbindBankCard", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Exceptions are only logged, so the listener gets null.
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
