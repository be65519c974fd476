/*
 * Every method writes under the one tag "ebpp", so filtering on it captures all of these logs; d,
 * debug and log are the same debug call.
 */
package com.neusoft.ebpp.utils;

import android.util.Log;

import com.neusoft.ebpp.DebugFlags;

/**
 * 日志工具。调试、信息日志只在 DebugFlags.DEBUG_ENABLED 时输出，错误日志总是输出。
 */
public class LogUtils {

	private static final String TAG = "ebpp";

	public static void d(String message) {
		if (DebugFlags.DEBUG_ENABLED) {
			// String.valueOf prints a null message as "null", since Log rejects a null message.
			Log.d(TAG, String.valueOf(message));
		}
	}

	public static void debug(String message) {
		d(message);
	}

	public static void log(String message) {
		d(message);
	}

	public static void info(String message) {
		if (DebugFlags.DEBUG_ENABLED) {
			Log.i(TAG, String.valueOf(message));
		}
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
