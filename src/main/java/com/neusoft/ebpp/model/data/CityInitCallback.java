package com.neusoft.ebpp.model.data;

import android.app.Activity;

import com.neusoft.ebpp.model.action.CityLoadCallback;

/**
 * Once city data is loaded, swaps the repository's database for a fresh readable handle, then
 * tells the caller.
 */
class CityInitCallback implements CityLoadCallback {
	private final Activity activity;
	private final CityLoadCallback callback;
	final CityRepository repository;

	CityInitCallback(CityRepository repo, Activity activity,
			CityLoadCallback callback) {
		this.repository = repo;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onLoaded() {
		CityDbHelper h = new CityDbHelper(activity, "citys", null, 1);
		// Replaces the handle without closing the old one.
		repository.database = h.getReadableDatabase();
		callback.onLoaded();
	}
}
