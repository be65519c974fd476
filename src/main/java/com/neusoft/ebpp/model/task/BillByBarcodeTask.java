/*
 * Looks up a bill by organisation and barcode and stores it locally before reporting. sendRequest
 * signs five strings, posts them to v1/getBillByOrgAndBarcode and wraps the reply in a
 * JsonResponse. When that reply reports success, saveBill replaces the stored bill for the barcode
 * through BillDao. All of this runs on the worker thread. The listener then receives the raw
 * JSONObject on the UI thread, or null after any failure.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.BillDao;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 条码缴费取账单
 */
public class BillByBarcodeTask extends AsyncTask {

    private BillByBarcodeListener listener;
    /**
     * Used both to build the HttpsClient and to open the BillDao.
     */
    private Context context;

    public BillByBarcodeTask(BillByBarcodeListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Arrays.copyOf builds a new String[] from whatever array execute received, so an Object[]
        // of strings is accepted. A non-String element throws ArrayStoreException. The expected
        // order is timestamp, token, productId, billOrg, barcode.
        return sendRequest(Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((JSONObject) result);
    }

    protected JSONObject sendRequest(String... params) {
        TreeMap<String, String> parms = new TreeMap<String, String>();
        parms.put("timestamp", params[0]);
        parms.put("token", params[1]);
        parms.put("productId", params[2]);
        parms.put("billOrg", params[3]);
        parms.put("barcode", params[4]);

        String data = AppUtils.buildParams(parms);
        String sign = AppUtils.sign(data);
        data = "sign=" + sign + "&" + data;

        JSONObject jsonObject = null;
        try {
            HttpsClient client = new HttpsClient(context);
            String responseString = client.post("v1/getBillByOrgAndBarcode", data);
            JSONObject repJson = new JSONObject(responseString);
            JsonResponse response = new JsonResponse(repJson);
            // The bill is saved before jsonObject is assigned. If saveBill throws, the listener
            // gets null even though the server replied.
            saveBill(params[4], response);
            jsonObject = repJson;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return jsonObject;
    }

    /**
     * 将条码缴费获取的账单保存至数据库
     *
     * @param response 条码缴费获取的账单信息
     */
    private void saveBill(String barcode, JsonResponse response) {
        // Never null when reached from sendRequest, because the response is constructed just
        // before the call.
        if (response == null) {
            return;
        }

        // Replies that do not report success leave the stored bills untouched.
        if (!response.isSuccess()) {
            return;
        }

        // The lookup key passed to the DAO is the barcode that was sent, params[4], not a value
        // read back from the reply.
        BillEntity bill = response.getObject("bill", new BillEntity());
        BillDao dao = new BillDao(context);
        dao.replaceByBarcodeAndOrg(barcode, bill);
    }

    protected void deliverResult(JSONObject result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
