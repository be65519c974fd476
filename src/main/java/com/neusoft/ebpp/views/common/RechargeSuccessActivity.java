/*
 * Builds a payment or recharge receipt image by drawing the fields of the launching intent's
 * "bundle" extra onto a copy of a shared background bitmap, then shows it in a zoomable image
 * view. onCreate must run first, because it sets bundle and receiptBitmap, which saveBitmap and
 * shareBill read. Saving writes the bitmap as a JPEG under the external storage "photos" folder.
 * Sharing writes a fixed-name copy, then sends it with a text summary of the same fields through a
 * chooser. The back key and onDestroy recycle the bitmap, and back also returns to the home page.
 */
package com.neusoft.ebpp.views.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.ZoomTouchListener;
import com.neusoft.ebpp.views.querypay.HomePageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RechargeSuccessActivity extends BaseActivity {

	private ImageView receiptView;
	private Button saveButton;
	private Button sendButton;
	/**
	 * Mutable copy of the background with the receipt text drawn on it, owned by this activity; it
	 * is set to null after recycling on back or destroy.
	 */
	private Bitmap receiptBitmap;
	private EBPPApplication app;
	/**
	 * Origin tag taken from the bundle; onResume chooses the title text from it.
	 */
	String from;
	/**
	 * Receipt fields keyed by strings such as "payMonth", "amount" and "ssn"; read in onCreate and
	 * again in shareBill.
	 */
	private Bundle bundle = null;

	/**
	 * Only the argument "save" gives a unique "ebpp<millis>.jpg" name and a success toast; any
	 * other value silently overwrites "ebpp.jpg", the file shareBill attaches. Write errors are
	 * caught and printed, so only close() can throw out of here.
	 */
	public final void saveBitmap(final String str) throws IOException {
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			FileOutputStream out = null;
			try {
				File file = new File(Environment.getExternalStorageDirectory() + "/photos");
				if (!file.exists()) {
					file.mkdirs();
				}
				String fileName;
				if ("save".equals(str)) {
					fileName = file.toString() + "/ebpp" + System.currentTimeMillis() + ".jpg";

				} else {
					fileName = file.toString() + "/ebpp" + ".jpg";

				}
				out = new FileOutputStream(fileName);
				// Compresses as JPEG at quality 90 straight into the open stream.
				receiptBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				if ("save".equals(str)) {
					ToastUtil.show("保存成功至sd卡photos文件夹中", AppConfig.context);//保存成功至sd卡photos文件夹中
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing in finally releases the stream even when compress fails.
				if (out != null) {
					out.close();
				}
			}
		} else {
			// With storage not mounted, nothing is written in either mode and only this toast
			// appears.
			ToastUtil.show("sd卡不存在", AppConfig.context);//sd卡不存在
		}

	}

	/**
	 * Builds one "label:[value]" line per field, using an empty value when a key is missing, so
	 * the text matches what onCreate drew on the image.
	 */
	public final void shareBill() {
		try {
			StringBuffer html = new StringBuffer();
			html.append("用户名:[").append(AppConfig.loginName).append("]\n");
			html.append("账单年月:[").append(bundle.getString("payMonth") == null ? "" : bundle.getString("payMonth")).append("]\n");
			html.append("账单地址:[").append(bundle.getString("carPeopleAddressText") == null ? "" : bundle.getString("carPeopleAddressText")).append("]\n");
			html.append("交易日期:[");
			Calendar now = Calendar.getInstance();
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
			html.append(simpleDate.format(now.getTime())).append("]\n");
			html.append("账单金额:[").append(bundle.getString("amount") == null ? "" : bundle.getString("amount")).append("]\n");
			html.append("账单机构名称:[").append(bundle.getString("unitName") == null ? "" : bundle.getString("unitName")).append("]\n");
			html.append("支付机构名称:[").append(bundle.getString("unitName") == null ? "" : bundle.getString("unitName")).append("]\n");
			html.append("条码号/手机号:[").append(bundle.getString("number") == null ? "" : bundle.getString("number")).append("]\n");
			html.append("账期:[").append(bundle.getString("payMonth") == null ? "" : bundle.getString("payMonth")).append("]\n");
			// payMode is parsed as an integer and shifted by one into the pay_type array, e.g. "0"
			// selects entry 1.
			html.append("卡折标识:[").append(bundle.getString("payMode") == null ? "" : getResources().getStringArray(R.array.pay_type)[Integer.parseInt(bundle.getString("payMode")) + 1]).append("]\n");
			html.append("支付号码:[").append(bundle.getString("accountNo") == null ? "" : bundle.getString("accountNo")).append("]\n");
			html.append("订单号:[").append(bundle.getString("orderNO") == null ? "" : bundle.getString("orderNO")).append("]\n");
			html.append("交易流水号:[").append(bundle.getString("ssn") == null ? "" : bundle.getString("ssn")).append("]\n");
			// A literal "null" string is treated the same as an absent signature.
			String sign="";
			if(bundle.getString("sign")!=null && !"null".equals(bundle.getString("sign"))){
				sign=bundle.getString("sign");
			}
			html.append("签名串:[").append((sign)).append("]\n");
			// "1" is not "save", so this overwrites the fixed ebpp.jpg without a toast; the next
			// line rebuilds that same path for the attachment.
			saveBitmap("1");
			File shareFile = new File(Environment.getExternalStorageDirectory() + "/photos/ebpp.jpg");
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Billing Information");//信息主题
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shareFile));
			shareIntent.putExtra(Intent.EXTRA_TEXT, html.toString());
			shareIntent.setType("application/octet-stream");
			startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.send)));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_paysuccess);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		// Decoded once and cached in AppConfig, so later receipts reuse the same background
		// without decoding it again.
		if (AppConfig.invoiceBackground == null) {
			AppConfig.invoiceBackground = BitmapFactory.decodeResource(getResources(), R.drawable.background_invoice);
		}
		Intent intent = getIntent();
		bundle = intent.getBundleExtra("bundle");
		if (bundle != null) {
			from = bundle.getString("from");
		}
		receiptView = (ImageView) findViewById(R.id.img);
		// Copying keeps the cached background free of this receipt's text, and the mutable
		// ARGB_8888 copy is what Canvas needs to draw on.
		receiptBitmap = AppConfig.invoiceBackground.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(receiptBitmap);
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setTextSize(12f);
		// Coordinates are pixel positions in the background bitmap's own space, matched to its
		// printed layout; the text is black at size 12.
		canvas.drawText(AppConfig.currentUser.getUserId(), 160, 172, paint);
		canvas.drawText(bundle.getString("payMonth") == null ? "" : bundle.getString("payMonth"), 475, 172, paint);
		canvas.drawText(bundle.getString("carPeopleAddressText") == null ? "" : bundle.getString("carPeopleAddressText"), 130, 196, paint);
		Calendar now = Calendar.getInstance();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		canvas.drawText(simpleDate.format(now.getTime()), 475, 196, paint);
		canvas.drawText(bundle.getString("amount") == null ? "" : bundle.getString("amount"), 150, 225, paint);
		canvas.drawText(bundle.getString("unitName") == null ? "" : bundle.getString("unitName"), 200, 313, paint);
		canvas.drawText(bundle.getString("number") == null ? "" : bundle.getString("number"), 200, 353, paint);
		canvas.drawText(bundle.getString("payMonth") == null ? "" : bundle.getString("payMonth"), 200, 384, paint);
		canvas.drawText(bundle.getString("amount") == null ? "" : bundle.getString("amount"), 200, 424, paint);
		canvas.drawText(bundle.getString("unitName") == null ? "" : bundle.getString("unitName"), 488, 313, paint);
		// Same payMode-plus-one lookup as in shareBill, drawn in the right-hand column.
		canvas.drawText(bundle.getString("payMode") == null ? "" : getResources().getStringArray(R.array.pay_type)[Integer.parseInt(bundle.getString("payMode")) + 1], 488, 353, paint);
		canvas.drawText(bundle.getString("accountNo") == null ? "" : bundle.getString("accountNo"), 488, 384, paint);
		canvas.drawText(bundle.getString("orderNO") == null ? "" : bundle.getString("orderNO"), 140, 573, paint);
		canvas.drawText(bundle.getString("ssn") == null ? "" : bundle.getString("ssn"), 370, 573, paint);
		String sign="";
		// Skips both a missing signature and the string "null", leaving an empty line on the
		// image.
		if(bundle.getString("sign")!=null && !"null".equals(bundle.getString("sign"))){
			sign=bundle.getString("sign");
		}
		canvas.drawText(sign, 140, 593, paint);
		receiptView.setImageBitmap(receiptBitmap);
		receiptView.setOnTouchListener(new ZoomTouchListener());
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(new SendClickListener(this));
		saveButton = (Button) findViewById(R.id.save_button);
		saveButton.setOnClickListener(new SaveClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling frees the large pixel buffer at once; the null check and isRecycled guard
		// cover the case where the back key already recycled it.
		if (receiptBitmap != null && !receiptBitmap.isRecycled()) {
			receiptBitmap.recycle();
			receiptBitmap = null;
		}
		System.gc();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (receiptBitmap != null && !receiptBitmap.isRecycled()) {
				receiptBitmap.recycle();
				receiptBitmap = null;
			}
			startActivity(new Intent(this, HomePageActivity.class));
			finish();
		}

		// Returns true for back, so the key is consumed here; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView tv=(TextView)findViewById(R.id.text);
		// A tag ending in "recharge", or exactly "ffb", shows the recharge-success title; any
		// other tag shows payment success.
		if(from.endsWith("recharge") || "ffb".equals(from)){
			tv.setText("充值成功");//充值成功
		}else{
			tv.setText("支付成功");//支付成功
		}
		Button homePageButton = (Button) findViewById(R.id.homebutton);
		homePageButton.setOnClickListener(new HomePageClickListener(this));
		// The back button is hidden, so the home button or the hardware back key are the ways out.
		findViewById(R.id.backbutton).setVisibility(View.GONE);
	}
}
