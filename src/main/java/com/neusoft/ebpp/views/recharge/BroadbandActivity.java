/*
 * Runs the broadband recharge form: onCreate inflates the layout, fills the company, type,
 * province, city and amount spinners from string-array resources and wires the listeners. A radio
 * group switches between typing a number and picking a saved one; switchToPhoneNoMode and
 * showPhoneNoInputMode flip the widgets and set modeFlag to "1" or "0". When a user is logged in,
 * requestUserinfo sends a request once per activity instance, and onResponse turns the UserInfo
 * reply into the saved-number spinner. startBillConfirm sends the collected fields to
 * BillConfirmActivity in a bundle.
 */
package com.neusoft.ebpp.views.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.entity.UsualCard;
import com.neusoft.ebpp.entity.UsualCardInfo;
import com.neusoft.ebpp.protocol.UserInfoRequest;
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.views.common.BillConfirmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 宽带充值
 * 
 */
public class BroadbandActivity extends BaseActivity {
	
	private EBPPApplication app;
	
	/**
	 * Read only by onResponse to pick a branch; both branches handle the saved numbers the same
	 * way.
	 */
	int queryType;

	/** 中间容器 */
	private View rootView;

	/**
	 * Sent as both "number" and "mobileNumberValue" to the bill confirmation screen.
	 */
	String number;

	/**
	 * Sent as both "amount" and "rechargeMoney" to the bill confirmation screen.
	 */
	String amount;

	String cachedNumber;

	/** 单位名称 */
	String unitName;

	/** 模式（1：常用号码，0：输入号码） */
	String modeFlag;

	/** 设为默认标志，初始为 0 */
	String commonFlag = "0";

	/** 手机号码输入 */
	EditText phoneNoInput;

	/** 确认号码输入 */
	EditText affirmNoInput;

	/** 金额输入 */
	EditText moneyInput;

	/** 下一步按钮 */
	private Button sendButton;

	/** 非常用号码选择 */
	RadioButton phoneNoButton;

	/** 常用号码选择 */
	RadioButton usualPhoneButton;

	/** 金额选择 */
	Spinner moneySpinner;

	/** 号码输入布局 */
	LinearLayout noPhoneLayout;

	/** 常用手机号码显示 */
	Spinner usualPhoneSpinner;

	/** 单选按钮表示 */
	private RadioGroup rechargeGroup;

	/** 主页按钮 */
	private Button homeButton;

	/** 返回按钮 */
	private Button backButton;

	/** 绑定为常用充值号码按钮 */
	Button setCommonButton;

	String selectedNumber;

	/** 计费单位 */
	private Spinner companySpinner;

	/** 充值方式 */
	Spinner styleSpinner;

	/** 充值省份 */
	private Spinner provinceSpinner;

	/** 充值城市 */
	Spinner citySpinner;

	/**
	 * Reset to false in onCreate.
	 */
	boolean checkedMode;

	/** 常用卡信息 */
	UsualCardInfo usualCardInfo;
	
	/**
	 * Created in onCreate before any request is sent, so onResponse can append to it; numbers are
	 * appended, never cleared, so it collects numbers from every UserInfo reply received.
	 */
	List<String> usualNumbers;

	/**
	 * Built only when usualNumbers is non-empty; showUsualPhoneMode needs it to be non-null.
	 */
	ArrayAdapter<String> usualAdapter;

	/** 默认运营商 */
	private final String companyCode = "22";
	
	/************************************************** View - start ******************************************************/
	/** 非常用常用状态下提示信息 */
	TextView usualText;
	
	TextView inputText;
	
	/**
	 * Grey while the saved-number mode is active and teal while numbers are typed, matching
	 * whether setCommonButton is enabled.
	 */
	TextView commonText;

	/************************************************** View - end ******************************************************/

	/** 是否已请求常用号码 */
	private boolean usualCardRequested = false;

	/**
	 * 填充Spinner组件样式
	 * 
	 * @param spinner
	 *            待处理的Spinner组件
	 * @param id
	 *            Data资源ID
	 */
	private void setupSpinnerList(Spinner spinner, int id) {
		// The closed spinner uses the app's spinner_text layout, and the drop-down list uses the
		// platform's default item layout.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, id, R.layout.spinner_text);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	/**
	 * 请求用户信息 userinfo
	 */
	private void requestUserinfo() {
		UserInfoRequest request = new UserInfoRequest();
		request.setUserId(AppConfig.userId);
		request.setChannel("client-channel");
		// A progress message is passed with the request; onResponse below handles the UserInfo
		// reply.
		sendRequest(request, null, this
				.getString(R.string.updatingUsualCardNumber), this);
		// Set right after sending so that onResume, which runs after onCreate, does not send a
		// second request.
		usualCardRequested = true;
	}
	
	@Override
	public final void onResponse(BaseResponse response) {
		// The base class handles the response first; the checks below only add the screen's own
		// handling.
		super.onResponse(response);
		// A null response is treated as a network failure, a TimeoutResponse gives a timeout
		// message, and only a UserInfo reply changes the form.
		if (response != null) {
			if (response instanceof TimeoutResponse) {
				// 操作超时
				ToastUtil.show(this.getString(R.string.timeout), AppConfig.context);
			} else {
				if (response instanceof UserInfo) {
					usualCardInfo = ((UserInfo) response).getResult().usualCardInfo;
					if (usualCardInfo != null) {
						// Each saved card adds its number, so a reply with three cards adds three
						// spinner entries.
						for (UsualCard usualCard : usualCardInfo.usualCards) {
							usualNumbers.add(usualCard.getNumber());
						}
						if (queryType == 0) {
							// An empty list leaves the saved-number radio button unclickable, so
							// the user can only type a number.
							if (usualNumbers.isEmpty() || usualNumbers == null) {
								usualPhoneButton.setClickable(false);
							} else {
								usualAdapter = new ArrayAdapter<String>(
										this, R.layout.spinner_text,
										usualNumbers);
								showUsualPhoneMode();
							}
						} else {
							if (usualNumbers.isEmpty() || usualNumbers == null) {
								usualPhoneButton.setClickable(false);
							} else {
								usualAdapter = new ArrayAdapter<String>(
										this, R.layout.spinner_text,
										usualNumbers);
								showUsualPhoneMode();
							}
						}
					} else {
						// With no card info in the reply, the saved-number spinner stays disabled.
						usualPhoneSpinner.setEnabled(false);
					}
				}
			}
		} else {
			// 网络异常，操作失败
			ToastUtil.show(this.getString(R.string.checkout), AppConfig.context);
		}
	}
	
	/**
	 * Initialize and display the usual number mode
	 */
	private void showUsualPhoneMode() {
		// 设置常用手机号
		usualPhoneButton.setButtonDrawable(R.drawable.radioselect);
		// Makes the radio clickable again in case an earlier empty reply disabled it.
		usualPhoneButton.setClickable(true);
		usualAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		usualPhoneSpinner.setAdapter(usualAdapter);
		usualPhoneSpinner
				.setOnItemSelectedListener(new UsualPhoneItemListener(this));
		// Opens the form in saved-number mode as soon as saved numbers exist; the typed-number
		// radio is then drawn unselected.
		switchToPhoneNoMode();
		phoneNoButton.setButtonDrawable(R.drawable.radionoselect);
	}

	/**
	 * 启用常用号码选择，禁用号码输入
	 */
	final void switchToPhoneNoMode() {
		// Only the saved-number spinner stays usable here; the typed-number field can't take
		// focus, the extra input layout is hidden, and the set-as-common button is disabled.
		usualPhoneSpinner.setEnabled(true);
		phoneNoInput.setEnabled(false);
		phoneNoInput.setClickable(false);
		phoneNoInput.setFocusable(false);
		usualPhoneSpinner.setBackgroundResource(R.drawable.spinner_btn);
		setCommonButton.setEnabled(false);
		setCommonButton.setBackgroundResource(R.drawable.setup_unenable);
		noPhoneLayout.setVisibility(View.GONE);
		commonText.setTextColor(Color.rgb(132, 134, 132));
		// "1" marks saved-number mode, as the field comment says.
		modeFlag = "1";
	}

	/**
	 * 还原输入框焦点
	 */
	private void clearInputFocus() {
		// Called from onPause and onResume so that no input field keeps focus when the screen is
		// left or shown again.
		affirmNoInput.clearFocus();
		phoneNoInput.clearFocus();
		moneyInput.clearFocus();
	}

	/**
	 * 禁用常用号码选择，启用号码输入
	 */
	void showPhoneNoInputMode() {
		usualPhoneSpinner.setEnabled(false);
		// Undoes switchToPhoneNoMode: the number field can take focus again, the input layout
		// reappears and the set-as-common button is enabled.
		phoneNoInput.setFocusableInTouchMode(true);
		phoneNoInput.setEnabled(true);
		usualPhoneSpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
		noPhoneLayout.setVisibility(View.VISIBLE);
		setCommonButton.setEnabled(true);
		setCommonButton.setBackgroundResource(R.drawable.setup);
		commonText.setTextColor(Color.rgb(87, 191, 171));
		modeFlag = "0";
	}

	/**
	 * 跳转到账单确认页面
	 */
	void startBillConfirm() {
		// The values of unitName, number, amount and commonFlag at call time go into the bundle;
		// the area and company number "22" are fixed.
		Intent intent = new Intent(AppConfig.context, BillConfirmActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("from", "broadbandrecharge");
		bundle.putString("unitName", unitName);
		bundle.putString("projectName", getString(R.string.kd_pay_name));
		bundle.putString("number", number);
		bundle.putString("amount", amount);
		bundle.putString("rechargeMoney", amount);
		bundle.putString("area", "上海——上海");
		bundle.putString("rechargeCompanyNo", "22");
		bundle.putString("mobileNumberValue", number);
		bundle.putString("commonFlag", commonFlag);
		intent.putExtra("bundle", bundle);
		// setFlags replaces the flags added above with the same single flag, so CLEAR_TOP is the
		// only flag used.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * 隐藏软键盘
	 */
	void hideSoftInput() {
		// Hides the keyboard for each of the three fields, because any one of them may own it.
		InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
		imm.hideSoftInputFromWindow(affirmNoInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(phoneNoInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(moneyInput.getWindowToken(), 0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// 中间容器
		rootView = LayoutInflater.from(AppConfig.context).inflate(R.layout.recharge_broadban,null);
		setContentView(rootView);
		app = (EBPPApplication) getApplication();
		// Registers this screen with the application object.
		app.addActivity(this);
		
		/** 初始化数据 */
		usualNumbers = new ArrayList<String>();
		
		/** 初始化手机选择框 */
		usualPhoneSpinner = (Spinner) rootView.findViewById(R.id.usualPhoneSpinner);
		usualPhoneSpinner.setPrompt("请选择号码");
		
		/** 充值金额选择 */
		moneySpinner = (Spinner) rootView.findViewById(R.id.rechargeMoneySpinner);
		moneySpinner.setOnItemSelectedListener(new MoneySelectedListener(this));
		moneySpinner.setPrompt(getString(R.string.recharges_bill_choose));
		// Amount choices come from the recharge_television_bill string array.
		setupSpinnerList(moneySpinner, R.array.recharge_television_bill);
		
		usualText = (TextView) findViewById(R.id.broadbanUsualText);
		inputText = (TextView) findViewById(R.id.broadbanInputText);
		noPhoneLayout = (LinearLayout) findViewById(R.id.linearNo);
		commonText = (TextView) findViewById(R.id.mobile_common_text);

		/** 下一步按钮 */
		sendButton = (Button) findViewById(R.id.send);
		setCommonButton = (Button) findViewById(R.id.setcommon);

		moneyInput = (EditText) findViewById(R.id.money);
		phoneNoInput = (EditText) findViewById(R.id.phoneno);
		affirmNoInput = (EditText) findViewById(R.id.affirmno);

		/** 模式选择 */
		// 单选按钮组
		rechargeGroup = (RadioGroup) findViewById(R.id.rechargegroup);
		// 常用手机号码单选按钮
		usualPhoneButton = (RadioButton) findViewById(R.id.usualphoneButton);
		// 非常用手机号码单选按钮
		phoneNoButton = (RadioButton) findViewById(R.id.phonenoButton);
		
		// 运营商
		companySpinner = (Spinner) rootView.findViewById(R.id.recharge_company);
		styleSpinner = (Spinner) rootView.findViewById(R.id.rechargestyle);
		styleSpinner.setPrompt(getString(R.string.recharges_tyle_choose));
		provinceSpinner = (Spinner) rootView.findViewById(R.id.rechargeprovince);
		provinceSpinner.setPrompt(getString(R.string.recharges_province_choose));
		citySpinner = (Spinner) rootView.findViewById(R.id.rechargecity);
		citySpinner.setPrompt(getString(R.string.recharges_city_choose));
		setupSpinnerList(companySpinner,
				R.array.recharge_broadband_org);
		setupSpinnerList(styleSpinner, R.array.recharge_broadband_type);
		setupSpinnerList(provinceSpinner,
				R.array.recharge_broadband_province);
		setupSpinnerList(citySpinner, R.array.recharge_broadband_city);

		// Listener objects get this activity so they can call its package-private methods and
		// fields.
		sendButton.setOnClickListener(new SendClickListener(this));
		rechargeGroup
				.setOnCheckedChangeListener(new RechargeGroupListener(this));
		provinceSpinner
				.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		companySpinner
				.setOnItemSelectedListener(new CompanySelectedListener(this));
		companySpinner.setPrompt(getString(R.string.recharge_mobile_choose));

		checkedMode = false;

		setCommonButton.setOnClickListener(new SetCommonClickListener(this));

		/**
		 * 加载充值手机列表
		 */
		if(AppConfig.currentUser != null) {
			// Sends the request only for a logged-in user; otherwise no saved numbers are loaded.
			requestUserinfo();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}
		// Only Back has an action, which is goBack, and is marked handled here; other keys get
		// the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops focus from the inputs when the screen leaves the foreground.
		clearInputFocus();
	}

	@Override
	public void onResume() {
		super.onResume();
		clearInputFocus();
		((TextView) this.findViewById(R.id.text)).setText(R.string.recharge_broadband);
		/*
		 * 首页按钮单击事件
		 */
		homeButton = (Button) findViewById(R.id.homebutton);
		// The home and back buttons are found and wired again on each resume.
		homeButton.setOnClickListener(new HomeClickListener(this));

		/*
		 * 返回上一级按钮单击事件
		 */
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new BackClickListener(this));

		// Disabled on every resume; switchToPhoneNoMode turns it back on when saved numbers are
		// shown.
		usualPhoneSpinner.setEnabled(false);
		
		/** 加载充值手机列表 */
		if(AppConfig.currentUser != null && !usualCardRequested) {
			// Covers a user who logs in after onCreate ran; the flag stops repeat requests on
			// later resumes.
			requestUserinfo();
		}
	}

}
