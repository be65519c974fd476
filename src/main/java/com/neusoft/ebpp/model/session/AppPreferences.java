/*
 * Keeps login and app-state values in the private SharedPreferences file ebpp_preferences and
 * mirrors some of them in memory. getInstance lazily creates one shared object, so every caller
 * sees the same cached token, mobile and username. It also holds an untyped key-value map that is
 * never written to disk. The save methods write through a fresh Editor and return the result of
 * its synchronous commit; the token, mobile and username savers update their in-memory copy first.
 * The matching getters read the file only while their cached string is null or empty, then keep
 * the value they read.
 */
package com.neusoft.ebpp.model.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AppPreferences {

	/**
	 * Created on the first getInstance call and then reused for every later call.
	 */
	private static AppPreferences instance = null;

	private final String preferencesName = "ebpp_preferences";

	public static final String KEY_USERNAME = "username";
	public static final String KEY_PASSWORD = "password";
	public static final String KEY_PASSWORD2 = "password2";
	public static final String KEY_TOKEN = "token";
	public static final String KEY_MOBILE = "mobile";
	public static final String KEY_USER_ID = "userId";
	public static final String KEY_IS_FIRST_START = "isFirstStart";
	public static final String KEY_USER_AUTH = "userAuth";

	public static final String KEY_VIP_CARD = "vip_card";

	public static final String KEY_REALNAME = "realname";

	/**
	 * In memory only: entries are lost with the process and are removed by clearCache.
	 */
	private Map cacheMap;

	private AppPreferences() {
	}

	/**
	 * An empty string means not yet loaded, which makes getToken read the file.
	 */
	private String token = "";

	private String cachedUserAuth = "";

	private String mobile = "";

	private String username = "";

	/**
	 * If the map does not exist yet, the first call creates it and returns an empty string. After
	 * that, a missing key or a null value also yields an empty string, so callers cannot tell an
	 * absent key from a stored empty string.
	 */
	public Object getCachedValue(String key) {
		if (cacheMap == null)
			cacheMap = new HashMap();
		else {
			Object val = cacheMap.get(key);
			return val == null ? "" : val;
		}

		return "";
	}

	public String getUsername(Context context) {
		// Reads the file only while the cached name is null or empty. Once a non-empty name is
		// cached, a username written under KEY_USERNAME through saveStringValue is not seen until
		// saveUsername replaces the cache.
		if (this.username == null || this.username.equals("")) {
			SharedPreferences sp = this.getPreferences(context);
			if (sp != null)
				this.username = sp.getString(AppPreferences.KEY_USERNAME, "");
		}
		return this.username;
	}

	public static AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences();
		}
		return instance;
	}

	public String getStringValue(Context context, String key) {
		// An empty or null key returns null. A valid key with nothing stored returns an empty
		// string, so the two cases come back differently.
		if (!TextUtils.isEmpty(key)) {
			SharedPreferences sp = this.getPreferences(context);
			if (sp != null)
				return sp.getString(key, "");
		}
		return null;
	}

	public void putCachedValue(String key, Object value) {
		if (cacheMap == null)
			cacheMap = new HashMap();

		cacheMap.put(key, value);
	}

	public boolean saveStringValue(Context context, String key, String value) {
		Editor editor = this.getEditor(context);

		boolean success = false;

		if (editor != null) {
			// An empty key is never written; the method returns false without committing.
			if (!TextUtils.isEmpty(key)) {
				editor.putString(key, value);
				// commit writes synchronously and returns false if the write fails.
				success = editor.commit();
			}
		}
		return success;
	}

	public boolean saveToken(String token, Context context) {
		// The cache is set before the write, so getToken returns the new token even when commit
		// fails.
		this.token = token;
		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			editor.putString(AppPreferences.KEY_TOKEN, token);
			success = editor.commit();
		}
		return success;
	}

	public void clearCache() {
		if (cacheMap != null)
			cacheMap.clear();
	}

	public boolean isFirstStart(Context context) {
		SharedPreferences sp = this.getPreferences(context);
		if (sp != null)
			return sp.getBoolean(AppPreferences.KEY_IS_FIRST_START, true);
		return false;
	}

	public boolean saveUsername(Context context, String username) {
		this.username = username;
		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			editor.putString(AppPreferences.KEY_USERNAME, username);
			success = editor.commit();
		}
		return success;
	}

	/**
	 * Unlike saveToken, this method keeps no in-memory copy, and getUserId always goes back to the
	 * file.
	 */
	public boolean saveUserId(String userId, Context context) {
		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			editor.putString(AppPreferences.KEY_USER_ID, userId);
			success = editor.commit();
		}
		return success;
	}

	public boolean setNotFirstStart(Context context) {
		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			editor.putBoolean(AppPreferences.KEY_IS_FIRST_START, false);
			success = editor.commit();
		}
		return success;
	}

	public boolean saveMobile(String mobile, Context context) {
		this.mobile = mobile;
		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			editor.putString(AppPreferences.KEY_MOBILE, mobile);
			success = editor.commit();
		}
		return success;
	}

	public String getToken(Context context) {
		// Same lazy load as getUsername. A token cached as non-empty is not refreshed from the
		// file until saveToken replaces it.
		if (this.token == null || this.token.equals("")) {
			SharedPreferences sp = this.getPreferences(context);
			if (sp != null)
				this.token = sp.getString(AppPreferences.KEY_TOKEN, "");
		}
		return this.token;
	}

	public boolean savePushConfigInfo(String pushConfigInfo, Context context) {
		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			// Stored under the literal key pushConfigInfo, which has no constant;
			// getPushConfigInfo must use the same text.
			editor.putString("pushConfigInfo", pushConfigInfo);
			success = editor.commit();
		}
		return success;
	}

	public String getMobile(Context context) {
		if (this.mobile == null || this.mobile.equals("")) {
			SharedPreferences sp = this.getPreferences(context);
			if (sp != null)
				this.mobile = sp.getString(AppPreferences.KEY_MOBILE, "");
		}
		return this.mobile;
	}

	public boolean savePassword(String paymentPass, Context context) {

		boolean success = false;

		Editor editor = this.getEditor(context);
		if (editor != null) {
			// Written under KEY_PASSWORD and read back only by getPassword, with no in-memory
			// copy.
			editor.putString(AppPreferences.KEY_PASSWORD, paymentPass);
			success = editor.commit();
		}
		return success;
	}

	public String getUserId(Context context) {
		SharedPreferences sp = this.getPreferences(context);
		if (sp != null)
			return sp.getString(AppPreferences.KEY_USER_ID, "");
		return "";
	}

	public String getPassword(Context context) {
		SharedPreferences sp = this.getPreferences(context);
		if (sp != null)
			return sp.getString(AppPreferences.KEY_PASSWORD, "");
		return "";
	}

	public SharedPreferences getPreferences(Context context) {
		// The context must not be null, because every read and write method here passes its
		// context straight through to this call.
		return context.getSharedPreferences(this.preferencesName,
				android.content.Context.MODE_PRIVATE);
	}

	public Editor getEditor(Context context) {
		SharedPreferences sp = context.getSharedPreferences(this.preferencesName,
				android.content.Context.MODE_PRIVATE);
		// Each call returns a new Editor, so every save method commits only the value it put.
		return sp != null ? sp.edit() : null;
	}

	public String getPushConfigInfo(Context context) {
		SharedPreferences sp = this.getPreferences(context);
		if (sp != null)
			return sp.getString("pushConfigInfo", "");
		return "";
	}

}
