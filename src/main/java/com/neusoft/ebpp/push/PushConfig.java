/*
 * Looks up a manifest meta-data string for the given key. It returns null when the package lookup
 * fails, when the application has no meta-data bundle, or when the key is missing or not a string.
 */
package com.neusoft.ebpp.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Push settings, read from the application's meta-data in the manifest.
 */
public class PushConfig {

    public static String getValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
