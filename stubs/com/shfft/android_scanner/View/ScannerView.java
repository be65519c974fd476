// Stand-in for the scanner library's viewfinder view (com.shfft.android_scanner.View.ScannerView):
// the members QRCodeCaptureActivity and ScanDecodeListener call. The view leaves its drawing to the
// OnViewDrawListener (the scan screen draws the mask, the corners and the scan line) and draws the
// possible result points the decoder reports inside the scan frame.
package com.shfft.android_scanner.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.shfft.android_scanner.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

public final class ScannerView extends android.view.View {
	public interface OnViewDrawListener {
		void onViewDraw(Canvas canvas, Bitmap resultBitmap);
	}

	private OnViewDrawListener onViewDrawListener;
	private boolean first;
	private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<PointF> possibleResultPoints = new ArrayList<PointF>();

	public ScannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pointPaint.setColor(Color.YELLOW);
	}

	public void setOnViewDrawListener(OnViewDrawListener listener) {
		this.onViewDrawListener = listener;
	}

	public boolean isFirst() {
		return first;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (onViewDrawListener != null) {
			// The live viewfinder: no result picture is shown over the frame.
			onViewDrawListener.onViewDraw(canvas, null);
		}
	}

	/** Redraws the live viewfinder. */
	public void drawViewfinder() {
		invalidate();
	}

	/** Called by the decoder with a point's place in the frame, as fractions of its width and height. */
	public void addPossibleResultPoint(float x, float y) {
		possibleResultPoints.add(new PointF(x, y));
	}

	/** Draws the points found since the last call inside the scan frame, then forgets them. */
	public void drawResultPoint(int topOffset, int width, int height, Canvas canvas) {
		Rect frame = CameraManager.get().getFramingRect(topOffset, width, height);
		if (frame == null || possibleResultPoints.isEmpty()) {
			return;
		}
		List<PointF> points = possibleResultPoints;
		possibleResultPoints = new ArrayList<PointF>();
		for (PointF point : points) {
			canvas.drawCircle(frame.left + point.x * frame.width(), frame.top + point.y * frame.height(), 6.0f,
					pointPaint);
		}
	}
}
