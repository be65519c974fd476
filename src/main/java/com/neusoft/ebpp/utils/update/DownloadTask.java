/*
 * Downloads the file at link into file on a background thread while the notification's remote view
 * shows the progress. onPreExecute posts 0%, doInBackground streams the HTTP body in 8192-byte
 * chunks and publishes each new whole percent, and onProgressUpdate redraws the bar and text and
 * reposts the notification under one id. onPostExecute takes the notification down, opens the
 * installer on success and stops the service in either case.
 */
package com.neusoft.ebpp.utils.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.RemoteViews;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version into the given file, shows the progress in the notification, then
 * hands the file to the installer and stops the service.
 */
class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
	/**
	 * One id for every post, so each progress update replaces the same notification and cancel
	 * removes it.
	 */
	private static final int NOTIFICATION_ID = 1;

	private final Service service;
	private final NotificationManager notificationManager;
	private final Notification notification;
	private final RemoteViews notificationView;
	private final File file;
	private final String link;

	DownloadTask(Service service, NotificationManager notificationManager, Notification notification,
			RemoteViews notificationView, File file, String link) {
		this.service = service;
		this.notificationManager = notificationManager;
		this.notification = notification;
		this.notificationView = notificationView;
		this.file = file;
		this.link = link;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before the download starts, so the notification shows 0% at
		// once.
		onProgressUpdate(0);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(link).openConnection();
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			// Any status other than 200 goes to the catch below, so the task returns false.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("response code is not 200. responseCode = " + conn.getResponseCode());
			}
			// This is -1 when the server sends no length; then no progress is published and the
			// bar stays at 0.
			int total = conn.getContentLength();
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len, done = 0, percent = 0;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
				done += len;
				// Publishes only when the whole percent rises, and the long math keeps done * 100
				// from overflowing. With total 200000, the first chunk gives 819200 / 200000 = 4
				// and the second gives 8.
				if (total > 0 && done * 100L / total > percent) {
					percent = (int) (done * 100L / total);
					publishProgress(percent);
				}
			}
			out.close();
			in.close();
			conn.disconnect();
			return true;
		} catch (Exception e) {
			LogUtils.error("download failed: " + e.getMessage());
			return false;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		notificationView.setProgressBar(R.id.notification_progress, 100, values[0], false);
		notificationView.setTextViewText(R.id.notification_text, values[0] + "%");
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		// The progress notification is removed whether or not the download worked.
		notificationManager.cancel(NOTIFICATION_ID);
		if (success) {
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// A Service is not an activity, so starting one from it needs a new task.
			install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			service.startActivity(install);
		}
		// The service stops after a failure too.
		service.stopSelf();
	}
}
