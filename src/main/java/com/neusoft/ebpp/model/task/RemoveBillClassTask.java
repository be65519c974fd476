/*
 * Removes a bill class on the server with a signed POST to v1/removeBillClass. When the server
 * reports success, it deletes the same class locally, then passes the raw JSON reply to a
 * RemoveBillClassListener on the UI thread. The local delete waits for the server's answer, so a
 * failed request leaves local data as it was.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.db.dao.BillClassDao;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

public class RemoveBillClassTask extends AsyncTask<Object, Object, Object> {
	private RemoveBillClassListener listener;
	private Context context;

	public RemoveBillClassTask(RemoveBillClassListener listener, Context context) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 删除缴费类型数据
	 * @param classId
	 */
	private void storeBillClassRemoval(String classId, JsonResponse jsonResponse) {
		// Both a null response and an unsuccessful one skip the delete.
		if (jsonResponse != null && jsonResponse.isSuccess()) {
			new BillClassDao(context).deleteByClassId(classId);
		}
	}

	/**
	 * params are timestamp, token and classId, and the sign goes first in the body. The local
	 * delete runs before the return inside the try, so a storage exception yields null even after
	 * a successful server call.
	 */
	protected JSONObject removeBillClass(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("classId", params[2]);

		String waitforSign = AppUtils.buildQueryString(paramTree);

		String content = "sign=" + AppUtils.sign(waitforSign) + "&" + waitforSign;

		try {
			String resultContent = new HttpsClient(context).post("v1/removeBillClass", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			JsonResponse jsonResponse = new JsonResponse(jsonObj);
			
			// 更新本地的缴费类型
			storeBillClassRemoval(params[2], jsonResponse);

			return jsonObj;
		} catch (NoSuchAlgorithmException e) {
			LogUtils.d(e.getMessage());
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return null;
	}

	protected void notifyResult(JSONObject result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return removeBillClass((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JSONObject) result);
	}
}
