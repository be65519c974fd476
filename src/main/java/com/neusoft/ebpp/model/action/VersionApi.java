package com.neusoft.ebpp.model.action;

import android.content.Context;
import android.content.pm.PackageManager;

import com.neusoft.ebpp.ApiConfig;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.CheckVersionTask;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;

/**
 * 检查新版本: sends the app type and this build's version code to v1/checkVersion.
 */
public class VersionApi {
    Context context;
    VersionCheckCallback callback;

    public VersionApi(Context context) {
        this.context = context;
    }

    /**
     * Replaces any earlier callback. Parameter order is timestamp, token, app type, version code.
     */
    public void requestVersion(VersionCheckCallback callback) {
        // Kept on the api because the listener reads api.callback when the reply arrives.
        this.callback = callback;
        String verCode = "";
        // If the package lookup fails, an empty version code is sent and the check still runs.
        try {
            verCode = String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(e.getMessage());
        }
        // The listener holds this api, not the callback, so a later requestVersion redirects
        // pending replies.
        CheckVersionTask task = new CheckVersionTask(new VersionCheckListener(this), context);
        task.execute(AppUtils.getTimestamp(), AppPreferences.getInstance().getToken(context),
                ApiConfig.APP_TYPE_CODE, verCode);
    }
}
