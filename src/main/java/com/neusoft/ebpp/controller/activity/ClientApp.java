/*
 * Application subclass that keeps maps of open activities so they can be finished in bulk, and
 * that serves configuration values. onCreate must run before the other members because it creates
 * both activity maps; it also initialises the Frontia base and runs AppInitializer. Activities are
 * keyed by a class-name string, so adding a second activity under the same key replaces the first.
 * Finished activities are not removed from either map.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;

import com.baidu.frontia.FrontiaApplication;
import com.neusoft.ebpp.model.action.TokenRequest;
import com.neusoft.ebpp.utils.AppInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Client Application
 * 
 */
public class ClientApp extends FrontiaApplication {

	/**
	 * Static so that the static finishActivitiesExceptLogin can walk it; it stays null until
	 * onCreate.
	 */
	static private Map<String, Activity> activities;
	private Map<String, Activity> secondaryActivities;
	Map<String, String> configCache;

	public static void finishActivitiesExceptLogin() {
		for (Entry<String, Activity> entry : activities.entrySet()) {
			// The comparison ignores case. Any activity registered under LoginActivity's class
			// name is left running.
			if(entry.getKey().equalsIgnoreCase(
					LoginActivity.class.getName())){
				continue;
			}
			Activity a = entry.getValue();
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}
	}

	public void finishActivities() {
		for (Entry<String, Activity> entry : activities.entrySet()) {
			Activity a = entry.getValue();
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}
	}

	public void addActivity(String clazz, Activity activity) {
		activities.put(clazz, activity);
	}

	/**
	 * Synchronized so concurrent callers do not interleave. When the cache is present, a null
	 * callback makes the call do nothing. When the cache is absent, each call issues a new token
	 * request whose TipsLoadListener carries the callback and the key.
	 */
	public synchronized void fetchConfig(String key, StringCallback callback) {
		if (configCache != null) {
			if (callback != null) {
				String value = configCache.get(key);
				callback.onValue(value);
			}
		} else {
			TokenRequest request = new TokenRequest(this);
			request.requestToken(new TipsLoadListener(this, callback, key));
		}
	}

	public void addSecondaryActivity(String clazz, Activity activity) {
		secondaryActivities.put(clazz, activity);
	}

	public void finishSecondaryActivities() {
		for (Entry<String, Activity> entry : secondaryActivities.entrySet()) {
			Activity a = entry.getValue();
			if (a != null && !a.isFinishing()) {
				a.finish();
			}
		}
	}

	/**
	 * After this, the next fetchConfig goes back to the token request.
	 */
	public void clearConfigCache() {
		configCache = null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FrontiaApplication.initFrontiaApplication(this);
		activities = new HashMap<String, Activity>();
		secondaryActivities = new HashMap<String, Activity>();

		AppInitializer.initialize(this);
	}
}
