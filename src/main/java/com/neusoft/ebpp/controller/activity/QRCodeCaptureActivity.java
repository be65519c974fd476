/*
 * Runs a camera QR scanner: it paints a dark mask, green corner marks and a moving scan line over
 * the preview, and acts on the decoded text. The camera opens only once a preview surface exists,
 * either directly from onResume when hasSurface is already set or later from surfaceCreated.
 * initCamera then builds the CaptureActivityHandler, and onPause stops that handler and closes the
 * camera driver, so each resume starts over. handleDecode either returns the text to the caller or
 * starts a bill lookup, depending on the "scan" extra of the launching intent.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.BillJsonAction;
import com.shfft.android_scanner.View.ScannerView;
import com.shfft.android_scanner.camera.CameraManager;
import com.shfft.android_scanner.decoding.CaptureActivityHandler;
import com.shfft.android_scanner.decoding.InactivityTimer;

import java.io.IOException;
import java.util.Vector;

public class QRCodeCaptureActivity extends TitleBarActivity
    implements SurfaceHolder.Callback, ScannerView.OnViewDrawListener {
  private static final long VIBRATE_DURATION = 200L;// 震动持续时间
  private static final int OPAQUE = 0xFF;// 用于取得不透明色值
  private static final int CORNER_WIDTH = 10;// 扫描框四角线的宽度
  /**
   * Delay in milliseconds before the frame is redrawn; combined with SCANNER_SPEED, the line moves
   * 5 pixels on each redraw.
   */
  private static final long ANIMATION_DELAY = 10L;// 动画间隔
  private static final int SCANNER_SPEED = 5;// 扫描线移动速度
  private CaptureActivityHandler captureHandler;// 处理扫描线程Handler
  private InactivityTimer inactivityTimer;
  /**
   * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
   * opening the camera now and waiting for the surface callback.
   */
  private boolean hasSurface;
  private Vector<BarcodeFormat> decodeFormats;
  private String characterSet;
  private boolean playBeep;

  private Paint paint;
  private int maskColor;
  private int resultMaskColor;
  private int scanLineY;
  private Drawable scanLineDrawable;

  private int screenWidth;
  private int screenHeight;
  private Point screenPoint;

  SurfaceHolder surfaceHolder;

  @Override
  protected void onDestroy() {
    inactivityTimer.shutdown();
    super.onDestroy();
  }

  ScannerView scannerView;
  Intent intent;

  @Override
  protected void onPause() {
    super.onPause();
    // The handler is stopped and dropped before the driver closes; setting it to null lets
    // initCamera create a fresh one on the next resume.
    if (captureHandler != null) {
      captureHandler.quitSynchronously();
      captureHandler = null;
    }
    CameraManager.get().closeDriver();
  }

  @Override
  protected void onResume() {
    super.onResume();
    SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
    surfaceHolder = surfaceView.getHolder();
    if (hasSurface) {
      initCamera(surfaceHolder);
    } else {
      surfaceHolder.addCallback(this);
      // Registers this activity for surfaceCreated, which opens the camera once the surface is
      // ready.
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    decodeFormats = null;
    characterSet = null;

    playBeep = true;
  }

  @Override
  public void onViewDraw(Canvas canvas, Bitmap bitmap) {
    // density is truncated to an int, so a density of 2.75 gives 2 and corners 40 pixels long,
    // while 3.0 gives 60.
    int density = (int) getResources().getDisplayMetrics().density;
    // margin is 80% of the screen width and is used for both frame sizes. On a 1080x1920 screen
    // margin is 864 and left is (1920 - 864) / 2 = 528, computed from the height held in
    // screenPoint.y.
    int margin = (int) (0.8 * screenWidth);
    int left = (screenPoint.y - margin) / 2;
    Rect rect =
        CameraManager.get().getFramingRect(left, margin, margin);
    // Without a framing rectangle there is nothing to draw into, so the activity closes.
    if (rect == null) {
      this.finish();
      return;
    }
    int cornerLength = density * 20;
    // 初始化中间线的位置
    if (!scannerView.isFirst()) {
      scannerView.setFirst(true);
      scanLineY = rect.top;
    }
    int width = canvas.getWidth();
    int height = canvas.getHeight();
    // 整个扫描窗体外面的区域
    paint.setColor(bitmap != null ? resultMaskColor : maskColor);
    // Four bands cover everything outside the frame: full-width bands above and below, and side
    // strips spanning the frame's rows. The +1 starts the bottom band just under the side strips.
    canvas.drawRect(0, 0, width, rect.top, paint);
    canvas.drawRect(0, rect.top, rect.left, rect.bottom + 1, paint);
    canvas.drawRect(rect.right + 1, rect.top, width, rect.bottom + 1, paint);
    canvas.drawRect(0, rect.bottom + 1, width, height, paint);
    // With a result no invalidation is posted, so the animation stops on this frame.
    if (bitmap != null) {
      paint.setAlpha(OPAQUE);
      // Draw the opaque result bitmap over the scanning rectangle
      canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
    } else {
      // 扫描框四个角的线
      paint.setColor(Color.GREEN);
      // Each corner is two bars, one horizontal and one vertical, each cornerLength long and
      // CORNER_WIDTH thick, all drawn inside the frame.
      canvas.drawRect(rect.left, rect.top, rect.left + cornerLength,
          rect.top + CORNER_WIDTH, paint);
      canvas.drawRect(rect.left, rect.top, rect.left + CORNER_WIDTH,
          rect.top + cornerLength, paint);
      canvas.drawRect(rect.right - cornerLength, rect.top, rect.right,
          rect.top + CORNER_WIDTH, paint);
      canvas.drawRect(rect.right - CORNER_WIDTH, rect.top, rect.right,
          rect.top + cornerLength, paint);
      canvas.drawRect(rect.left, rect.bottom - CORNER_WIDTH,
          rect.left + cornerLength, rect.bottom, paint);
      canvas.drawRect(rect.left, rect.bottom - cornerLength,
          rect.left + CORNER_WIDTH, rect.bottom, paint);
      canvas.drawRect(rect.right - cornerLength, rect.bottom - CORNER_WIDTH,
          rect.right, rect.bottom, paint);
      canvas.drawRect(rect.right - CORNER_WIDTH, rect.bottom - cornerLength,
          rect.right, rect.bottom, paint);

      // 绘制中间的线,每次刷新界面，中间线往下移动SCANNER_SPEED个像素
      scanLineY += SCANNER_SPEED;
      // The line wraps to the top once it reaches the bottom; a frame from 528 to 1392 takes 173
      // steps of 5 pixels per sweep.
      if (scanLineY >= rect.bottom) {
        scanLineY = rect.top;
      }
      // 绘制可移动的扫描线
      if (null != scanLineDrawable) {
        Rect lineRect = new Rect();
        lineRect.left = rect.left;
        lineRect.right = rect.right;
        lineRect.top = scanLineY;
        // The line image is stretched to the frame width and a fixed height of 18 pixels.
        lineRect.bottom = scanLineY + 18;
        canvas.drawBitmap(((BitmapDrawable) scanLineDrawable).getBitmap(),
            null, lineRect, paint);
      }
      // 绘制结果点
      scannerView.drawResultPoint(left, margin, margin, canvas);
      // 只刷新扫描框的内容，其他地方不刷新
      scannerView.postInvalidateDelayed(ANIMATION_DELAY, rect.left, rect.top,
          rect.right, rect.bottom);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.act_capture);
    this.setTitleBarIcons("", true, 0);
    WindowManager manager =
        (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics outMetrics = new DisplayMetrics();
    manager.getDefaultDisplay().getMetrics(outMetrics);
    screenWidth = outMetrics.widthPixels;
    screenHeight = outMetrics.heightPixels;
    // x holds the width and y the height; onViewDraw reads y.
    screenPoint = new Point(screenWidth, screenHeight);
    // CameraManager is initialised here, before onResume or surfaceCreated call get() to open the
    // driver.
    CameraManager.init(getApplication());
    paint = new Paint();
    maskColor = Color.argb(100, 0, 0, 0);
    resultMaskColor = Color.argb(50, 0, 0, 0);
    scannerView = (ScannerView) findViewById(R.id.viewfinder_view);
    scanLineDrawable =
        getResources().getDrawable(R.drawable.qrcode_scan_line);
    scannerView.setOnViewDrawListener(this);
    // Kept so handleDecode can read the "scan" extra and put the result back on the same intent.
    intent = getIntent();
    hasSurface = false;
    inactivityTimer = new InactivityTimer(this);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The guard keeps a repeated callback, while a surface already exists, from opening the camera
    // a second time.
    if (!hasSurface) {
      hasSurface = true;
      surfaceHolder = holder;
      initCamera(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width,
      int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    hasSurface = false;
  }

  void initCamera(SurfaceHolder holder) {
    // An IOException leaves the screen open with no decode handler; any RuntimeException ends the
    // activity with result code 500.
    try {
      CameraManager.get().openDriver(holder);
    } catch (IOException ioe) {
      return;
    } catch (RuntimeException e) {
      setResult(500);
      finish();
      return;
    }
    captureHandler =
        new CaptureActivityHandler(this, decodeFormats, scannerView,
            characterSet);
    captureHandler.setOnDecodeListener(new ScanDecodeListener(this));
  }

  private void queryBill(String result) {
    BillJsonAction action = new BillJsonAction(this);
    // The handler receives both the scanned text and the action that runs the search.
    QRCodeResultHandler handler = new QRCodeResultHandler(this, result, action);
    action.searchBillJsonWithListener(result, handler);
  }

  private void vibrate2() {
    // Every onResume sets playBeep to true, so this vibrates on each decode.
    if (playBeep) {
      Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      vibrator.vibrate(VIBRATE_DURATION);
    }
  }

  public void handleDecode(Result result, Bitmap bitmap) {
    vibrate2();
    String searchData = result.getText();
    // Empty text only shows a toast and leaves the screen as it is.
    if (searchData == null || searchData.equals("")) {
      Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
    } else {
      // The "scan" extra picks the outcome: 2002 returns the text as the "result" extra with
      // RESULT_OK and closes, 2001 looks the text up as a bill, and any other value, including a
      // missing extra read as 0, does nothing.
      int requestCode = intent.getIntExtra("scan", 0);
      if (2002 == requestCode) {
        intent.putExtra("result", searchData);
        setResult(RESULT_OK, intent);
        finish();
      } else if (2001 == requestCode) {
        queryBill(searchData);
      }
    }
  }

  protected void showAlert(String msg, View anchor) {
    AlertPopupDialog dlg = new AlertPopupDialog(this);
    dlg.setTitleText(this.getString(R.string.remind));
    // A null or empty message falls back to the no-bill text; the confirm listener receives both
    // this activity and the dialog.
    if (TextUtils.isEmpty(msg)) {
      dlg.setMessage(this.getString(R.string.no_bill_searched2));
    } else {
      dlg.setMessage(msg);
    }
    dlg.setPositiveButton(R.string.positive, new ScanRestartListener(this,
        dlg));
    dlg.showAt(anchor);
  }
}
