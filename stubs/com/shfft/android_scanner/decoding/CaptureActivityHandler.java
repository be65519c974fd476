// Stand-in for the scanner library's CaptureActivityHandler
// (com.shfft.android_scanner.decoding.CaptureActivityHandler): the members QRCodeCaptureActivity and
// ScanDecodeListener use. It asks CameraManager for preview frames and decodes each one with zxing
// core (MultiFormatReader over the frame's pixels, limited to the given formats and character set).
// A decoded code goes to OnDecodeListener.onDecodeResult on the main looper; a frame without one
// calls onRestartPreview and asks for the next frame.
package com.shfft.android_scanner.decoding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.shfft.android_scanner.View.ScannerView;
import com.shfft.android_scanner.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

public final class CaptureActivityHandler extends Handler {
	private static final int DECODE = 1;

	public interface OnDecodeListener {
		void onDecodeResult(Result result, Bitmap barcode);

		void onRestartPreview();
	}

	private final Activity activity;
	private final ScannerView scannerView;
	private final MultiFormatReader reader = new MultiFormatReader();
	private OnDecodeListener onDecodeListener;
	private boolean running = true;
	private int frameWidth;
	private int frameHeight;

	public CaptureActivityHandler(Activity activity, Vector<BarcodeFormat> decodeFormats,
			ScannerView scannerView, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		this.scannerView = scannerView;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// Without formats the reader tries every format it knows.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointCallback() {
			@Override
			public void foundPossibleResultPoint(ResultPoint point) {
				if (frameWidth > 0 && frameHeight > 0) {
					CaptureActivityHandler.this.scannerView.addPossibleResultPoint(
							point.getX() / frameWidth, point.getY() / frameHeight);
				}
			}
		});
		reader.setHints(hints);
		CameraManager.get().requestPreviewFrame(this, DECODE);
	}

	public void setOnDecodeListener(OnDecodeListener listener) {
		this.onDecodeListener = listener;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what != DECODE || !running) {
			return;
		}
		Bitmap frame = (Bitmap) message.obj;
		Result result = decode(frame);
		if (result != null) {
			running = false;
			if (onDecodeListener != null) {
				onDecodeListener.onDecodeResult(result, frame);
			}
		} else {
			if (onDecodeListener != null) {
				onDecodeListener.onRestartPreview();
			}
			CameraManager.get().requestPreviewFrame(this, DECODE);
		}
	}

	private Result decode(Bitmap frame) {
		frameWidth = frame.getWidth();
		frameHeight = frame.getHeight();
		int[] pixels = new int[frameWidth * frameHeight];
		frame.getPixels(pixels, 0, frameWidth, 0, 0, frameWidth, frameHeight);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(frameWidth, frameHeight, pixels)));
		try {
			return reader.decodeWithState(bitmap);
		} catch (ReaderException e) {
			return null;
		} finally {
			reader.reset();
		}
	}

	/** Stops decoding: the pending frame request and any frame still queued to this handler are dropped. */
	public void quitSynchronously() {
		running = false;
		CameraManager.get().cancelPreviewFrame(this);
		removeMessages(DECODE);
	}
}
