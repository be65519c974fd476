/*
 * Shows an agreement as HTML read from an app asset. The file name comes from the KEY_FILE_NAME
 * intent extra, and agreementhtml.txt is used when the extra is absent.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.neusoft.ebpp.R;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class PayAgreementActivity extends TitleBarActivity {

	public static final String KEY_FILE_NAME = "keyfilenam";

	private TextView contentView;

	/**
	 * Reads as many bytes as stream.available() reports in a single read, decodes them as UTF-8
	 * and converts the HTML to styled text. On any exception the trace is printed and an empty
	 * result is rendered.
	 */
	public CharSequence loadAssetHtml(String aFileName) {

		String result = "";
		try {
			InputStream stream = getResources().getAssets().open(aFileName);

			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			result = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Html.fromHtml(result);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.bar_left:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_pay_agreement);
		setTitleBar(R.string.agreement, true, 0);

		contentView = (TextView) findViewById(R.id.text);
		String serverFileName = this.getIntent().getStringExtra(KEY_FILE_NAME);
		if (serverFileName == null) {
			contentView.setText(loadAssetHtml("agreementhtml.txt"));
		} else {
			contentView.setText(loadAssetHtml(serverFileName));
		}
	}
}
