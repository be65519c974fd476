/*
 * Transfers an amount between two cards with a signed POST to v1/transferFftCard. It delivers the
 * reply as a JsonResponse to a TransferFftCardListener on the UI thread, or null when the request
 * or parsing throws.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class TransferFftCardTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private TransferFftCardListener listener;

	public TransferFftCardTask(Context context, TransferFftCardListener listener) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * params order is timestamp, token, receiveFftCardNo, payFftCardNo, amt, fftCardPwd, so the
	 * receiving card comes before the paying one. The map iterates keys as amt, fftCardPwd,
	 * payFftCardNo, receiveFftCardNo, timestamp, token, and the sign is appended last.
	 */
	protected JsonResponse transferFftCard(String... params) {
		TreeMap<String, String> paramTree = new TreeMap<String, String>();
		paramTree.put("timestamp", params[0]);
		paramTree.put("token", params[1]);
		paramTree.put("receiveFftCardNo", params[2]);
		paramTree.put("payFftCardNo", params[3]);
		paramTree.put("amt", params[4]);
		paramTree.put("fftCardPwd", params[5]);
		String waitforSign = AppUtils.buildQueryString(paramTree);
		String content = waitforSign + "&sign=" + AppUtils.sign(waitforSign);

		JsonResponse result = null;
		try {
			String resultContent = new HttpsClient(context).post("v1/transferFftCard", content);
			JSONObject jsonObj = new JSONObject(resultContent);
			result = new JsonResponse(jsonObj);
		} catch (Exception e) {
			LogUtils.d(e.getMessage());
		}

		return result;
	}

	protected void notifyResult(JsonResponse result) {
		if (listener != null) {
			listener.onResult(result);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return transferFftCard((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((JsonResponse) result);
	}
}
