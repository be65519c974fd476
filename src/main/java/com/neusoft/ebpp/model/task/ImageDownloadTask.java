/*
 * Downloads the images listed in ListEntry items to local files on a background thread and sets
 * each one into its entry's icon view on the UI thread. The title holds the download address and
 * the subtitle holds the local path. Each entry is published through publishProgress, and
 * onProgressUpdate runs showProgress for it. When the loop ends, onPostExecute tells the
 * DownloadDoneListener, even if images was null.
 */
package com.neusoft.ebpp.model.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import com.neusoft.ebpp.model.net.HttpsClient;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.net.ListEntry;
import com.neusoft.ebpp.utils.AppInitializer;
import com.neusoft.ebpp.utils.LogUtils;

public class ImageDownloadTask extends
		AsyncTask<String, ListEntry, JsonResponse> {

	private Context context;
	private DownloadDoneListener listener;
	private List<ListEntry> images;

	public ImageDownloadTask(Context context,
			DownloadDoneListener listener, List<ListEntry> images) {
		this.context = context;
		this.listener = listener;
		this.images = images;
	}

	protected JsonResponse downloadAll(String... p) {
		if (images == null)
			return null;

		for (int i = 0; i < images.size(); i++) {
			ListEntry entry = images.get(i);
			// An empty or null title means there is nothing to fetch, so the entry is skipped and
			// its icon left unchanged.
			if (TextUtils.isEmpty(entry.getTitle()))
				// no download address
				continue;

			try {
				File file = new File(entry.getSubtitle());
				// A file already on disk is reused without a network call, yet it is still
				// published so its icon gets set.
				if (!file.exists()) {
					HttpsClient client = new HttpsClient(context);
					client.downloadFile(entry.getTitle(), entry.getSubtitle());
				}
				publishProgress(entry);
			} catch (Exception e) {
				// A failed entry is only logged, and the loop moves on to the next entry.
				LogUtils.d(e.getMessage());
			}
		}
		// The result is always null, and the execute arguments are never read.
		return null;
	}

	protected void finish(JsonResponse response) {
		if (listener != null) 
			listener.onDone();
	}

	/**
	 * 下载进度的主线程回调
	 */
	protected void showProgress(ListEntry... p) {
		if (p != null && p.length > 0) {
			ListEntry entry = p[0];
			// This runs on the UI thread, so the file is decoded here and the view is updated
			// directly.
			Bitmap image = AppInitializer.loadBitmap(entry.getSubtitle());
			entry.getIcon().setImageBitmap(image);
		}
	}

	@Override
	protected JsonResponse doInBackground(String... p) {
		return downloadAll(p);
	}

	@Override
	protected void onPostExecute(JsonResponse response) {
		finish(response);
	}

	@Override
	protected void onProgressUpdate(ListEntry... p) {
		showProgress(p);
	}
}
