/*
 * Submits an FFB payment password change to v1/modifyFfbPwd in the background and returns the
 * reply JSON to a ModifyFfbPwdCallback. The execute arguments are timestamp, token, current
 * password and new password. They are signed and posted as one request, and any failure yields a
 * null result for the callback.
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

/** * 修改FFB密码异步任务
 * 
 */

public class ModifyFfbPwdTask extends AsyncTask<String, Integer, JSONObject> {

	private ModifyFfbPwdCallback listener;
	private Context context;
	
	public ModifyFfbPwdTask(ModifyFfbPwdCallback ffbListener, Context context) {
		super();
		listener = ffbListener;
		this.context = context;
	}
	
	protected JSONObject requestModifyFfbPwd(String... params) {
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("token", params[1]);
        // The TreeMap emits these as newPayPwd, payPwd, timestamp, token, since 'n' sorts before
        // 'p' and 't'.
        param.put("payPwd", params[2]);
        param.put("newPayPwd", params[3]);

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        String dataJson = "sign=" + key + "&" + unsignParams;

        try {
            String response = new HttpsClient(context).post("v1/modifyFfbPwd", dataJson);

            JSONObject json = new JSONObject(response);
            // Whether the change succeeded is left in the JSON for the callback to interpret.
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
			listener.onModifyFfbPwdResult(obj);
		}
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return requestModifyFfbPwd(params);
	}

    @Override
    protected void onPostExecute(JSONObject obj) {
        notifyResult(obj);
    }

}
