// Stand-in for the analytics SDK's AnalysisAgent (com.dallanex.creditcard.android.AnalysisAgent):
// only the members the demo screen (com.dallanex.analysis.demo.TestActivity) calls. A plain
// analytics stand-in with no network: events are kept in memory under the applied app and
// terminal ids, and flush() hands them to the log and empties the queue.
package com.dallanex.creditcard.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalysisAgent {
	private static final String TAG = "AnalysisAgent";
	private static String appId;
	private static String terminalId;
	private static boolean started;
	private static final List<String> events = new ArrayList<String>();

	/** Settings built by setup(); they take effect on apply(). */
	public static class Setup {
		private final String appId;
		private final String terminalId;

		Setup(String appId, String terminalId) {
			this.appId = appId;
			this.terminalId = terminalId;
		}

		public void apply() {
			AnalysisAgent.appId = appId;
			AnalysisAgent.terminalId = terminalId;
		}
	}

	public static Setup setup(Context context, String appId, String terminalId) {
		return new Setup(appId, terminalId);
	}

	private static synchronized void record(String event) {
		if (appId != null) {
			events.add(System.currentTimeMillis() + " " + event);
		}
	}

	public static void start(Context context) {
		started = true;
		record("start");
	}

	public static void onPageStart(Context context, Class<?> page) {
		record("pageStart " + page.getName());
	}

	public static void onPageEnd(Context context, Class<?> page) {
		record("pageEnd " + page.getName());
	}

	public static void onEvent(Context context, Class<?> page, String eventId) {
		record("event " + page.getName() + " " + eventId);
	}

	public static void onEvent(Context context, Class<?> page, String eventId, String label) {
		record("event " + page.getName() + " " + eventId + " " + label);
	}

	public static void reportError(Context context, String message) {
		record("error " + message);
	}

	public static void reportError(Context context, String message, String source) {
		record("error " + source + " " + message);
	}

	public static void onResume(Context context) {
		record("resume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		record("pause " + context.getClass().getName());
	}

	public static synchronized void flush(Context context) {
		for (String event : events) {
			Log.i(TAG, appId + "/" + terminalId + (started ? " " : " (not started) ") + event);
		}
		events.clear();
	}
}
