/*
 * Creates an order for a postpaid bill. sendRequest maps fourteen caller strings to named
 * parameters in a TreeMap, signs the joined string, appends the signature and posts to
 * v1/createOrderForPostpaidBill. The reply is wrapped in a JsonResponse and handed on the UI
 * thread to the PostpaidBillOrderListener. Any exception during posting or parsing is logged and
 * delivered as null.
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
 * 后付费账单下订单
 */
public class PostpaidBillOrderTask extends AsyncTask {

    private Context context;
    private PostpaidBillOrderListener listener;

    public PostpaidBillOrderTask(Context context, PostpaidBillOrderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Copying into a String[] accepts an Object array as long as every element is a String.
        return sendRequest(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JsonResponse) result);
    }

    protected JsonResponse sendRequest(String... params) {
        // Indices 0 to 13 must all be present, so a shorter array throws here, before the try.
        // Index 12 is accountPwd and index 13 is billNoTitle.
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);
        parms.put("productId", params[2]);
        parms.put("qryType", params[3]);
        parms.put("billOrg", params[4]);
        parms.put("billBarcode", params[5]);
        parms.put("billNo", params[6]);
        parms.put("billNoType", params[7]);
        parms.put("billMonth", params[8]);
        parms.put("billRecordTimes", params[9]);
        parms.put("billAmt", params[10]);
        parms.put("accountNo", params[11]);
        parms.put("accountPwd", params[12]);
        parms.put("billNoTitle", params[13]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        // The signature covers all fourteen sorted parameters and is appended last: d becomes
        // d&sign=s.
        data = data + "&sign=" + sign;

        JsonResponse response = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/createOrderForPostpaidBill", data);
            JSONObject repJson = new JSONObject(responseString);
            response = new JsonResponse(repJson);
        } catch (Exception e) {
            // Only the exception message is logged, and the order result becomes null.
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
