/*
 * Posts a signed bank card binding request to v1/bindBankCard on a background thread. The parsed
 * JsonResponse goes to the listener on the UI thread, or null on failure. The ten execute
 * arguments are copied by position into the request map under the key names put below. Index 3 is
 * sent as bankCardNo, 4 as bankCardUser, 5 as mobile, 6 as valcode, 7 as certNo and 8 as
 * expireMonth.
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
 * 绑定银行卡
 *
 */
public class BindBankCardTask extends AsyncTask<String, Void, JsonResponse> {

    private Context context;

    private BindBankCardListener listener;

    public BindBankCardTask(Context context, BindBankCardListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResponse doInBackground(String... params) {
        return sendBindBankCard(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Requires all ten params. Fewer throws ArrayIndexOutOfBoundsException before any request is
     * built.
     */
    protected JsonResponse sendBindBankCard(String... params) {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        /*
		 * 0:timestamp 1:token 2:bankCardType 3:bankCardCode 4:userName
		 * 5:mobileNo 6:valCode 7:idCardNo 8:expiredMonth 9:cvn2
		 */
        String timestamp = params[0];
        requestMap.put("timestamp", timestamp);
        String token = params[1];
        requestMap.put("token", token);
        String bankCardType = params[2];
        requestMap.put("bankCardType", bankCardType);
        String bankCardNo = params[3];
        requestMap.put("bankCardNo", bankCardNo);
        String bankCardUser = params[4];
        requestMap.put("bankCardUser", bankCardUser);
        String mobile = params[5];
        requestMap.put("mobile", mobile);
        String valcode = params[6];
        requestMap.put("valcode", valcode);
        String certNo = params[7];
        requestMap.put("certNo", certNo);
        String expireMonth = params[8];
        requestMap.put("expireMonth", expireMonth);
        String cvn2 = params[9];
        requestMap.put("cvn2", cvn2);

        // The TreeMap sorts the keys to bankCardNo, bankCardType, bankCardUser, certNo, cvn2,
        // expireMonth, mobile, timestamp, token, valcode before toQueryString sees them.
        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature covers only the sorted core string. The sign pair is appended last and is
        // not itself signed.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;
        try {
            // A fresh HttpsClient is built for each request from this task's context.
            String result = new HttpsClient(this.context).post("v1/bindBankCard", finalRequestData);
            JSONObject jsonResult = new JSONObject(result);
            response = new JsonResponse(jsonResult);
        } catch (Exception e) {
            // Failures of the client or of JSON parsing are logged, and the listener receives null
            // instead of an exception.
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
