/*
 * Changes an FFT card's password through v1/modifyFftCardPwd in the background and passes the
 * reply JSON to a ModifyFftCardPwdCallback. Five execute arguments are required: timestamp, token,
 * old password, new password and card number. The result is null when posting or parsing fails.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import org.json.JSONObject;

/** * 修改FFT卡密码
 * 
 */

public class ModifyFftCardPwdTask extends AsyncTask<String, Integer, JSONObject> {

	private ModifyFftCardPwdCallback listener;
	private Context context;
	
	public ModifyFftCardPwdTask(ModifyFftCardPwdCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}
	
	protected JSONObject requestModifyFftCardPwd(String... params) {
        TreeMap<String, String> param = new TreeMap<String, String>();
        // After sorting, the key order is fftCardNewPwd, fftCardNo, fftCardPwd, timestamp, token.
        // "fftCardNe" sorts before "fftCardNo", and both sort before "fftCardP", so the signed
        // string does not follow the argument order.
        param.put("timestamp", params[0]);
        param.put("token", params[1]);
        param.put("fftCardPwd", params[2]);
        param.put("fftCardNewPwd", params[3]);
        param.put("fftCardNo", params[4]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/modifyFftCardPwd", dataJson);

            JSONObject json = new JSONObject(response);
            // Returned without inspecting the status field.
            return json;
		} catch (NoSuchAlgorithmException e) {
            LogUtils.d(e.getMessage());
		} catch (Exception e) {
            LogUtils.d(e.getMessage());
		}
		return null;
	}
	
	protected void notifyResult(JSONObject obj) {
		if (listener != null) {
			listener.onModifyFftCardPwdResult(obj);
		}
	}
	
	@Override
	protected JSONObject doInBackground(String... params) {
		return requestModifyFftCardPwd(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
