/*
 * Looks up a utility bill by barcode through a signed POST on a worker thread. A successful bill
 * is stored in the local database, then the raw JSON goes to a BillByBarcodeCallback on the main
 * thread. Storage happens in doInBackground before the result is handed over, so the database is
 * already updated when the callback runs. Any failure, including one while saving, is logged and
 * yields null.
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
import java.util.TreeMap;

import org.json.JSONObject;

public class BillByBarcodeTask2 extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private BillByBarcodeCallback listener;
	
	public BillByBarcodeTask2(BillByBarcodeCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryBillByBarcode(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject bJsonObj) {
		deliverResult(bJsonObj);
	}
	
	/**
	 * Expects timestamp, token and barcode. The barcode in params[2] is also passed on when
	 * saving.
	 */
	protected JSONObject queryBillByBarcode(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("barcode", params[2]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/getUtilityBillByBarcode", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
            JsonResponse response = new JsonResponse(jsonObj);
            saveBill(params[2], response);
			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}
		
		return null;
	}
	
	protected void deliverResult(JSONObject jsonObj) {
		if (listener != null) listener.onResult(jsonObj);
	}

    /**
     * Skips null or unsuccessful replies. Otherwise it fills a BillEntity from the "bill" field
     * and hands it, with the barcode, to BillDao.replaceByBarcodeAndOrg.
     */
    private void saveBill(String barcode, JsonResponse response) {
        if (response == null || !response.isSuccess()) return;
        BillEntity bill = response.getObject("bill", new BillEntity());
        new BillDao(context).replaceByBarcodeAndOrg(barcode, bill);
    }
}
