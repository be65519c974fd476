/*
 * Fetches the product class list from v1/listBillClass in the background, stores it locally, and
 * returns the raw reply JSON to a BillClassListCallback. requestBillClasses builds a signed
 * request from the timestamp and token execute arguments. On a successful reply it hands the
 * billClassList entries to saveBillClasses before returning. The database is therefore written
 * before the callback runs on the UI thread.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.BillClassDao;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONObject;

/** * 产品类别查询
 * 
 */

public class BillClassListTask extends AsyncTask<String, Integer, JSONObject> {

	private BillClassListCallback listener;
	private Context context;
	
	public BillClassListTask(BillClassListCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 保存产品类别至数据库
	 * 
	 * @param dataList
	 */
	private void saveBillClasses(List<BillClassEntity> dataList) {
		BillClassDao dao = new BillClassDao(context);
		dao.replaceAll(dataList);
	}

    protected JSONObject requestBillClasses(String... params) {
        // params[0] is the timestamp and params[1] the token; with fewer than two arguments,
        // indexing throws before the try block.
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/listBillClass", dataJson);
            JSONObject json = new JSONObject(response);
            JsonResponse rsp = new JsonResponse(json);
            // Only a reply that JsonResponse reports as successful is saved. Otherwise nothing is
            // written, but the JSON is still returned.
            if (rsp != null && rsp.isSuccess()) {
            	ArrayList<BillClassEntity> dataList = rsp.getList("billClassList", new BillClassEntity());
            	// 将产品信息List存入数据库
            	saveBillClasses(dataList);
            }
            
            return json;
		} catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
		} catch (Exception e) {
            LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	protected void notifyResult(JSONObject obj) {
        if(listener != null) {
            listener.onBillClassListLoaded(obj);
        }
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestBillClasses(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
