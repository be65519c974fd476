/*
 * Callback fired once a download pass finishes, carrying no result.
 */
package com.neusoft.ebpp.model.task;

public interface DownloadDoneListener {
	void onDone();
}
