/*
 * Lets the user cancel the electronic bill for one account. onCreate reads the account from the
 * intent's "bundle" extra under "electrAccountVO", prefills the name and phone from the session,
 * and attaches listeners to the send, repeal, home and back buttons. submitRepeal builds an
 * ApplyRequest from the session user, the account and the phone and verifyCode fields, then sends
 * it through the base class. onResponse reports the result. Focus is cleared from both input boxes
 * on each pause and resume.
 */
package com.neusoft.ebpp.views.elebill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.vo.ElectrAccountInfo;
import com.neusoft.ebpp.message.BaseResponse;
import com.neusoft.ebpp.message.TimeoutResponse;
import com.neusoft.ebpp.message.UserInfo;
import com.neusoft.ebpp.message.elebill.ApplyRequest;
import com.neusoft.ebpp.message.elebill.ApplyResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.DataHelper;

public class EleBillRepealActivity extends BaseActivity {
	private EBPPApplication app;
	private View rootView;
	EditText phoneEdit, verifyCodeEdit;
	private Intent intent;
	private TextView nameText, unitNameText, numberText;
	private Button repealButton;
	private ApplyRequest repealRequest;
	private Bundle bundleExtras;
	private Button homeButton, backButton;
	Button sendButton;
	ElectrAccountInfo account;
	UserInfo userInfo;
	String phone;
	String verifyCode;
	ApplyResponse repealResponse;
	DataHelper tools = new DataHelper();
	boolean repealing = false;

	private void clearInputFocus() {
		phoneEdit.clearFocus();
		verifyCodeEdit.clearFocus();
	}

	// 隐藏手机号和验证码输入框的软键盘
	void hideKeyboard() {
		// Both boxes' window tokens are passed, so the keyboard is hidden whichever box opened it.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(verifyCodeEdit.getWindowToken(), 0);
	}

	/**
	 * A null reply matches neither instanceof test and falls to the checkout toast. Any reply type
	 * other than TimeoutResponse or ApplyResponse does the same.
	 */
	@Override
	public final void onResponse(BaseResponse response) {
		super.onResponse(response);

		if (response instanceof TimeoutResponse) {

			ToastUtil.show(getString(R.string.timeout),AppConfig.currentContext);

		} else if (response instanceof ApplyResponse) {
			repealResponse = (ApplyResponse) response;
			// 服务器返回空，提示用户请求超时或网络异常
			if (repealResponse.getReturnCode() == null) {
				// With no return code, the message field is used as a key into
				// AppConfig.errorMessages.
				ToastUtil.show(AppConfig.errorMessages
						.get(repealResponse.getMessage()),AppConfig.currentContext);

			} else if ("00".equals(repealResponse.getReturnCode())) {			
				// Return code "00" shows a success dialog; RepealDialogOkListener receives the
				// dialog so it can act on it.
				final Dialog dialogAlert = new Dialog(AppConfig.currentContext,android.R.style.Theme_Translucent_NoTitleBar);
				dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialogAlert.setContentView(R.layout.dialog_ok);
				TextView tipText = ((TextView) dialogAlert.findViewById(R.id.dialog_message));
				tipText.setText("撤销成功");
				((Button) dialogAlert.findViewById(R.id.ok)).setText("确定");
				((Button) dialogAlert.findViewById(R.id.ok)).setOnClickListener(new RepealDialogOkListener(this, dialogAlert));
				dialogAlert.show();
			} else {
				// Other return codes show the server's message, trimmed.
				ToastUtil.show(repealResponse.getMessage().trim(),AppConfig.currentContext);
			}

		} else {
			ToastUtil.show(getString(R.string.checkout),AppConfig.currentContext);
		}

	}

	/**
	 * userInfo and account must be non-null before this is called. phone and verifyCode must
	 * already hold the user's input, because this method reads those fields and not the edit
	 * boxes.
	 */
	public final void submitRepeal() {
		repealRequest = new ApplyRequest();
		// The same ApplyRequest type as an application is used here, with operation type "1".
		repealRequest.setOperationType("1");
		repealRequest.setUserName(userInfo.getUserName());
		repealRequest.setAddress(userInfo.getAddress());
		repealRequest.setMobile(phone);
		repealRequest.setEmail(userInfo.getEmail());
		repealRequest.setUnitCode(account.getUnitCode());
		// Bill name, contract number and post type are sent as empty strings rather than left
		// unset.
		repealRequest.setBillName("");
		repealRequest.setContractNo("");
		repealRequest.setPostType("");
		repealRequest.setClientId(AppConfig.clientId);
		repealRequest.setClientVersion(AppConfig.clientVersion);
		repealRequest.setUserId(userInfo.getUserId());
		repealRequest.setAccountNo(account.getAccountNo());
		repealRequest.setVerifyCode(verifyCode);
		repealRequest.setCardNo(userInfo.getCardNo());
		repealRequest.setPaperType(userInfo.getPaperType());
		repealRequest.setChannel("examplecorp");

		super.sendRequest(repealRequest,null, "正在撤销，请稍后",
				this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature((int) Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(AppConfig.currentContext);
		rootView = inflater.inflate(R.layout.elebillrepeal, null);
		setContentView(rootView);

		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		((TextView) findViewById(R.id.text))
				.setText(R.string.repealEleBillText);

		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new RepealHomeListener(this));
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new RepealBackListener(this));

		sendButton = (Button) findViewById(R.id.eleBillRepalSend);
		sendButton.setOnClickListener(new RepealSendListener(this));

		nameText = (TextView) findViewById(R.id.eleBillRepealName);
		unitNameText = (TextView) findViewById(R.id.eleBillRepealUnitName);
		numberText = (TextView) findViewById(R.id.eleBillRepealNumber);

		phoneEdit = (EditText) findViewById(R.id.eleBillRepealphoneNo);
		verifyCodeEdit = (EditText) findViewById(R.id.eleBillRepealVerifycode);
		repealButton = (Button) findViewById(R.id.eleBillRepealbutton);
		repealButton.setOnClickListener(new RepealButtonListener(this));

		// Without a session user, userInfo stays null and the name and phone fields stay blank.
		if (AppConfig.sessionInfo != null) {
			userInfo = AppConfig.sessionInfo;
			nameText.setText(userInfo.getUserName());
			phoneEdit.setText(userInfo.getMobile());
		}
		// 获取申请户信息
		intent = getIntent();
		// The caller must supply the "bundle" extra. The account inside it may be absent, in which
		// case the unit name and account number stay blank.
		bundleExtras = intent.getBundleExtra("bundle");
		account = (ElectrAccountInfo) bundleExtras
				.getSerializable("electrAccountVO");

		if (account != null) {
			unitNameText.setText(account.getUnitFullName());
			numberText.setText(account.getAccountNo());
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		clearInputFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		clearInputFocus();
	}
}
