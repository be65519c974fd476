// Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice.PushManager): only
// the members TitleBarActivity.initPush calls. A plain stand-in with no push service behind it:
// it keeps the values it is given.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.SparseArray;

public class PushManager {
	private static Context context;
	private static int loginType;
	private static String apiKey;
	private static final SparseArray<CustomPushNotificationBuilder> builders =
			new SparseArray<CustomPushNotificationBuilder>();

	public static void startWork(Context ctx, int type, String key) {
		context = ctx;
		loginType = type;
		apiKey = key;
	}

	public static void setNotificationBuilder(Context ctx, int id, CustomPushNotificationBuilder builder) {
		builders.put(id, builder);
	}
}
