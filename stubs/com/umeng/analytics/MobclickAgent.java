// Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.analytics.MobclickAgent): only
// the members the app calls. A plain analytics stand-in with no network: it keeps the page
// session (which screen is resumed and since when) and logs it in debug mode.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static boolean debugMode;
	private static String currentPage;
	private static long resumedAt;

	/** The online parameters come from the analytics server, which this build has none of. */
	public static void updateOnlineConfig(Context context) {
	}

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void onResume(Context context) {
		currentPage = context.getClass().getName();
		resumedAt = SystemClock.elapsedRealtime();
		if (debugMode) {
			Log.d(TAG, "page start " + currentPage);
		}
	}

	public static void onPause(Context context) {
		String page = context.getClass().getName();
		if (debugMode && page.equals(currentPage)) {
			Log.d(TAG, "page end " + page + " after " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
		}
		currentPage = null;
	}
}
