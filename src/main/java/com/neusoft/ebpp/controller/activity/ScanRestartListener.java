/*
 * When the alert's action is taken, the camera is started again on the capture screen's surface
 * holder. Then the alert stored at construction is dismissed.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class ScanRestartListener implements AlertActionListener {
	private final AlertPopupDialog callback;
	final QRCodeCaptureActivity qrCodeCaptureActivity;

	ScanRestartListener(QRCodeCaptureActivity qRCodeCaptureActivity,
			AlertPopupDialog alertDialog) {
		this.qrCodeCaptureActivity = qRCodeCaptureActivity;
		this.callback = alertDialog;
	}

	@Override
	public void onAction(AlertPopupDialog dialog) {
		qrCodeCaptureActivity.initCamera(qrCodeCaptureActivity.surfaceHolder);
		this.callback.dismiss();
	}
}
