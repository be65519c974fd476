// Stand-in for the bank pay SDK's AccountStore (com.symetor.pay.store.AccountStore): the members the
// account-pay screens call. Keeps the accounts used for payment on the device, in the app's
// SharedPreferences, in the order they were added.
package com.symetor.pay.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.symetor.pay.model.AccountRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AccountStore {
	private static final String PREFS = "symetor_pay_accounts";
	private static final String KEY_ACCOUNTS = "accounts";
	private static final String KEY_NEXT_ID = "next_id";

	private final SharedPreferences preferences;

	public AccountStore(Context context) {
		preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private JSONArray load() {
		try {
			return new JSONArray(preferences.getString(KEY_ACCOUNTS, "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	public int count() {
		return load().length();
	}

	public List<AccountRecord> getAccounts() {
		List<AccountRecord> accounts = new ArrayList<AccountRecord>();
		JSONArray array = load();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			accounts.add(new AccountRecord(item.optLong("id"), item.optString("account")));
		}
		return accounts;
	}

	/** Adds an account unless it is already kept; returns its id. */
	public long add(String accountNo) {
		JSONArray array = load();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (accountNo.equals(item.optString("account"))) {
				return item.optLong("id");
			}
		}
		long id = preferences.getLong(KEY_NEXT_ID, 1);
		try {
			array.put(new JSONObject().put("id", id).put("account", accountNo));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		preferences.edit().putString(KEY_ACCOUNTS, array.toString()).putLong(KEY_NEXT_ID, id + 1).commit();
		return id;
	}

	public void remove(long id) {
		JSONArray array = load();
		JSONArray kept = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item.optLong("id") != id) {
				kept.put(item);
			}
		}
		preferences.edit().putString(KEY_ACCOUNTS, kept.toString()).commit();
	}
}
