package com.neusoft.ebpp.controller.activity;

import android.view.View;
import android.widget.EditText;

import com.neusoft.ebpp.R;

/**
 * 点击后获取输入的网址并跳转的响应器。
 *
 */
class WebUrlGoListener implements View.OnClickListener{

	final WebViewActivity activity;
	private final View view;
	/**
	 * 构造函数。接收当前所在活动和输入网址的控件。
	 * 
	 * @param activity 网页活动。
	 * @param view 网页输入框。
	 */
	WebUrlGoListener(WebViewActivity activity, View view){
		this.activity = activity;
		this.view = view;
	}
	
	/**
	 * 点击后，加载用户在输入框中指定的网址。
	 */
	@Override
	public void onClick(View v) {
		String strUrl = ((EditText)view.findViewById(R.id.adress)).getText().toString();
		 this.activity.webView.loadUrl("http://" + strUrl);
	}
}
