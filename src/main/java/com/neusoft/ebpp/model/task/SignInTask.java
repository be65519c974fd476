/*
 * Signs the user in through v1/signin, sending login name, password and device details, and
 * delivers the reply, wrapped in a JsonResponse, to a SignInCallback. Only the timestamp, login
 * name and password come from the execute arguments. The remaining values are read from Build,
 * DeviceUtils and DeviceIdUtils on the background thread.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.DeviceIdUtils;
import com.neusoft.ebpp.utils.DeviceUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 登陆任务
 * 
 */

public class SignInTask extends AsyncTask<String, Integer, JsonResponse> {
	
	private SignInCallback listener;
	private Context context;
	
	public SignInTask(SignInCallback listener, Context context) {
		super();
		this.listener = listener;
		this.context = context;
	}

    protected JsonResponse requestSignIn(String... params) {
        // No token is sent, unlike every other task in this package.
        TreeMap<String, String> param = new TreeMap<String, String>();
        param.put("timestamp", params[0]);
        param.put("loginName", params[1]);
        param.put("pwd", params[2]);
        // Brand and model are joined by one space; for example, brand "acme" and model "X1" give
        // "acme X1".
        param.put("deviceModel", Build.BRAND + " " + Build.MODEL);
        param.put("mac",DeviceUtils.getMacAddress(context));
        param.put("osVer", Build.VERSION.RELEASE);
        param.put("osName", "android");
        // Key order is case-sensitive: "deviceID" sorts before "deviceModel" because 'I' precedes
        // 'M'. The full order is deviceID, deviceModel, loginName, mac, osName, osVer, pwd,
        // timestamp.
        param.put("deviceID", DeviceIdUtils.getDeviceId(context));

        String unsignParams = AppUtils.buildParams(param);
        String key = AppUtils.sign(unsignParams);
        // The sign value is appended after the unsigned parameters.
        String dataJson = unsignParams + "&sign=" + key;

        JsonResponse result = null;

        try {
            String str = new HttpsClient(context).post("v1/signin", dataJson);

            JSONObject rspJson = new JSONObject(str);
            result = new JsonResponse(rspJson);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return result;
    }
	
	protected void notifyResult(JsonResponse rsp) {
        if(listener != null) {
            listener.onSignInResult(rsp);
        }
	}

    @Override
    protected JsonResponse doInBackground(String... params) {
        return requestSignIn(params);
    }

    @Override
    protected void onPostExecute(JsonResponse rsp) {
        notifyResult(rsp);
    }

}
