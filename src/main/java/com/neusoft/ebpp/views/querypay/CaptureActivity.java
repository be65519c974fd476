/*
 * Runs the camera preview and barcode decoding for the scan screens. onResume opens the camera at
 * once if the preview surface already exists; otherwise it registers this activity as the surface
 * callback, and surfaceCreated opens it. openCamera creates the CaptureActivityHandler only after
 * the driver opens, and onPause quits that handler and closes the driver. handleDecode optionally
 * beeps and vibrates, then draws a border and the result points onto the captured bitmap. It
 * stores the bitmap in the static scannedBitmap for the calling screen and returns the decoded
 * text with a result code chosen by the "from" extra.
 */
package com.neusoft.ebpp.views.querypay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.scan.CaptureActivityHandler;
import com.neusoft.ebpp.utils.scan.ViewfinderView;
import com.neusoft.ebpp.utils.scan.camera.CameraManager;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫描码界面
 *
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

  private CaptureActivityHandler handler;
  private ViewfinderView viewfinder;
  /**
   * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
   * the camera directly or waiting for the callback.
   */
  private boolean hasSurface;
  private Vector<BarcodeFormat> decodeFormats;
  private String characterSet;
  
  private SurfaceHolder surfaceHolder;
  private SurfaceView surfaceView;
  
  private TextView remindText;
  private TextView remindAnotherText;
  
  private MediaPlayer beepPlayer;
  private boolean playBeep;
  private boolean vibrateOnScan;
  /**
   * Applied to both left and right channels of the beep player.
   */
  private final float beepVolume = 0.10f;
  /**
   * Vibration length in milliseconds when vibrateOnScan is set.
   */
  private final long vibrateDuration = 200L;
  
  private EBPPApplication app;
  
  /**
   * Static so the caller can read the image after this activity has finished; each decode recycles
   * the previous bitmap before replacing it.
   */
  public static Bitmap scannedBitmap=null;
  
  private String from;
  
  private static void drawLine(Canvas canvas, Paint paint, ResultPoint start, ResultPoint end) {
    canvas.drawLine(start.getX(), start.getY(), end.getX(), end.getY(), paint);
  }
  
  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Keeps the display awake while the user aims the camera.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.capture);
    app = (EBPPApplication) getApplication();
    app.addActivity(this);
    remindText = (TextView) findViewById(R.id.scanremind);
    remindAnotherText = (TextView) findViewById(R.id.scanremind_anthor);
    // The camera manager is initialised here, before onResume or surfaceCreated can reach
    // openCamera.
    CameraManager.init(getApplication());
    viewfinder = (ViewfinderView) findViewById(R.id.viewfinder);
    hasSurface = false;
    Button cancelButton = (Button) findViewById(R.id.scan_cancel);
    cancelButton.setOnClickListener(new CancelButtonClickListener(this));
    
    Button helpButton = (Button) findViewById(R.id.scan_help);
    helpButton.setOnClickListener(new HelpButtonClickListener(this));
    
    Intent intent = getIntent();
    // Read once; it decides which result code handleDecode sets.
    from = intent.getStringExtra("from");
  
  }
  
  public final Handler getHandler() {
    return handler;
  }

  /**
   * If the driver fails to open with an IOException or RuntimeException, a toast is shown and the
   * activity finishes with the slide-down animation, and no handler is created.
   */
  private void openCamera() {
    try {
      CameraManager.get().openDriver(surfaceHolder);
    } catch (IOException ioe) {
    	ioe.printStackTrace();
    	Toast.makeText(CaptureActivity.this, "摄像头启动失败", Toast.LENGTH_SHORT).show();
    	finish();
    	overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
      return;
    } catch (RuntimeException re) {
    	re.printStackTrace();
    	Toast.makeText(CaptureActivity.this, "摄像头启动失败", Toast.LENGTH_SHORT).show();
    	finish();
    	overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
      return;
    }
    // A handler is created only when none exists, and onPause clears it, so each resume gets
    // exactly one.
    if (handler == null) {
      handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
    }
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    remindText.setText(R.string.scannerremind);
    remindText.setVisibility(View.VISIBLE);
    remindAnotherText.setText(R.string.scannerremind_anthor);
    remindAnotherText.setVisibility(View.VISIBLE);
    surfaceView = (SurfaceView) findViewById(R.id.preview);
    surfaceHolder = surfaceView.getHolder();
    surfaceView.setVisibility(View.VISIBLE);
    viewfinder.setVisibility(View.VISIBLE);
    if (hasSurface) {
      openCamera();
    } else {
      surfaceHolder.addCallback(this);
      // Push-buffer type is set so the camera can feed frames straight into the preview surface.
      surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Beep defaults to on, but any ringer mode other than normal (silent or vibrate) turns it off
    // for this resume.
    playBeep = prefs.getBoolean("preferences_play_beep", true);
    
    if (playBeep) {
      AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
      if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
        playBeep = false;
      }
    }    
    vibrateOnScan = prefs.getBoolean("preferences_vibrate", false);

    // The player is built once and kept across resumes; if loading the raw beep resource fails,
    // the player stays null and handleDecode skips the sound.
    if (playBeep && beepPlayer == null) {
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      beepPlayer = new MediaPlayer();
      beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      beepPlayer.setOnCompletionListener(beepCompletionListener);
      AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
      try {
        beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        // The descriptor is closed once the player has its data source.
        file.close();
        beepPlayer.setVolume(beepVolume, beepVolume);
        beepPlayer.prepare();
      } catch (IOException e) {
        beepPlayer = null;
      }
    }
  }
  
  private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);
  
  @Override
  protected void onPause() {
    super.onPause();
    // The handler is quit and set to null so the next openCamera builds a fresh one, then the
    // camera is released.
    if (handler != null) {
      handler.quit();
      handler = null;
    }
    CameraManager.get().closeDriver();
  }
  
  public final void handleDecode(Result result, Bitmap barcode) {
    if (playBeep && beepPlayer != null) {
      beepPlayer.start();
    }
    if (vibrateOnScan) {
      Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
      vibrator.vibrate(vibrateDuration);
    }
    
    // The old image is recycled first so only one decoded bitmap is held at a time.
    if (scannedBitmap != null && !scannedBitmap.isRecycled()) {
    	scannedBitmap.recycle();
    	scannedBitmap = null;
    }
    scannedBitmap = barcode;
    
    ResultPoint[] points = result.getResultPoints();
    // An overlay is drawn only when both a bitmap and result points exist.
    if (scannedBitmap != null && points != null && points.length > 0) {
    	Canvas canvas = new Canvas(scannedBitmap);
     
    	Paint paint = new Paint();
    	paint.setColor(getResources().getColor(R.color.white));
    	paint.setStrokeWidth(3.0f);
    	paint.setStyle(Paint.Style.STROKE);
    	// White frame inset by 2 pixels; e.g. a 100x50 bitmap gets a rectangle from (2,2) to
    	// (98,48).
    	Rect border = new Rect(2, 2, scannedBitmap.getWidth() - 2, scannedBitmap.getHeight() - 2);
    	canvas.drawRect(border, paint);
     
    	paint.setColor(getResources().getColor(R.color.result_points));
    	// Two points draw one line at width 4. Four points in UPC_A or EAN_13 format draw two
    	// lines, 0-1 and 2-3, at width 3. Any other layout marks each point as a dot of width 10.
    	if (points.length == 2) {
    		paint.setStrokeWidth(4.0f);
    		drawLine(canvas, paint, points[0], points[1]);
    	} else if (points.length == 4 && (result.getBarcodeFormat().equals(BarcodeFormat.UPC_A) || result.getBarcodeFormat().equals(BarcodeFormat.EAN_13))) {
    		drawLine(canvas, paint, points[0], points[1]);
    		drawLine(canvas, paint, points[2], points[3]);
    	} else {
    		paint.setStrokeWidth(10.0f);
    		for (ResultPoint point : points) {
    			canvas.drawPoint(point.getX(), point.getY(), paint);
    		}
    	}
    }

    surfaceView.setVisibility(View.GONE);
    viewfinder.setVisibility(View.GONE);
    // Without a captured image the button drawable is decoded instead, so the caller always has a
    // bitmap to show.
    if (scannedBitmap == null) {
    	scannedBitmap = BitmapFactory.decodeResource(
    											this.getResources(), R.drawable.scannerbtn);
    }
    // "barcodescan" yields result code 1 and "barcodeinput" yields 2; any other source finishes
    // without setting a result.
    if ("barcodescan".equals(from)) {
			Intent intent = new Intent();
	    intent.putExtra("resultNum", result.getText());
	    setResult(1, intent);
    } else if ("barcodeinput".equals(from)) {
			Intent intent = new Intent();
	    intent.putExtra("resultNum", result.getText());
	    setResult(2, intent);
    }
    finish();
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
      	finish();
        break;
    }
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // Opens the camera once per surface lifetime, even if the callback repeats.
    if (!hasSurface) {
      hasSurface = true;
      openCamera();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    hasSurface = false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }
  
}
