/*
 * Connects the scanner's decode handler to the capture screen. A decoded result and its bitmap go
 * to handleDecode, and a preview restart redraws the viewfinder.
 */
package com.neusoft.ebpp.controller.activity;

import android.graphics.Bitmap;

import com.shfft.android_scanner.decoding.CaptureActivityHandler;

class ScanDecodeListener implements CaptureActivityHandler.OnDecodeListener {
	final QRCodeCaptureActivity qrCodeCaptureActivity;

	ScanDecodeListener(QRCodeCaptureActivity qRCodeCaptureActivity) {
		qrCodeCaptureActivity = qRCodeCaptureActivity;
	}

	@Override
	public void onDecodeResult(com.google.zxing.Result result, Bitmap bitmap) {
		this.qrCodeCaptureActivity.handleDecode(result, bitmap);
	}

	@Override
	public void onRestartPreview() {
		qrCodeCaptureActivity.scannerView.drawViewfinder();
	}
}
