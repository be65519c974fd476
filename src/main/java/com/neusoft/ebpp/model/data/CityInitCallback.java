/*
 * Adapts a DatabaseWarmupListener so that, on completion, CityRepository gets a newly opened
 * readable city database before the caller's own listener is told.
 */
package com.neusoft.ebpp.model.data;

import android.app.Activity;

import com.neusoft.ebpp.model.task.DatabaseWarmupListener;

class CityInitCallback implements DatabaseWarmupListener {
	private final Activity activity;
	private final DatabaseWarmupListener callback;
	final CityRepository repository;

	CityInitCallback(CityRepository repo, Activity activity,
			DatabaseWarmupListener callback) {
		this.repository = repo;
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Writes the package-private database field directly, so later openDatabase calls reuse this
	 * handle instead of opening their own. Only then does it notify the wrapped callback, which
	 * must be non-null.
	 */
	@Override
	public void onDone() {
		CityDbHelper h = new CityDbHelper(activity, "citys", null, 1);
		repository.database = h.getReadableDatabase();
		callback.onDone();
	}
}
