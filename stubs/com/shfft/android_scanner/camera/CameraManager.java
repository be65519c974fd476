// Stand-in for the scanner library's CameraManager (com.shfft.android_scanner.camera.CameraManager):
// the members QRCodeCaptureActivity calls, plus the plumbing CaptureActivityHandler uses. The camera
// is a device, so this is a plain stand-in: its preview frames are the images a run or a test gives
// it with queueFrame(...), in order, and setOpenFailure(true) makes openDriver fail as a camera in
// use or without permission does (a RuntimeException).
package com.shfft.android_scanner.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

public final class CameraManager {
	private static CameraManager cameraManager;
	private static final LinkedList<Bitmap> frames = new LinkedList<Bitmap>();
	private static boolean openFailure;

	private final Context context;
	private boolean open;
	private Handler frameHandler;
	private int frameMessage;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/** Queues a picture as the camera's next preview frame. */
	public static void queueFrame(Bitmap frame) {
		synchronized (frames) {
			frames.add(frame);
		}
		if (cameraManager != null) {
			cameraManager.deliverFrame();
		}
	}

	/** Queues an image file (PNG, JPEG) as the camera's next preview frame. */
	public static void queueFrame(File image) throws IOException {
		Bitmap frame = BitmapFactory.decodeFile(image.getPath());
		if (frame == null) {
			throw new IOException("cannot decode " + image);
		}
		queueFrame(frame);
	}

	/** With true, openDriver fails with a RuntimeException until this is set back to false. */
	public static void setOpenFailure(boolean fail) {
		openFailure = fail;
	}

	/** Drops the queued frames and the open failure, and closes a camera left open. */
	public static void reset() {
		synchronized (frames) {
			frames.clear();
		}
		openFailure = false;
		if (cameraManager != null) {
			cameraManager.closeDriver();
		}
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (openFailure) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		open = true;
	}

	public void closeDriver() {
		open = false;
		frameHandler = null;
	}

	/**
	 * The scan frame: width x height, centred across the screen, topOffset pixels from the top.
	 * Null before init.
	 */
	public Rect getFramingRect(int topOffset, int width, int height) {
		if (context == null) {
			return null;
		}
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		int left = (screenWidth - width) / 2;
		return new Rect(left, topOffset, left + width, topOffset + height);
	}

	/**
	 * Asks for one preview frame: it is sent to the handler as message what with the Bitmap as obj,
	 * at once when a frame is queued, or when the next one is queued.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		frameHandler = handler;
		frameMessage = what;
		deliverFrame();
	}

	/** Withdraws a pending frame request of this handler. */
	public void cancelPreviewFrame(Handler handler) {
		if (frameHandler == handler) {
			frameHandler = null;
		}
	}

	private void deliverFrame() {
		Bitmap frame;
		Handler handler = frameHandler;
		if (!open || handler == null) {
			return;
		}
		synchronized (frames) {
			frame = frames.poll();
		}
		if (frame != null) {
			frameHandler = null;
			handler.obtainMessage(frameMessage, frame).sendToTarget();
		}
	}
}
