/*
 * A Kaixin sharing screen: a tap on the OAuth layout goes to OAuthClickListener, and a progress
 * dialog is prepared for the upload. Result codes come back as Messages to handleResult, which
 * dismisses the dialog, shows one toast per code and then closes the screen. The handlers and
 * listeners are built in field initialisers with this activity, so they exist before onCreate
 * runs.
 */
package com.neusoft.ebpp.views.interaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.kaixin.connect.Kaixin;
import com.kaixin.connect.exception.KaixinError;
import com.kaixin.connect.listener.KaixinAuthListener;
import com.neusoft.ebpp.R;

public class KXShare extends Activity {

	/**
	 * The shared Kaixin client instance is used for all session checks.
	 */
	protected Kaixin kaixin = Kaixin.getInstance();

	KXShareTask shareTask;

	protected Handler messageHandler = new KXMessageHandler(this);

	Handler handler = new KXShareHandler(this);

	/**
	 * 请求码
	 */
	private final int requestCode = 1001;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_kx);

		// handleResult dismisses this dialog, so handleResult can only be called after onCreate
		// has run.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.uploading));
		progressDialog.setIcon(R.drawable.icon);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);

		findViewById(R.id.oauth_layout).setOnClickListener(oauthClickListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The result of the session check is not used.
		kaixin.isSessionValid();
	}

	protected final void handleResult(Message message) {
		progressDialog.dismiss();
		// Each recognised code picks its own string resource; codes 4, 5 and -7 use a long toast
		// and the rest a short one. Unknown codes show nothing.
		if (message.what == 4) {
			Toast.makeText(getApplicationContext(),
					R.string.post_record_success, Toast.LENGTH_LONG).show();
		} else if (message.what == 5) {
			Toast.makeText(getApplicationContext(), R.string.post_record_fail,
					Toast.LENGTH_LONG).show();
		} else if (message.what == -1) {
			Toast.makeText(getApplicationContext(),
					R.string.task_failed_network_err, Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == -3) {
			Toast.makeText(getApplicationContext(),
					R.string.task_failed_json_parse_err, Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == -2) {
			Toast.makeText(getApplicationContext(),
					R.string.task_failed_arg_err, Toast.LENGTH_SHORT).show();
		} else if (message.what == -4) {
			Toast.makeText(getApplicationContext(),
					R.string.task_failed_malformed_url_err, Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == -6) {
			Toast.makeText(getApplicationContext(),
					R.string.task_failed_encoder_err, Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == 0) {
			Toast.makeText(getApplicationContext(), R.string.task_failed,
					Toast.LENGTH_SHORT).show();
		} else if (message.what == -7) {
			// For code -7, message.obj has to be a KaixinError, or the cast fails.
			KaixinError e = (KaixinError) message.obj;
			Toast.makeText(getApplicationContext(), e.toString(),
					Toast.LENGTH_LONG).show();
		}
		// The screen closes after every result, including unknown codes.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		kaixin.isSessionValid();
	}

	KaixinAuthListener authListener = new KXAuthListener(this);

	private View.OnClickListener oauthClickListener = new OAuthClickListener(this);

	ProgressDialog progressDialog;
}
