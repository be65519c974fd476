/*
 * Starts a download when launched with a "link" extra: it builds a progress notification with a
 * custom layout and hands it, the link and a fixed target file to DownloadTask, which runs the
 * download off the calling thread.
 */
package com.neusoft.ebpp.utils.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.neusoft.ebpp.R;

import java.io.File;

public class UpdateService extends Service {
	/**
	 * Every download writes to the same file at the root of external storage, so a new download
	 * replaces the previous APK.
	 */
	private static final File apkFile = new File(
			Environment.getExternalStorageDirectory(), "/ebpp.apk");

	private String downloadLink;

	private NotificationManager notificationManager;

	private Notification notification;

	private RemoteViews notificationView;

	private Intent contentIntent;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.downloadLink = intent.getStringExtra("link");
		this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		this.notification = new Notification(R.drawable.download_icon, "开始下载新版本",
				SystemClock.uptimeMillis());
		this.notificationView = new RemoteViews(this.getPackageName(),
				R.layout.notification_progressbar);
		this.contentIntent = new Intent();
		PendingIntent contentIntent=PendingIntent.getActivity(this, 0, this.contentIntent, PendingIntent.FLAG_ONE_SHOT);
		this.notification.contentIntent = contentIntent;
		this.notification.contentView = this.notificationView;
		// FLAG_NO_CLEAR stops the user from dismissing the progress notification while the
		// download runs.
		this.notification.flags = Notification.FLAG_NO_CLEAR;

		new DownloadTask(this, this.notificationManager, this.notification,
				this.notificationView, apkFile, this.downloadLink).execute();

		// If the process is killed before the service stops, the system restarts it and redelivers
		// this intent, so the link is available again.
		return START_REDELIVER_INTENT;
	}
}
