/*
 * Queries the list of utility bills for a barcode with a signed POST on a worker thread. A
 * successful list is written into the local database, and the unwrapped JSON reply goes to a
 * BillListByBarcodeCallback on the main thread. Saving runs inside doInBackground before delivery,
 * so the database work stays off the main thread. An error in the request, parsing or saving is
 * logged and the callback gets null.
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
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public class BillListByBarcodeTask extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private BillListByBarcodeCallback listener;
	
	public BillListByBarcodeTask(BillListByBarcodeCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryBillListByBarcode(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject bJsonObj) {
		deliverResult(bJsonObj);
	}
	
	/**
	 * Expects timestamp, token and barcode, in that order. The sign pair is placed first in the
	 * POST body.
	 */
	protected JSONObject queryBillListByBarcode(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
		kvSet.put("barcode", params[2]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/getUtilityBillListByBarcode", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
            JsonResponse response = new JsonResponse(jsonObj);
            saveBillList(params[2], response);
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
     * Ignores null or failed replies. For a successful one it reads "billList" into BillEntity
     * objects and gives them, with the barcode, to BillDao.replaceByBarcode.
     */
    private void saveBillList(String barcode, JsonResponse response) {
        if (response == null || !response.isSuccess()) return;
        ArrayList<BillEntity> billList = response.getNonEmptyList(
                "billList", new BillEntity());
        new BillDao(context).replaceByBarcode(barcode, billList);
    }
}
