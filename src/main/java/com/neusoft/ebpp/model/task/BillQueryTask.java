/*
 * Searches bills by billing organisation and bill number through a signed POST in the background.
 * On success the returned list is saved locally, and the raw JSON goes to a BillQueryCallback on
 * the main thread. The bill number and organisation that select the bills are reused for the
 * database write. Failures anywhere, saving included, are logged and produce a null result.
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

public class BillQueryTask extends AsyncTask<String, Void, JSONObject> {
	private Context context;
	private BillQueryCallback listener;
	
	public BillQueryTask(BillQueryCallback listener, Context context) {
		this.listener = listener;
		this.context = context;
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return queryBillByOrgAndBillNo(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject bJsonObj) {
		deliverResult(bJsonObj);
	}
	
	/**
	 * Expects seven strings: timestamp, token, productId, billOrg, billNoType, billNo, billPwd.
	 * params[5] and params[3] are reused as the bill number and organisation for saving.
	 */
	protected JSONObject queryBillByOrgAndBillNo(String... params) {
		TreeMap<String, String> kvSet = new TreeMap<String, String>();
		kvSet.put("timestamp", params[0]);
		kvSet.put("token", params[1]);
        kvSet.put("productId", params[2]);
		kvSet.put("billOrg", params[3]);
		kvSet.put("billNoType", params[4]);
		kvSet.put("billNo", params[5]);
		kvSet.put("billPwd", params[6]);
		
		String kvStr = AppUtils.joinParams(kvSet);
		String reqBody = "sign=" + AppUtils.sign(kvStr) + "&" + kvStr; 
		
		try {
			String respJsonStr = new HttpsClient(context).post("v1/listBillByOrgAndBillNo", reqBody);
			JSONObject jsonObj = new JSONObject(respJsonStr);
            JsonResponse response = new JsonResponse(jsonObj);
            saveBills(params[5], params[3], response);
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
     * Returns early unless the reply succeeded. It then reads "billList" and hands the entities,
     * with bill number and organisation, to BillDao.replaceByBillNoAndOrg.
     */
    private void saveBills(String billNo, String billOrg, JsonResponse response) {
        if (response == null || !response.isSuccess()) return;
        ArrayList<BillEntity> billList = response.getNonEmptyList(
                "billList", new BillEntity());
        new BillDao(context).replaceByBillNoAndOrg(billNo, billOrg, billList);
    }
}
