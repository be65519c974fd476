package com.neusoft.ebpp.model.task;

/**
 * Listener interface to receive the status of warming up database
 *
 */
public interface DatabaseWarmupListener {
	/**
	 * Invoked when the database has finished to warm up
	 */
	public void onDone();
}
