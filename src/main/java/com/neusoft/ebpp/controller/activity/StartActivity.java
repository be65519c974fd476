package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.PaymentSubmit;
import com.neusoft.ebpp.model.action.VersionApi;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class StartActivity extends TitleBarActivity {
	private Handler handler = new Handler();

	/**
	 * Created once per activity so that removeCallbacks can remove the same Runnable instance that
	 * was posted.
	 */
	private Runnable delayedJump = new StartDelayRunnable(this);

	private PaymentSubmit configApi;

	private VersionApi api;

	private void openUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			AppUtils.showToast(this, R.string.download_error);
		} else {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	private TextView copyrightText;

	final void goToLogin() {
		AppPreferences preferences = AppPreferences.getInstance();
		// isFirstStart is read before setNotFirstStart, so the first launch goes to the
		// introduction and later launches go to login.
		startActivity(new Intent(this, preferences.isFirstStart(this) ? SplashActivity.class : LoginActivity.class));
		preferences.setNotFirstStart(this);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_start);
		MobclickAgent.updateOnlineConfig(this); // 友盟
		MobclickAgent.setDebugMode(true); // 友盟
		copyrightText = (TextView) findViewById(R.id.copyright);
		Calendar calendar = Calendar.getInstance();
		String copyright = String.format(getResources().getString(
				R.string.copyright), calendar.get(Calendar.YEAR));
		copyrightText.setText(copyright);
		new Thread(new StartInitTask(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The delayed jump is posted again on every resume and removed on pause, so only one
		// pending jump exists at a time.
		handler.removeCallbacks(delayedJump);
		handler.postDelayed(delayedJump, 2000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removing the pending jump on pause keeps it from firing while the screen is not visible;
		// onResume then starts the 2000 ms wait again.
		handler.removeCallbacks(delayedJump);
	}
}
