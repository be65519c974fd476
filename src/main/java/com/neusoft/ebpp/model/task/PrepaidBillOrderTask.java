/*
 * Creates an order for a prepaid bill. sendRequest places seven caller strings into a TreeMap,
 * signs the joined parameters, appends the signature and posts to v1/createOrderForPrepaidBill.
 * The reply is wrapped in a JsonResponse and passed on the UI thread to the
 * PrepaidBillOrderListener. Any exception while posting or parsing yields null.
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
 * 预付费账单下订单
 */
public class PrepaidBillOrderTask extends AsyncTask {

    private Context context;
    private PrepaidBillOrderListener listener;

    public PrepaidBillOrderTask(Context context, PrepaidBillOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast requires a real String[] in the order timestamp, token, productId, billOrg,
        // billOrgName, billNo, billAmt.
        return sendRequest((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JsonResponse) result);
    }

    protected JsonResponse sendRequest(String... params) {
        // Sorted key order starts billAmt, billNo, billOrg, billOrgName, so the put order does not
        // affect the signed string.
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);
        parms.put("productId", params[2]);
        parms.put("billOrg", params[3]);
        parms.put("billOrgName", params[4]);
        parms.put("billNo", params[5]);
        parms.put("billAmt", params[6]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature is appended after the signed data: d becomes d&sign=s.
        data = data + "&sign=" + sign;

        JsonResponse response = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/createOrderForPrepaidBill", data);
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
