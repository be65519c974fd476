/*
 * Performs a generic signed POST on a background thread. The endpoint path is fixed at
 * construction, and the parameters come as a TreeMap passed to execute. The task adds the current
 * timestamp and the stored token, signs the sorted query string and posts it. The parsed
 * JsonResponse, or null on failure, goes to the listener on the UI thread.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 用于Post请求的异步任务类
 *
 */
public class PostRequestTask extends AsyncTask<TreeMap<String, String>, Void, JsonResponse> {

    private PostRequestListener listener;
    private Context context;
    private String path;// 请求的path

    public PostRequestTask(Context context, PostRequestListener listener, String path) {
        this.context = context;
        this.listener = listener;
        this.path = path;
    }

    @Override
    protected JsonResponse doInBackground(TreeMap<String, String>... params) {
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(JsonResponse response) {
        deliverResult(response);
    }

    /**
     * Only the first map is used. If none is given, an empty map is created, and the request then
     * carries just timestamp and token.
     */
    protected JsonResponse sendRequest(TreeMap<String, String>... params) {
        TreeMap<String, String> requestMap;
        if (params == null || params.length == 0) {
            requestMap = new TreeMap<String, String>();
        } else {
            requestMap = params[0];
        }

        // These puts write into the caller's own map. Afterwards it also holds timestamp and
        // token, and any values the caller set for those keys are overwritten.
        requestMap.put("timestamp", AppUtils.getTimestamp());
        // The token is read from AppPreferences with this task's context at send time, not at
        // construction.
        requestMap.put("token", AppPreferences.getInstance().getToken(context));

        String coreString = AppUtils.toQueryString(requestMap);
        StringBuilder b = new StringBuilder(String.valueOf(coreString));
        // The signature is computed over the sorted core string before the sign pair is appended.
        b.append("&sign=").append(AppUtils.sign(coreString));
        String finalRequestData = b.toString();

        JsonResponse response;
        try {
            HttpsClient client = new HttpsClient(this.context);
            String result = client.post(this.path, finalRequestData);
            // A null body from the client is reported as null rather than passed to the JSONObject
            // constructor.
            if (result == null) {
                response = null;
            } else {
                JSONObject jsonResult = new JSONObject(result);
                response = new JsonResponse(jsonResult);
            }
        } catch (Exception e) {
            // Exceptions are logged and turned into a null response for the listener.
            LogUtils.d(e.getMessage());
            response = null;
        }
        return response;
    }

    protected void deliverResult(JsonResponse response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }

}
