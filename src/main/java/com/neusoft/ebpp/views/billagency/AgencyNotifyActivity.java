/*
 * Shows and saves the user's bill notification settings: four check boxes for new-bill and
 * no-balance reminders by SMS and by mail, shown beside the phone and email from
 * AppConfig.userInfo. onCreate sends a NotifyQueryRequest, and onResponse sets the boxes from the
 * two returned flag strings. submitSettings reads the four int flag fields, joins them into two
 * two-character strings and sends a NotifySaveRequest, whose response shows a success dialog. All
 * four boxes share one CheckboxListener built with this activity.
 */
package com.neusoft.ebpp.views.billagency;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.NotifySettings;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.agency.NotifyQueryRequest;
import com.neusoft.ebpp.protocol.agency.NotifyQueryResponse;
import com.neusoft.ebpp.protocol.agency.NotifySaveRequest;
import com.neusoft.ebpp.protocol.agency.NotifySaveResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

/**
 * 账单提醒设置界面
 * 
 * 
 */
public class AgencyNotifyActivity extends BaseActivity {

	/**
	 * 手机号
	 */
	private TextView phoneView;

	/**
	 * 是否新账单提醒
	 */
	private CheckBox newBillMsgBox;

	/**
	 * 是否账单到达提醒
	 */
	private CheckBox newBillMailBox;

	/**
	 * 欠资费短信提醒
	 */
	private CheckBox noBalanceMsgBox;

	/**
	 * 邮箱
	 */
	private TextView emailView;

	/**
	 * 欠资费邮箱提醒
	 */
	private CheckBox noBalanceMailBox;

	private Button nextButton;

	/**
	 * 进入页面查询用
	 */
	private NotifyQueryRequest queryRequest;

	private NotifyQueryResponse queryResponse;

	private NotifySettings notifySettings;

	/**
	 * 提交用
	 */
	NotifySaveRequest saveRequest;

	private NotifySaveResponse saveResponse;

	/**
	 * Per-box flags joined by submitSettings with String.valueOf, so any value other than a single
	 * digit would make its flag string longer than two characters.
	 */
	int newBillMsgFlag;

	int newBillMailFlag;

	int noBalanceMsgFlag;

	int noBalanceMailFlag;

	/**
	 * 新账单提醒标志拼接
	 */
	String msgFlags;

	/**
	 * 欠资费提醒标志拼接
	 */
	String mailFlags;

	private EBPPApplication app;

	private Button homeButton, backButton;

	/**
	 * 提交提醒设置
	 */
	static void submitSettings(AgencyNotifyActivity activity) {
		// Example: newBillMsgFlag 1 and newBillMailFlag 0 give msgFlags 10; noBalanceMsgFlag 0 and
		// noBalanceMailFlag 1 give mailFlags 01.
		activity.msgFlags = String.valueOf(activity.newBillMsgFlag)
				+ String.valueOf(activity.newBillMailFlag);
		activity.mailFlags = String.valueOf(activity.noBalanceMsgFlag)
				+ String.valueOf(activity.noBalanceMailFlag);

		activity.saveRequest = new NotifySaveRequest();
		activity.saveRequest.setUserId(AppConfig.userInfo.getUserId());
		activity.saveRequest.setMsgFlags(activity.msgFlags);
		activity.saveRequest.setMailFlags(activity.mailFlags);

		// The reply comes back to onResponse as a NotifySaveResponse.
		activity.sendRequest(activity.saveRequest, null, "正在设置提醒信息", activity);
	}

	/**
	 * 结果返回
	 */
	@Override
	public final void onResponse(BaseResponse response) {
		super.onResponse(response);

		if (response != null) {
			if (response instanceof TimeoutResponse) {
				// 对返回的超时错误进行处理
				ToastUtil.show(getString(R.string.timeout), AppConfig.currentActivity);
			} else if (response instanceof NotifyQueryResponse) {
				queryResponse = (NotifyQueryResponse) response;

				if (queryResponse.getRetCode() == null) {
					// 处理无法识别的错误
					ToastUtil.show(AppConfig.errorMessages.get(queryResponse.getRetMsg()),
							AppConfig.currentActivity);
				} else if ("00".equals(queryResponse.getRetCode())) {
					// 如果后台处理成功
					notifySettings = queryResponse.getNotifySettings();

                    // 状态正常"00"，其他"01"
					if ("00".equals(queryResponse.getStatus())) {

						// Character 0 of each flag string maps to the SMS box and character 1 to
						// the mail box. A non-empty string must have at least two characters, or
						// substring(1, 2) throws. Boxes are only checked here and never unchecked,
						// so a 0 leaves a box as it was.
						String msgFlag = notifySettings.getMsgFlag();
						String mailFlag = notifySettings.getMailFlag();

						if (!TextUtils.isEmpty(msgFlag)) {
							// 新账单提醒
							if ("1".equals(msgFlag.substring(0, 1)))
								newBillMsgBox.setChecked(true);
							if ("1".equals(msgFlag.substring(1, 2)))
								newBillMailBox.setChecked(true);
						}

						if (!TextUtils.isEmpty(mailFlag)) {
							// 欠资费短信提醒
							if ("1".equals(mailFlag.substring(0, 1)))
								noBalanceMsgBox.setChecked(true);

							// 欠资费邮件提醒
							if ("1".equals(mailFlag.substring(1, 2)))
								noBalanceMailBox.setChecked(true);
						}

					} else if ("01".equals(queryResponse.getStatus())) {
						// For status 01, the status message is shown and all four boxes are
						// checked.
						ToastUtil.show(queryResponse.getStatusMsg(), AppConfig.currentActivity);

						// setChecked calls a box's OnCheckedChangeListener when its state changes,
						// so these calls also reach the shared CheckboxListener.
						newBillMsgBox.setChecked(true);
						newBillMailBox.setChecked(true);
						noBalanceMsgBox.setChecked(true);
						noBalanceMailBox.setChecked(true);
					}

				} else {
					// 处理后台返回的错误
					ToastUtil.show(queryResponse.getRetMsg().trim(), AppConfig.currentActivity);
				}

			} else if (response instanceof NotifySaveResponse) {

				saveResponse = (NotifySaveResponse) response;

				// Only retCode 00 with status 00 shows the dialog; retCode 00 with any other
				// status shows nothing, and any other retCode, null included, shows the trimmed
				// retMsg.
				if ("00".equals(saveResponse.getRetCode())) {

					if ("00".equals(saveResponse.getStatus())) {

						// 显示设置成功
						Dialog dialog = new Dialog(AppConfig.currentActivity,
								android.R.style.Theme_Translucent_NoTitleBar);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_ok);
						TextView text = (TextView) dialog
								.findViewById(R.id.dialog_message);
						text.setText("恭喜您，设置成功");

						Button bottonOk = (Button) dialog.findViewById(R.id.ok);
						bottonOk.setText(R.string.iknow);
						bottonOk.setOnClickListener(new SettingSuccessListener(this, dialog));
						dialog.show();
					}

				} else {
					// 处理后台返回的错误
					ToastUtil.show(saveResponse.getRetMsg().trim(), AppConfig.currentActivity);
				}
			}

		} else {
			ToastUtil.show(getString(R.string.checkout), AppConfig.currentActivity);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.agencynotify);

		app = (EBPPApplication) this.getApplication();

		app.addActivity(this);

		TextView textView = (TextView) findViewById(R.id.text);
		textView.setText("提醒设置");

		homeButton = (Button) findViewById(R.id.homebutton);
		backButton = (Button) findViewById(R.id.backbutton);

		phoneView = (TextView) findViewById(R.id.phoneNo);
		emailView = (TextView) findViewById(R.id.emailNo);

		// 新账单提醒
		newBillMsgBox = (CheckBox) findViewById(R.id.newBillMsg);
		newBillMailBox = (CheckBox) findViewById(R.id.newBillMail);
		noBalanceMsgBox = (CheckBox) findViewById(R.id.noBalanceMsg);
		noBalanceMailBox = (CheckBox) findViewById(R.id.noBalanceMail);

		// checkBox复选框
		CheckboxListener checkboxListener = new CheckboxListener(this, (byte) 0);

		newBillMsgBox.setOnCheckedChangeListener(checkboxListener);
		newBillMailBox.setOnCheckedChangeListener(checkboxListener);
		noBalanceMsgBox.setOnCheckedChangeListener(checkboxListener);
		noBalanceMailBox.setOnCheckedChangeListener(checkboxListener);
		nextButton = (Button) findViewById(R.id.nextstep);

		// One NotifyButtonListener serves next, home and back.
		NotifyButtonListener buttonListener = new NotifyButtonListener(this, (byte) 0);

		nextButton.setOnClickListener(buttonListener);
		homeButton.setOnClickListener(buttonListener);
		backButton.setOnClickListener(buttonListener);

		// 添加绑定信息
		phoneView.setText(AppConfig.userInfo.getPhoneNo());
		emailView.setText(AppConfig.userInfo.getEmail());

		// service
		queryRequest = new NotifyQueryRequest();
		// The query is sent at the end of onCreate, after the check-box listeners are attached, so
		// boxes checked from its response pass through CheckboxListener.
		queryRequest.setUserId(AppConfig.userInfo.getUserId());

		sendRequest(queryRequest, null, "正在获取数据", this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
