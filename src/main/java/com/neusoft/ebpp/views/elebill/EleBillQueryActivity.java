/*
 * Shows the signed-in user's electronic bill records in a list. onCreate inflates the shared query
 * layout and wires the home, back and item-click listeners. Only when a session user exists does
 * it send a QueryBillRequest through the base class. The reply comes back in onResponse, which
 * fills the list through BillListAdapter or shows a toast or a dialog. The back key is intercepted
 * to open EleBillActivity.
 */
package com.neusoft.ebpp.views.elebill;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.vo.ElectrAccountInfo;
import com.neusoft.ebpp.message.BaseResponse;
import com.neusoft.ebpp.message.TimeoutResponse;
import com.neusoft.ebpp.message.UserInfo;
import com.neusoft.ebpp.message.elebill.QueryBillRequest;
import com.neusoft.ebpp.message.elebill.QueryBillResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.List;

public class EleBillQueryActivity extends BaseActivity {

	private EBPPApplication app;
	private View rootView;
	private QueryBillRequest queryRequest;
	private QueryBillResponse queryResponse;
	private UserInfo userInfo;
	private String userId;

	private Button homeButton, backButton;
	private ListView billListView;
	private List<ElectrAccountInfo> bills;
	
	BillListAdapter adapter;

	/**
	 * Branches on the reply type. A null reply gives the checkout toast, a TimeoutResponse gives
	 * the timeout toast, and a QueryBillResponse is handled by its return code; any other reply
	 * type is ignored without a message.
	 */
	@Override
	public final void onResponse(BaseResponse response) {
		super.onResponse(response);

		if (response != null) {
			if (response instanceof TimeoutResponse) {
				ToastUtil.show(getString(R.string.timeout),AppConfig.currentContext);
			} else if (response instanceof QueryBillResponse) {
				queryResponse = (QueryBillResponse) response;
				
				// 服务器返回空，提示用户请求超时或网络异常
				if (queryResponse.getReturnCode() == null) {
					// With no return code, the message field is used as a key into
					// AppConfig.errorMessages and the mapped text is shown.
					ToastUtil.show(AppConfig.errorMessages
							.get(queryResponse.getMessage()), AppConfig.currentContext);
					
				} else if ("00".equals(queryResponse.getReturnCode())) {
					
					// Return code "00" is the success case. The accounts list replaces bills, and
					// each non-empty reply gets a fresh adapter.
					bills = queryResponse.getAccounts();
					if(bills.size() != 0){
						adapter = new BillListAdapter(bills, this);
						billListView.setAdapter(adapter);
					}else{

						// An empty list opens a full-screen translucent dialog rather than leaving
						// a blank list. QueryDialogOkListener receives the dialog so it can act on
						// it.
						final Dialog dialogAlert = new Dialog(AppConfig.currentContext,android.R.style.Theme_Translucent_NoTitleBar);
						dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialogAlert.setContentView(R.layout.dialog_ok);
						TextView tipText = ((TextView) dialogAlert.findViewById(R.id.dialog_message));
						tipText.setText("没有申请记录");
						((Button) dialogAlert.findViewById(R.id.ok)).setText("确定");
						((Button) dialogAlert.findViewById(R.id.ok)).setOnClickListener(new QueryDialogOkListener(this, dialogAlert));
						dialogAlert.show();	
					}
					
				} else {
					// Any other return code shows the server's message with surrounding whitespace
					// trimmed.
					ToastUtil.show(queryResponse.getMessage().trim(),AppConfig.currentContext);
				}
			}
		} else {
			ToastUtil.show(getString(R.string.checkout),AppConfig.currentContext);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature((int) Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(AppConfig.currentContext);
		rootView = inflater.inflate(R.layout.elebillquery, null);
		setContentView(rootView);

		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		
		// The layout is shared with ElectrAccountQueryActivity; this screen shows the first title
		// row and hides the second.
		LinearLayout layout1 = (LinearLayout) findViewById(R.id.eleBillListTitle);
		LinearLayout layout2 = (LinearLayout) findViewById(R.id.eleBillListTitle2);
		layout1.setVisibility(View.VISIBLE);
		layout2.setVisibility(View.GONE);
		((TextView) findViewById(R.id.text)).setText(R.string.eleBillListTitle);
		
		// 设置订单列表
		billListView = (ListView) findViewById(R.id.queryEleBillList);
		billListView
				.setOnItemClickListener(new QueryItemClickListener(this));

		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new QueryHomeListener(this));
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new QueryBackListener(this));

		// Without a session user no request is sent, and the list stays empty.
		if (AppConfig.sessionInfo != null) {
			userInfo = AppConfig.sessionInfo;
			userId = userInfo.getUserId();
			queryRequest = new QueryBillRequest();
			queryRequest.setUserId(userId);
			queryRequest.setChannel("examplecorp");			
			super.sendRequest(queryRequest,null, "正在查询账单...",
					this);
		}
	}


	/**
	 * Back opens EleBillActivity and returns true, so the default back handling does not run;
	 * other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(EleBillQueryActivity.this, EleBillActivity.class);
			startActivity(intent);

		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
