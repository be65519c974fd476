/*
 * Creates a credit-card repayment order. sendRequest puts nine caller strings into a TreeMap,
 * signs the joined parameters, appends the signature and posts to v1/createOrderForCreditCardBill.
 * The reply is wrapped in a JsonResponse and handed on the UI thread to the
 * CreditCardBillOrderListener. Any exception while posting or parsing is logged and delivered as
 * null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 信用卡还款账单下订单
 */
public class CreditCardBillOrderTask extends AsyncTask {

    private Context context;
    private CreditCardBillOrderListener listener;

    public CreditCardBillOrderTask(Context context, CreditCardBillOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Copying into a String[] lets callers pass an Object array of strings. The order must be
        // timestamp, token, cardNo, refundAmt, loginName, userRealName, bankCode, remindDate,
        // mobile. Fewer than nine entries throws before the try.
        return sendRequest(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JsonResponse) result);
    }

    protected JsonResponse sendRequest(String... params) {
        TreeMap<String, String> parms = new TreeMap<String, String>();
        // The TreeMap iterates its keys in ascending order, bankCode first and userRealName last,
        // regardless of put order.
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);
        parms.put("cardNo", params[2]);
        parms.put("refundAmt", params[3]);
        parms.put("loginName", params[4]);
        parms.put("userRealName", params[5]);
        parms.put("bankCode", params[6]);
        parms.put("remindDate", params[7]);
        parms.put("mobile", params[8]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature covers the sorted parameters only and is appended at the end: d becomes
        // d&sign=s.
        data = data + "&sign=" + sign;

        JsonResponse response = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/createOrderForCreditCardBill", data);
            JSONObject repJson = new JSONObject(responseString);
            response = new JsonResponse(repJson);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return response;
    }

    protected void deliverResult(JsonResponse result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

}
