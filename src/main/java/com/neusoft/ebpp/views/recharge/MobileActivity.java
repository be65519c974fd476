/*
 * Runs the mobile top-up form: onCreate may fetch user info synchronously, then requests the
 * user's saved numbers, and onResponse either fills the saved-number spinner or switches the form
 * to manual number entry. queryCarrierInfo sends a carrier lookup for a number. Its response, also
 * handled in onResponse, sets the company code and the area, and picks how the amount is entered.
 * requestType records which request was sent last, so a timeout or null response knows whether to
 * show the carrier failure text. The activity is handed to separate listener and handler objects,
 * and startBillConfirm passes the chosen number, amount, company code and area to
 * BillConfirmActivity.
 */
package com.neusoft.ebpp.views.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.model.AccountVo;
import com.neusoft.ebpp.net.BaseResponse;
import com.neusoft.ebpp.net.NetworkManager;
import com.neusoft.ebpp.net.TimeoutResponse;
import com.neusoft.ebpp.net.UserInfo;
import com.neusoft.ebpp.net.UserInfoRequest;
import com.neusoft.ebpp.net.carrier.CarrierRequest;
import com.neusoft.ebpp.net.carrier.CarrierResponse;
import com.neusoft.ebpp.net.commonnumber.CommonNumbersRequest;
import com.neusoft.ebpp.net.commonnumber.CommonNumbersResponse;
import com.neusoft.ebpp.utils.DataHelper;
import com.neusoft.ebpp.views.common.BillConfirmActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机充值页面
 *
 */
public class MobileActivity extends BaseActivity {

	private Bundle intentBundle;

	private Intent intent;
	/**
	 * Copied from the carrier response once a lookup passes the non-empty checks in onResponse.
	 */
	String carrierCode;

	String carrierId;
	
	private Button homeButton;
	private Button backButton;
	private Spinner billTypeSpinner;
	private ArrayAdapter<String> commonNumberAdapter;

	private Button setCommonButton;
	
	private Button nextButton;

	private RadioGroup groupButton;
	RadioButton usualphoneRadioButton;
	private RadioButton phonenoRadioButton;

	private TextView mobileCommonText;
	
	TextView phoneInfo;
	
	private Spinner usualPhoneSpinner;
	EditText payMoneyEddit;
	
	private CommonNumbersRequest commonNumbersRequest;
	private CommonNumbersResponse commonNumbersResponse;

	private LinearLayout accountNumberYesOrNoLinearLayout;

	Dialog loadingDialog;
	
	private View rootView;
	int curAcc;
	private EBPPApplication app;
	
	String comName;
	
	EditText phoneNoEddit;
	String selectedPhoneNo;
	String displayInfo;
	String sourceFrom;
	private String initialPhoneNo;

	List<String> commonNumbers;

	private CarrierRequest carrierRequest;
	CarrierResponse carrierResponse;
	
	boolean hasCommonNumbers;
	
	String amount;

	DataHelper phoneValidator = new DataHelper();

	private TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);
	
	/**
	 * Mirrors the last flag given to setPhoneInputEnabled: false while the saved-number spinner is
	 * in use, true while the number is typed by hand.
	 */
	boolean inputEnabled = true;
	
	// 跳转确认页时，用来记录是否是常用号码
	String commonFlag = "1";
	
	/**
	 * Set to "24", "23" or "22" from the carrier name. It is left unchanged when the name matches
	 * none of the three or the response is rejected.
	 */
	String companyNo;
	
	/**
	 * 控制请求的标识
	 */
	boolean requestPending = false;
	/**
	 * Written after each sendRequest call. onResponse reads it only on timeout or null responses,
	 * to decide whether the carrier failure text applies.
	 */
	private int requestType = 0;
	
	private static final int REQUEST_TYPE_COMMON_NUMBER = 1;
	private static final int REQUEST_TYPE_CARRIER_INFO = 2;
	
	/**
	 * 需要记录展示常用号码列表的状态
	 * 0, 表示没有判断是否有常用号码
	 * 1, 表示没有常用号码
	 * 2, 表示有常用号码
	 */
	int commonNumbersState;
	
	/**
	 * onCreate sends it message 1 after the synchronous user-info request returns.
	 */
	private Handler handler = new ResultHandler(this);
	String pendingNumber;
	

	/**
	 * 根据运营商切换充值面值的输入方式
	 * 
	 * @param flag
	 *            0.使用 recharge_bill_type 面值列表； 1.使用 recharge_cmcc_bill_type 面值列表； 2.手动输入金额
	 */
	private void changeImage(int flag) {
		// Flags 0 and 1 hide the amount field and reload the amount spinner from a resource list.
		// Flag 2 hides the spinner and shows the free-text amount field. Other values change
		// nothing.
		switch (flag) {
		case 0:
			payMoneyEddit.setVisibility(View.GONE);
			billTypeSpinner.setVisibility(View.VISIBLE);
			loadSpinnerOptions(billTypeSpinner, R.array.recharge_bill_type);
			break;
		case 1:
			payMoneyEddit.setVisibility(View.GONE);
			billTypeSpinner.setVisibility(View.VISIBLE);
			loadSpinnerOptions(billTypeSpinner,
					R.array.recharge_cmcc_bill_type);
			break;
		case 2:
			billTypeSpinner.setVisibility(View.GONE);
			payMoneyEddit.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	/**
	 * Installs a new adapter each call, so the spinner's earlier selection does not carry over to
	 * the new list.
	 */
	private void loadSpinnerOptions(Spinner spinner, int resId) {
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, resId, R.layout.spinner_text);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
	}

	/**
	 * 
	 * 选中与给定号码相同的常用号码项
	 * 
	 */
	private static void selectSpinnerItem(String compareStr, Spinner spinner,
			List<String> commonnumbers) {
		// 循环查找数组，当含有相同的字段时，自动选中
		for (int i = 0, length = commonnumbers.size(); i < length; i++) {
			// The loop does not stop at the first match, so if a number appears twice, the last
			// matching index ends up selected.
			if (compareStr.equals(commonnumbers.get(i))) {
				spinner.setSelection(i, true);
			}
		}
	}

	/**
	 * true puts the form in saved-number mode: the spinner is clickable, and the number field and
	 * the save button are disabled and greyed. false reverses this, but only the phone radio's
	 * drawable is changed.
	 */
	private void setPhoneInputEnabled(boolean setFlag) {
		
		// 设置常用号码spinner的状态
		usualPhoneSpinner.setClickable(setFlag);
		if (setFlag) {
			usualPhoneSpinner.setBackgroundResource(R.drawable.spinner_btn);
			usualphoneRadioButton
					.setButtonDrawable(R.drawable.radioselect);
			phonenoRadioButton.setButtonDrawable(R.drawable.radionoselect);
			// 一般情况下，有常用号码则会禁用手机号码输入
			phoneNoEddit.setEnabled(false);
			phoneNoEddit.setFocusable(false);
			phoneNoEddit.setClickable(false);
			// 如果有常用号码，则没有保存号码的功能
			setCommonButton.setEnabled(false);
			setCommonButton.setClickable(false);
			setCommonButton.setBackgroundResource(R.drawable.setup_unenable);
			inputEnabled = false;
			mobileCommonText.setTextColor(Color.rgb(132, 134, 132));
		} else {
			phoneNoEddit.setEnabled(true);
			// setFocusableInTouchMode(true) also makes the view focusable again, undoing
			// setFocusable(false) from the other branch.
			phoneNoEddit.setFocusableInTouchMode(true);
			phoneNoEddit.setClickable(true);
			usualPhoneSpinner
					.setBackgroundResource(R.drawable.spinner_btn_noclick);
			phonenoRadioButton.setButtonDrawable(R.drawable.radioselect);
			setCommonButton.setEnabled(true);
			setCommonButton.setClickable(true);
			setCommonButton.setBackgroundResource(R.drawable.setup_pressed);
			inputEnabled = true;
			mobileCommonText.setTextColor(Color.rgb(87, 191, 171));
		}
	}

	/**
	 * A static entry point so other classes in this package, given the activity, can switch input
	 * modes without calling the private method.
	 */
	static void applyPhoneInputEnabled(MobileActivity activity, boolean setFlag) {
		activity.setPhoneInputEnabled(setFlag);
	}

	/**
	 * 请求用户常用号码
	 */
	private void requestCommonNumbers() {

		// Saved numbers can only be fetched for a logged-in session. Without one, the form falls
		// back to manual entry and the saved-number radio is disabled outright.
		if (AppConfig.sessionInfo != null) {
			// A fresh list for each request, because onResponse appends to it and a reused list
			// would collect duplicates.
			commonNumbers = new ArrayList<String>();

			commonNumbersRequest = new CommonNumbersRequest();
			commonNumbersRequest.setUserId(AppConfig.sessionInfo.getUserId());
			commonNumbersRequest.setChannel("neusoft");
			sendRequest(commonNumbersRequest, "", "正在更新常用号码", this);

			requestType = REQUEST_TYPE_COMMON_NUMBER;
		} else {
			hasCommonNumbers = false;
			setPhoneInputEnabled(hasCommonNumbers);
			commonNumbersState = 1;
			usualphoneRadioButton.setClickable(false);
			usualphoneRadioButton.setFocusable(false);
			usualphoneRadioButton.setEnabled(false);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	static void hideSoftKeyboard(MobileActivity activity) {
		// "input_method" is the system service name for the input method manager. Both edit fields
		// are asked to hide, since either may own the keyboard.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
		imm.hideSoftInputFromWindow(activity.phoneNoEddit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.payMoneyEddit.getWindowToken(), 0);
	}

	static void markRequestPending(MobileActivity activity) {
		activity.requestPending = true;
	}

	static void markInactive(MobileActivity activity) {
		activity.isActive = false;
	}

	/**
	 * 跳转到账单确认页面
	 */
	static void startBillConfirm(MobileActivity activity) {
		// setFlags below replaces every flag, so the intent ends up carrying only
		// FLAG_ACTIVITY_CLEAR_TOP.
		Intent intent = new Intent(AppConfig.context, BillConfirmActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		// The same amount goes under both "amount" and "rechargeMoney", and the same number under
		// both "number" and "mobileNumberValue". commonFlag tells the confirm page whether the
		// number came from the saved list.
		bundle.putString("from", "mobilerecharge");
		bundle.putString("unitName", activity.comName);
		bundle.putString("projectName", "手机充值");
		bundle.putString("number", activity.selectedPhoneNo);
		bundle.putString("amount", activity.amount);
		bundle.putString("rechargeMoney", activity.amount);
		bundle.putString("rechargeCompanyNo", activity.companyNo);
		bundle.putString("mobileNumberValue", activity.selectedPhoneNo);
		bundle.putString("commonFlag", activity.commonFlag);
		bundle.putString("phoneNoType", "1");
		bundle.putString("area", activity.area);
		intent.putExtra("bundle", bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	/**
	 * process the response messages
	 */
	@Override
	public final void onResponse(BaseResponse response) {
		super.onResponse(response);
		if (response != null) {
			// Any non-null response, timeout included, clears the pending flag so a new request
			// may be sent.
			requestPending = false;
			
			if (response instanceof TimeoutResponse) {
				ToastUtil.show(getString(R.string.timeout),
						AppConfig.context);
				
				if (requestType == REQUEST_TYPE_CARRIER_INFO) {
					phoneInfo.setText("运营商信息获取失败");
				}
			} else if(response instanceof CarrierResponse) {
				carrierResponse = (CarrierResponse)response;
				comName = carrierResponse.getCarrierName();
				
				// The carrier name, city and province must all be non-empty. Otherwise the result
				// is dropped and companyNo and area keep their previous values.
				if (TextUtils.isEmpty(comName)
						|| TextUtils.isEmpty(carrierResponse.getCity())
						|| TextUtils.isEmpty(carrierResponse.getProvince())) {
					
					phoneInfo.setText("运营商信息获取失败");
					carrierResponse = null;
					
					return;
				}
				
				// 中国联通
				if ("中国联通".equals(comName)) {
					// Example: the name "中国移动" gives companyNo "23".
					companyNo = "24";
					
				} else if ("中国移动".equals(comName)) { // 移动
					companyNo = "23";
					
				} else if ("中国电信".equals(comName)) {
					companyNo = "22";
				}
				
				// Example: province "P" and city "C" give area "P-C", which startBillConfirm
				// forwards.
				area = carrierResponse.getProvince() + "-" + carrierResponse.getCity();
				
				// comName was already checked as non-empty above, so this branch always runs here.
				if (comName != null) {
					String city = carrierResponse.getCity();
					phoneInfo.setText("<" + comName + ">" + "<" + city
							+ ">");
					displayInfo = "<" + comName + ">" + "<" + city + ">";
				}
				
				// Shanghai numbers choose the input per carrier: Unicom gets list 0, Mobile gets
				// list 1, and Telecom gets the free-text field. Every other city gets list 1.
				// Example: a Shanghai Telecom number shows the typed amount field.
				if (!TextUtils.isEmpty(carrierResponse.getCity())) {
					if ("上海".equals(carrierResponse.getCity().trim())) {
						if ("中国联通".equals(comName)) {
							
							changeImage(0);
						} else if ("中国移动".equals(comName)) {
							changeImage(1);
							
						} else if ("中国电信".equals(comName)) {
							
							changeImage(2);
						}
					} else {
						// 非上海号码统一使用 recharge_cmcc_bill_type 面值列表
						changeImage(1);
					}
				}

				carrierCode = carrierResponse.getCarrierCode();
				carrierId = carrierResponse.getCarrierId();
				
			} else if(response instanceof CommonNumbersResponse) { // 获取用户常用号码
				commonNumbersResponse = (CommonNumbersResponse) response;

				// 封装常用号码信息列表
				if (AppConfig.successCode
						.equals(commonNumbersResponse.getResultCode())) {
					// Each number is trimmed, and only those that phoneValidator accepts are kept,
					// so invalid entries never reach the spinner.
					for (AccountVo av : commonNumbersResponse.getAccountList()) {
						AccountVo account = new AccountVo();
						account.setNumber(av.getNumber().trim());
						
						if (phoneValidator.isValid(account.getNumber())) {
							commonNumbers.add(account.getNumber());
						}
					}
					
					// State 1 means the check is done and no numbers were found. The form switches
					// to manual entry and the saved-number radio is disabled.
					if (commonNumbers.isEmpty()) { // Step03无常用账号
						hasCommonNumbers = false;
						setPhoneInputEnabled(hasCommonNumbers);
						commonNumbersState = 1;
						usualphoneRadioButton.setClickable(false);
						usualphoneRadioButton.setFocusable(false);
						usualphoneRadioButton.setEnabled(false);
					} else { // Step04有常用账号
						// State 2 means saved numbers are present. The saved-number radio is
						// checked and the spinner is filled in server order.
						usualphoneRadioButton.setChecked(true);
						commonNumbersState = 2;
						commonNumberAdapter = new ArrayAdapter<String>(this,
								R.layout.spinner_text, commonNumbers);
						commonNumberAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						usualPhoneSpinner.setAdapter(commonNumberAdapter);
						
						// When opened from "billmanager", the number passed in as "phoneno" is
						// preselected if it is in the list.
						if ("billmanager".equals(sourceFrom)) {
							selectSpinnerItem(initialPhoneNo, usualPhoneSpinner,
									commonNumbers);
						}
					}
				} else {
					// On a failure code, only the server message is shown and commonNumbersState
					// keeps its previous value.
					ToastUtil.show(
							commonNumbersResponse.getMessage(),
							AppConfig.context);
				}

				return;
			}
		} else {
			// A null response counts as a carrier failure only when the last request sent was the
			// carrier lookup.
			if (requestType == REQUEST_TYPE_CARRIER_INFO) {
				phoneInfo.setText("运营商信息获取失败");
			}
		}
	}

	boolean isActive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this has to run before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		rootView = LayoutInflater.from(AppConfig.context).inflate(
				R.layout.recharge_mobile, null);
		setContentView(rootView);
		
		app = (EBPPApplication) this.getApplication();
		app.addActivity(this);
		isActive = true;
		// 初始化界面返回按钮
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new HomeButtonListener(this));

		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new BackButtonListener(this));

		// 充值类型选择-添加radioButton监听实现方法
		groupButton = (RadioGroup) findViewById(R.id.rechargegroup);
		groupButton.setOnCheckedChangeListener(new RechargeTypeListener(this));

		// 获取手机充值的常用号码,无号码时屏蔽
		usualphoneRadioButton = (RadioButton) findViewById(R.id.usualphoneButton);
		phonenoRadioButton = (RadioButton) findViewById(R.id.phonenoButton);
		mobileCommonText = (TextView) findViewById(R.id.mobileCommonText);
		
		phoneInfo = (TextView) findViewById(R.id.phoneInfo);

		// 保存常用号码
		setCommonButton = (Button) findViewById(R.id.setcommon);
		setCommonButton.setOnClickListener(new SetCommonButtonListener(this));

		// 下一步按钮
		nextButton = (Button) findViewById(R.id.phoneNextButton);
		nextButton.setOnClickListener(new NextButtonListener(this));

		// 输入手机号码
		phoneNoEddit = (EditText) rootView.findViewById(R.id.phonenoEditText);
		phoneNoEddit.setOnFocusChangeListener(new PhoneFocusListener(this));
		phoneNoEddit.addTextChangedListener(phoneTextWatcher);
		payMoneyEddit = (EditText) findViewById(R.id.payMoneyEditText);
		// 选择缴费类型
		usualPhoneSpinner = (Spinner) findViewById(R.id.usualPhoneSpinner);
		usualPhoneSpinner.setPrompt("请选择常用号码");
		billTypeSpinner = (Spinner) findViewById(R.id.payMoneySpinner);
		
		billTypeSpinner.setOnItemSelectedListener(new BillTypeSelectedListener(this));
		billTypeSpinner.setPrompt(getString(R.string.recharges_bill_choose));

		accountNumberYesOrNoLinearLayout = (LinearLayout) findViewById(R.id.accountNumberYesOrNoLinearLayout);

		intent = getIntent();

		// "from" and "phoneno" are read from the nested "bundle" extra. Both stay null when the
		// activity was not started with it.
		if (intent != null) {
			intentBundle = intent.getBundleExtra("bundle");
			if (intentBundle != null) {
				sourceFrom = intentBundle.getString("from");
				initialPhoneNo = intentBundle.getString("phoneno");
			}
		}
		
		// 选择常用电话button被选中时，显示选中效果
		usualPhoneSpinner.setOnItemSelectedListener(new UsualPhoneItemListener(this));
		
		// With a session and a pending user-info refresh, the request blocks until it returns.
		// Null, timeout and UserInfo results all go on to request saved numbers. Only UserInfo
		// replaces the session and clears needUserInfo, and a response of any other type skips the
		// saved-number request.
		if (AppConfig.sessionInfo != null) {
			if (AppConfig.needUserInfo) {
				// 用户常用信息的等待框
				loadingDialog = ToastUtil.createProgressDialog(AppConfig.context, "正在获取用户常用信息");
				loadingDialog.show();
				// 获取用户信息
				UserInfoRequest request = new UserInfoRequest();
				request.setUserId(AppConfig.userId);
				request.setChannel("neusoft");

				BaseResponse response = NetworkManager.getInstance()
						.sendRequest(request, this);

				handler.sendEmptyMessage(1);

				if (response == null) {
					requestCommonNumbers();
				} else if (response instanceof TimeoutResponse) {
					requestCommonNumbers();
				} else if (response instanceof UserInfo) {
					AppConfig.sessionInfo = (UserInfo) response;
					requestCommonNumbers();
					AppConfig.needUserInfo = false;
				}
			} else {
				requestCommonNumbers(); 
			}
		} else {
			// State 1 is set up front because requestCommonNumbers will take its no-session branch
			// and disable the saved-number option.
			commonNumbersState = 1;

			requestCommonNumbers();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackKeyPressed();
		}

		// Back is consumed and left entirely to onBackKeyPressed; other keys get the default
		// handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Re-initialized the view
	 */
	@Override
	protected void onResume() {
		super.onResume();
		TextView title = (TextView) this
				.findViewById(R.id.text);
		title.setText(R.string.recharge_mobile);

		/** 清除编辑框焦点 */
		phoneNoEddit.clearFocus();
		payMoneyEddit.clearFocus();

		// The saved-number/manual choice is hidden entirely when no one is logged in.
		if (AppConfig.sessionInfo == null) {
			accountNumberYesOrNoLinearLayout.setVisibility(View.GONE);
		} else {
			accountNumberYesOrNoLinearLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 按下时清除号码输入框焦点
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			phoneNoEddit.clearFocus();
		}
		return super.onTouchEvent(event);
	}

	
	String area;
	

	/**
	 * 根据手机号码向服务端发出请求，通过服务端得到运营商信息
	 * 
	 */
	public final void queryCarrierInfo(final String phoneNo) {
		// The earlier carrier result is discarded before the new lookup, so it cannot be used for
		// a different number.
		carrierResponse = null;
		// 向服务端发送请求
		carrierRequest = new CarrierRequest();
		carrierRequest.setMobileNo(phoneNo);

		sendRequest(carrierRequest, null, "正在获取手机号码信息", this);
		
		requestType = REQUEST_TYPE_CARRIER_INFO;
	}

}
