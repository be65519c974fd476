/*
 * Builds a trade-record search screen with spinners for bill type, bill organization, payment
 * method and trade state, two date buttons preset to a range from one month ago to today, a
 * card-number field and a verification code. onCreate wires the listener classes and loads the
 * bill types. sendTradeQuery builds a TradeSearchRequest from the package-visible fields
 * (billTypeCode, billOrganizationCode, dealState, billAccount) and from the text of the inputs and
 * date buttons. onQueryResult handles the reply. A successful reply with records is passed whole
 * to DealQueryResultActivity; any other outcome shows a toast and, except for a null reply, resets
 * the verification image and code.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.BillOrganization;
import com.neusoft.ebpp.model.BillType;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.protocol.trade.TradeSearchRequest;
import com.neusoft.ebpp.protocol.trade.TradeSearchResponse;
import com.neusoft.ebpp.commons.data.BillQueryService;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 查询交易记录主界面
 * 
 */
public class DealQueryActivity extends BaseActivity {

	/** 账单类型列表 */
	private List<BillType> billTypes;

	/** 账单类型代码列表 */
	List<String> billTypeCodes;

	/** 账单类型名称列表 */
	private List<String> billTypeNames;

	/** 缴费方式布局 */
	LinearLayout payMethodLayout;

	/** 账单机构列表 */
	private List<BillOrganization> billOrganizations;

	/** 账单机构代码列表 */
	List<String> billOrganizationCodes;

	/** 账单机构名称列表 */
	private List<String> billOrganizationNames;

	/** 来源类型 */
	int sourceType;

	/** 返回Response编号，用于异步返回对比 */
	private String responseCode;

	/** 返回Response消息，用于异步返回接收 */
	private String responseMessage;

	/** Response解析用于显示的消息 */
	private String displayMessage;

	/** 缴费方式 */
	private Spinner payMethodSpinner;

	/** 交易状态 */
	private Spinner dealStateSpinner;

	/** 账单类型选择框 */
	private Spinner billTypeSpinner;

	/** 账单机构选择框 */
	private Spinner billOrganizationSpinner;

	/** 显示开始日期的按钮 */
	Button startDateButton;

	/** 显示结束日期的按钮 */
	Button endDateButton;

	/** 主界面的View */
	private View contentView;

	/** 主界面后退按钮 */
	private Button backButton;

	/** 主界面主页按钮 */
	private Button homeButton;

	/** 验证码输入框 */
	EditText checkCodeEdit;

	/** 验证码图片 */
	ImageView verifyImage;

	/** app */
	private EBPPApplication app;

	/** 数据服务 */
	private BillQueryService dataService;

	/** 账户信息编辑框 */
	EditText payCardNumberEdit;

	/** 用户当前选择的账单类型代码 */
	String billTypeCode;

	/** 用户当前选择的账单机构代码 */
	String billOrganizationCode;

	/** 当前用户登录帐户号 */
	String cardNumber;

	/** 用户当前选择的交易状态 */
	String dealState;

	/** 当前用户选择账号 */
	String billAccount;

	/** 当前年 */
	private int currentYear;

	/** 当前月（下标） */
	private int currentMonth;

	/** 当前日 */
	private int currentDay;

	/** 当前月（显示） */
	private int currentMonthDisplay;

	/** 查询按钮 */
	private Button queryButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(AppConfig.context);
		contentView = inflater.inflate(R.layout.dealquery, null);
		setContentView(contentView);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		dataService = new BillQueryService();
		payMethodLayout = (LinearLayout) findViewById(R.id.paymethod);
		billTypeSpinner = (Spinner) contentView
				.findViewById(R.id.billTypeSpinner);
		// The organization spinner has no adapter yet; loadBillOrganizations supplies it once a
		// bill type code is known.
		billTypeSpinner.setOnItemSelectedListener(new BillTypeSelectListener(
				this));
		billTypeSpinner.setPrompt(getString(R.string.billTypeSpinner));
		billOrganizationSpinner = (Spinner) contentView
				.findViewById(R.id.billOrganizationSpinner);
		billOrganizationSpinner.setPrompt(getString(R.string.billOrganizationSpinner));
		payMethodSpinner = (Spinner) contentView
				.findViewById(R.id.payMethodSpinner);
		// Both the payment method and the trade state spinners are filled from string-array
		// resources through bindSpinnerArray.
		bindSpinnerArray(payMethodSpinner, R.array.deal_pay_type);
		payMethodSpinner
				.setOnItemSelectedListener(new PayMethodSelectListener(this));
		payMethodSpinner.setPrompt(getString(R.string.payMethodSpinner));
		payCardNumberEdit = (EditText) findViewById(R.id.payCardNumberEditText);
		dealStateSpinner = (Spinner) contentView
				.findViewById(R.id.dealStateSpinner);
		// 绑定交易状态选择框值
		bindSpinnerArray(dealStateSpinner, R.array.deal_State_array);
		dealStateSpinner
				.setOnItemSelectedListener(new DealStateSelectListener(this));
		dealStateSpinner.setPrompt(getString(R.string.dealStateSpinner));
		// 实例化开始日期按钮
		startDateButton = (Button) findViewById(R.id.dateStartButton);
		startDateButton.setOnClickListener(new StartDateClickListener(this));
		// 实例化截止日期按钮
		endDateButton = (Button) findViewById(R.id.dateEndButton);
		endDateButton.setOnClickListener(new EndDateClickListener(this));

		Calendar calendar = Calendar.getInstance();
		// 当前日期
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so currentMonth keeps the index and currentMonthDisplay
		// adds one for text; index 0 is displayed as 1.
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		currentMonthDisplay = currentMonth + 1;

		// 按当前日期重新设置日历
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// Parsing a date-only string sets the calendar to midnight today before a month is
		// subtracted. If parsing fails, the trace is only printed and the calendar keeps the
		// current time.
		try {
			calendar.setTime(df.parse(currentYear + "-" + currentMonthDisplay
					+ "-" + currentDay));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// 开始时间比当前时间早1个月
		calendar.add(Calendar.MONTH, -1);
		int startYear = calendar.get(Calendar.YEAR);
		// Adds one to turn the zero-based month back into the displayed month number.
		int startMonth = calendar.get(Calendar.MONTH) + 1;
		int startDay = calendar.get(Calendar.DAY_OF_MONTH);

		// These button labels, in yyyy-MM-dd form, are later sent as the start and end dates in
		// sendTradeQuery.
		startDateButton.setText(startYear + "-"
				+ formatYearMonth(startMonth, startDay));
		endDateButton.setText(currentYear + "-"
				+ formatYearMonth(currentMonthDisplay, currentDay));

		checkCodeEdit = (EditText) findViewById(R.id.checkCodeEditText);
		verifyImage = (ImageView) findViewById(R.id.verifyImage);
		verifyImage.setOnClickListener(new VerifyImageClickListener(this));
		queryButton = (Button) findViewById(R.id.queryButton);
		queryButton.setOnClickListener(new QueryClickListener(this));
		// Runs last, when the bill type spinner already has its selection listener attached.
		loadBillTypes();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 清除焦点
		clearInputFocus();
	}

	/**
	 * 绑定选择框数组值
	 */
	private void bindSpinnerArray(Spinner spinner, int valueId) {
		// 绑定选择框值
		final ArrayAdapter<CharSequence> dealStateAdapter = ArrayAdapter
				.createFromResource(this, valueId, R.layout.spinner_text);
		// The closed spinner uses R.layout.spinner_text, while the open list uses the platform
		// dropdown item layout.
		dealStateAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dealStateAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 清除焦点
		clearInputFocus();
		// 取得当前用户的SESSION信息
		UserInfo userInfo = null;
		// The card number is prefilled only when a session exists and sourceType is 1. A session
		// without a card number gets a hint instead.
		UserInfo userInfoSession = AppConfig.SessionInfo;
		if (userInfoSession != null) {
			userInfo = userInfoSession;
			if (sourceType == 1) {
				// 显示当前用户卡号
				cardNumber = userInfo.getCardNumber();
				if (cardNumber == null) {
					payCardNumberEdit.setHint(R.string.payCardNumbert2);
				} else {
					payCardNumberEdit.setText(cardNumber);
				}
			}
		}
		// 主界面标题栏
		TextView title = (TextView) findViewById(R.id.text);
		// The title bar is set up on every resume. The back button is hidden because this is the
		// query's main screen.
		title.setText(R.string.tradeQuery);
		// 绑定主界面标题栏主页面按钮
		homeButton = (Button) findViewById(R.id.homebutton);
		// 绑定主页面点击事件
		homeButton.setOnClickListener(new HomeClickListener3(this));
		// 绑定主界面标题栏后退按钮
		backButton = (Button) findViewById(R.id.backbutton);
		// 查询主界面取消后退按钮隐藏
		backButton.setVisibility(View.GONE);
		// 刷新验证码
		refreshVerifyImage(verifyImage);
		// A new verification image is requested and the typed code is cleared, so a code entered
		// for the previous image is not sent again.
		checkCodeEdit.setText("");
	}

	/**
	 * 清除焦点
	 */
	private void clearInputFocus() {
		checkCodeEdit.clearFocus();
		payCardNumberEdit.clearFocus();
	}

	/**
	 * 组装交易查询请求并发送
	 */
	static void sendTradeQuery(DealQueryActivity activity) {
		// AppConfig.SessionInfo must be non-null here, because its user id is read without a
		// check.
		TradeSearchRequest request = new TradeSearchRequest();
		request.setUserId(AppConfig.SessionInfo.getUserId());
		request.setBillTypeCode(activity.billTypeCode);
		request.setBillAccount(activity.billAccount);
		request.setDealState(activity.dealState);
		request.setPayState(activity.dealState);
		// String.valueOf turns the field's Editable into its current text, so an empty field is
		// sent as an empty string.
		request.setCardNumber(String.valueOf(activity.payCardNumberEdit.getText()));
		request.setBillOrganizationCode(activity.billOrganizationCode);
		// The dates come from the button labels set in onCreate.
		request.setStartDate(String.valueOf(activity.startDateButton.getText()));
		request.setEndDate(String.valueOf(activity.endDateButton.getText()));
		request.setCheckCode(String.valueOf(activity.checkCodeEdit.getText()));
		activity.sendRequest(request, null, activity.getString(R.string.wating), activity);
	}

	@Override
	public final void onQueryResult(BaseResponse response) {
		super.onQueryResult(response);
		// A null response only shows the R.string.checkout toast. The verification image and code
		// are left as they are.
		if (response == null) {
			ToastUtil.show(getString(R.string.checkout), AppConfig.context);

		} else if (response instanceof TradeSearchResponse) {
			/**
			 * 查询当前用户的最新交易记录 功能描述：查询当前用户的最新交易记录
			 */
			TradeSearchResponse result = (TradeSearchResponse) response;
			responseCode = result.getResultCode();
			responseMessage = result.getResultMessage();
			// With an empty result code, the message is used as a key into AppConfig.messageMap
			// for the text to show, and it also becomes the code compared with successCode. So an
			// empty code plus a message equal to successCode counts as success.
			if (TextUtils.isEmpty(responseCode)) {
				displayMessage = AppConfig.messageMap.get(responseMessage);
				responseCode = responseMessage;
			} else {
				// With a code present, the trimmed message is shown as is, so responseMessage must
				// be non-null on this path.
				displayMessage = responseMessage.trim();
			}
			if (AppConfig.successCode.equals(responseCode)) {
				// A success with no records stays on this screen and resets the verification code.
				// A success with records moves to the result screen.
				if (result.getTradeRecords().isEmpty()) {
					ToastUtil.show(getString(R.string.noresult), AppConfig.context);
					refreshVerifyImage(verifyImage);
					checkCodeEdit.setText("");
				} else {
					Intent intent = new Intent(this,
							DealQueryResultActivity.class);
					// The key "TradeSearchResponse" must match the one DealQueryResultActivity
					// reads with getSerializableExtra.
					intent.putExtra("TradeSearchResponse", result);
					// FLAG_ACTIVITY_CLEAR_TOP makes Android remove any activities above an
					// existing DealQueryResultActivity in the task, instead of stacking a second
					// copy on top.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			} else {
				ToastUtil.show(displayMessage, AppConfig.context);
				refreshVerifyImage(verifyImage);
				checkCodeEdit.setText("");
			}
		} else if (response instanceof TimeoutResponse) {
			ToastUtil.show(getString(R.string.timeout), AppConfig.context);
			refreshVerifyImage(verifyImage);
			checkCodeEdit.setText("");
		}
	}

	/**
	 * 根据当前选择账单类型加载账单机构
	 */
	public final void loadBillOrganizations() {
		BillOrganization billOrganization = null;
		// The lookup uses the current billTypeCode field, so that field must already hold the
		// selected type when this runs.
		billOrganizations = dataService.queryBillOrganizations(billTypeCode, null, true, false,
				false);
		// An empty or null result empties the organization adapter and lists and clears the
		// selected organization code, so nothing from the earlier bill type remains.
		if (billOrganizations != null && !billOrganizations.isEmpty()) {
			// The lists are rebuilt on each call, so organizations from an earlier bill type do
			// not build up.
			billOrganizationCodes = new ArrayList<String>();
			billOrganizationNames = new ArrayList<String>();
			ArrayAdapter<String> billTypeAdapter = null;
			for (Iterator<BillOrganization> iterator = billOrganizations.iterator(); iterator
					.hasNext();) {
				billOrganization = (BillOrganization) iterator.next();
				billOrganizationCodes.add(billOrganization.getCode());
				billOrganizationNames.add(billOrganization.getName());
			}

			billTypeAdapter = new ArrayAdapter<String>(this,
					R.layout.spinner_text, billOrganizationNames);
			billTypeAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			billOrganizationSpinner.setAdapter(billTypeAdapter);

			// The selection listener is attached only when there are organizations, after the new
			// adapter is in place.
			billOrganizationSpinner
					.setOnItemSelectedListener(new BillOrgSelectListener(this));
		} else {
			billOrganizationCodes = new ArrayList<String>();
			billOrganizationNames = new ArrayList<String>();
			billOrganizationCode = null;
			billOrganizationSpinner.setAdapter(new ArrayAdapter<String>(this,
					R.layout.spinner_text, billOrganizationNames));
		}
	}

	/**
	 * 加载所有账单类型
	 */
	private void loadBillTypes() {
		BillType billType = null;
		// billTypes is iterated directly, so queryBillTypes must return a non-null list here.
		billTypes = dataService.queryBillTypes(true, null);
		// 加载返回结果
		billTypeCodes = new ArrayList<String>();
		billTypeNames = new ArrayList<String>();
		ArrayAdapter<String> billTypeAdapter = null;
		for (Iterator<BillType> iterator = billTypes.iterator(); iterator
				.hasNext();) {
			billType = (BillType) iterator.next();
			// Entries with code "9" are left out of both lists together. This keeps billTypeCodes
			// index i matching spinner position i.
			if (!"9".equals(billType.getCode())) {
				billTypeCodes.add(billType.getCode());
				billTypeNames.add(billType.getName());
			}
		}
		billTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text,
				billTypeNames);
		billTypeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		billTypeSpinner.setAdapter(billTypeAdapter);
	}

	/**
	 * 格式化月日
	 */
	private static String formatYearMonth(int month, int day) {
		String strMonth = null;
		String strDay = null;

		// Pads single-digit values with a leading zero: (3, 5) gives "03-05", while (11, 25) gives
		// "11-25".
		if (String.valueOf(month).length() == 1) {
			strMonth = "0" + month;
		} else {
			strMonth = month + "";
		}

		if (String.valueOf(day).length() == 1) {
			strDay = "0" + day;
		} else {
			strDay = day + "";
		}

		return strMonth + "-" + strDay;
	}
}
