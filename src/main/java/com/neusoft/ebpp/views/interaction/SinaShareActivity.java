/*
 * A share screen with a text box and a live character counter, an image picker that goes through
 * PicSelect and PicReceiver, a Sina Weibo share button and a Kaixin share button. The static
 * helpers take the activity and use its fields: authorizeWeibo sets up WeiboManager, and
 * shareToWeibo looks up the image path, enforces a size limit and calls WeiboManager.share.
 * AppConfig.picReceiverRegistered is a global flag, so only one instance registers the picture
 * receiver. Back clears ShareSession and frees the bitmap.
 */
package com.neusoft.ebpp.views.interaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.weibo.ShareActivity;
import com.neusoft.ebpp.weibo.WeiboManager;
import com.neusoft.ebpp.weibo.WeiboShareException;

import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;

/**
 * 
 * <p>Title: SinaShareActivity</p>
 * <p>Description: 分享内容</p>
 *
 */
public class SinaShareActivity extends BaseActivity {

	private View rootView;
	
	/** 输入分享的内容区域 */
	EditText contentEdit;

	/** 图片预览 */
	private ImageView shareView;

	/** 选择图片 */
	ImageView selectImageView;

	/** 开心分享按钮 */
	private ImageView kxShareView;
	
	private PicReceiver receiver;

	Uri imageUri;

	/**
	 * The same action string as PicSelect's second broadcast.
	 */
	public String shareAction = "com.neusoft.ebpp.receiverpic";
	
	/** 图片过大提示框是否已显示 */
	boolean dialogShown;

	/**
	 * The same action string as PicSelect.receiverAction, which carries the image URI.
	 */
	String pictureAction = "com.neusoft.ebpp.PIC_RECEIVER_ACTION";

	WeiboManager weiboManager;

	ShareCoordinator shareCoordinator = null;
	
	/** 计量器 */
	TextView textCounter;

	private EBPPApplication app;
	
	Bitmap bitmap = null;

	/** 微博应用的key */
	String appKey = "YOUR_APP_KEY";

	/** 微博应用的secret */
	String appSecret = "YOUR_APP_SECRET";

	/** 授权回调地址 */
	String redirectUrl = "http://www.sina.com";
	
	/**
	 * 将字节数组转为位图
	 * 
	 * @param src 转化前的字节数组
	 * @param opts 位图参数
	 * @return 转化后的位图
	 */
	public static Bitmap decodeBitmap(byte[] src, BitmapFactory.Options opts) {
		// A null array gives null; null options fall back to the decode without options.
		return src != null ? 
				(opts != null ? BitmapFactory.decodeByteArray(src, 0, src.length,opts) 
				: BitmapFactory.decodeByteArray(src, 0, src.length)) 
				: null;
	}
	
	/**
	 * 判断活动网络是否存在
	 * 
	 * @param context 上下文对象
	 * 
	 * @return 判断结果
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Any active network info counts as available; its connected state is not checked.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {

			return true;
		}

		return false;
	}

	/**
	 * 分享内容和图片到微博，图片大于1M时提示
	 */
	static void shareToWeibo(SinaShareActivity activity) {
		String content = activity.contentEdit.getText().toString();
		// With no image picked, the path stays empty, and the share is later sent with a null
		// path.
		String picturePath = new String();
		if (activity.imageUri != null) {
			// The "_data" column of the media provider gives the file system path for the URI.
			String[] projection = {"_data"};
			Cursor cursor = activity.managedQuery(activity.imageUri, projection, null, null, null);
			int columnIndex = cursor.getColumnIndexOrThrow("_data");
			cursor.moveToFirst();
			picturePath = cursor.getString(columnIndex);
		}
		// The path is null when the provider returns no value for "_data".
		if (picturePath != null) {
			File file = new File(picturePath);
			try {
				// The size uses integer division by 1000; for example, 1500000 bytes gives 1500 >
				// 1000 and shows the dialog, while 1000999 gives 1000 and does not.
				if (picturePath.length() > 0 && new FileInputStream(file).available() / 1000 > 1000) {
					Dialog dialog = new Dialog(AppConfig.currentActivity,
							android.R.style.Theme_Translucent_NoTitleBar);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog_ok);
					((TextView) dialog.findViewById(R.id.dialog_message))
							.setText("图片不能大于1M");
					((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
					((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new SizeLimitDialogListener(activity, dialog));
					// A dialog is built on every call but shown only while dialogShown is false.
					if (!activity.dialogShown) {
						dialog.show();
						activity.dialogShown = true;
					}
				} else {
					try {
						// The access token and secret come from weiboManager, so authorization has
						// to come first.
						WeiboManager.share(activity, activity.weiboManager.getAccessToken().getToken(),
								activity.weiboManager.getAccessToken().getSecret(), content,
								picturePath.length() > 0 ? picturePath : null);
						activity.startActivity(new Intent(activity, ShareActivity.class));
					} catch (WeiboShareException e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				// Failures here, including a missing file, are only printed, and nothing is
				// shared.
				e.printStackTrace();
			}
		}
	}
	
	/** 隐藏键盘，直接点离开EditView,不会再弹出来 */
	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token of the text box is used to close the soft keyboard.
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
	}

	/**
	 * 微博授权
	 */
	static void authorizeWeibo(SinaShareActivity activity) {
		// The consumer key and secret are set before the redirect URL and the authorize call that
		// use them.
		WeiboManager.setConsumer(activity.appKey, activity.appSecret);
		activity.weiboManager.setRedirectUrl(activity.redirectUrl);
		activity.weiboManager.authorize(activity, new WeiboAuthListener(activity, (byte) 0));
	}

	static void resetDialogShown(SinaShareActivity activity) {
		activity.dialogShown = false;
	}
	
	/**
	 * 取消按钮与返回按钮
	 */
	Button backButton = null;
	
	/** 主页按钮 */
	private Button homeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// This is called before super.onCreate and setContentView, because window features have to
		// be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		LayoutInflater factory = LayoutInflater.from(AppConfig.currentActivity);
		rootView = factory.inflate(R.layout.interaction_share, null);
		setContentView(rootView);
		app = (EBPPApplication)getApplication();
		app.addActivity(this);

		homeButton = (Button) findViewById(R.id.homebutton);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setVisibility(View.INVISIBLE);
		contentEdit = (EditText) findViewById(R.id.etshare);
		textCounter = (TextView) findViewById(R.id.textsize);
		// The counter starts at the current text length and then follows the text through
		// TextCounterWatcher.
		textCounter.setText(String.valueOf(contentEdit.getText().toString().length()));
		contentEdit.addTextChangedListener(new TextCounterWatcher(this));
		selectImageView = (ImageView) findViewById(R.id.ibSelect);
		shareView = (ImageView) findViewById(R.id.ivShare);

		kxShareView = (ImageView) findViewById(R.id.kxShare);

		shareCoordinator = new ShareCoordinator(this);

		homeButton.setOnClickListener(new ShareHomeClickListener(this));
		shareView.setOnClickListener(new SinaShareClickListener(this));
		kxShareView.setOnClickListener(new KXShareClickListener(this));
		selectImageView.setOnClickListener(new SelectPicClickListener(this));
		TextView title = (TextView) findViewById(R.id.text);
		title.setText("社交互动");
		// A second instance leaves receiver null, so it neither registers nor, in onDestroy,
		// unregisters or resets the flag.
		if(!AppConfig.picReceiverRegistered){
			receiver = new PicReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(pictureAction);
			registerReceiver(receiver, intentFilter);
			AppConfig.picReceiverRegistered = true;
		}
		
		// 初始隐藏输入键盘
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// 设置输入分享的内容区域的OnFocus监听事件
		contentEdit.setOnFocusChangeListener(new ContentFocusListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the instance that registered the receiver unregisters it and clears the global
		// flag.
		if (receiver != null) {
			unregisterReceiver(receiver);
			AppConfig.picReceiverRegistered = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// The bitmap is recycled only if it is still live, and the field is nulled so no
			// recycled bitmap is reused.
			if(bitmap != null && !bitmap.isRecycled()){
				bitmap.recycle();
				bitmap = null;
			}
			// The shared session, including any picked image bytes, is cleared before leaving.
			ShareSession.clear();
			goBack();
		}
		// Back is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("----------------------->走了a");
		// 隐藏键盘
		this.hideKeyboard();
	}

	/**
	 * 延迟任务
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// A new Timer runs DelayedResumeTask 300 ms later on the timer's own thread, not on the UI
		// thread.
		Timer timer = new Timer();
		timer.schedule(new DelayedResumeTask(this), 300);
	}

}
