/*
 * Shows the account-payment confirmation screen. onCreate builds the whole view tree in code. It
 * reads the pay configuration from PayConfigRequest, the order map from CcbPayClient and the first
 * pending account from AccountPayInputActivity, copies them into a PayInfoStore and an OrderData,
 * and shows them as info rows. Two configuration flags, kept in static fields that other classes
 * read through the static getters, decide whether the account, PIN and two extra input rows
 * appear. An SMS countdown timer starts from the configured length, and clicks go to listener
 * classes built with this activity. One receiver is registered for two close actions in onCreate
 * and unregistered in finish, and the back key resets the input screen before finishing.
 */
package com.symetor.pay.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symetor.pay.CcbPayClient;
import com.symetor.pay.ccbwebview.WebViewHelper;
import com.symetor.pay.config.PayConfigRequest;
import com.symetor.pay.constants.DimenConstants;
import com.symetor.pay.constants.StringConstants;
import com.symetor.pay.input.PasswordInputHelper;
import com.symetor.pay.model.OrderData;
import com.symetor.pay.model.PayInfoStore;
import com.symetor.pay.util.DrawableLoader;
import com.symetor.pay.util.ViewUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountPayConfirmActivity extends Activity {
	/**
	 * Static: starts false and is reassigned each time onCreate reads the Openflag key. If a run
	 * never reaches that key, it keeps its last value across activity instances, and that is what
	 * isOpenFlag returns.
	 */
	static boolean openFlag = false;
	/**
	 * Also static and reassigned only when onCreate reaches acct_typ. Within onCreate it changes
	 * the layout only when openFlag is also true, since it is tested inside that branch.
	 */
	static boolean acctType30 = false;
	//配置中Openflag为"0"时为true
	public static boolean isOpenFlag() {
		return openFlag;
	}
	//配置中账户类型acct_typ为"30"时为true
	public static boolean isAcctType30() {
		return acctType30;
	}
	
	private Button cancelButton;// 取消按钮
	private Button confirmButton;// 确认按钮

	EditText accountInput;
	EditText firstInput = null;
	EditText secondInput = null;

	/**
	 * Integer parsed from resentCount in onCreate; it stays 0 if the second config block fails
	 * before that step.
	 */
	int resentCountValue = 0;
	/**
	 * Integer parsed from maxTime, with 60 used when the key is empty; it stays 0 if parsing never
	 * reaches it. The timer parses maxTime again and does not read this field.
	 */
	int maxTimeValue = 0;
	EditText pinInput;
	EditText smsCodeInput;
	String[] accountList;

	private String userId; // 客户号
	private String branchId;// 银行机构代码

	CheckBox agreeCheckBox;// 相关协议

	Context context;
	/**
	 * Created and registered at the end of onCreate; finish() unregisters it only when it is
	 * non-null.
	 */
	private MyBroadReceiver broadcastReceiver = null;
	com.symetor.pay.ccbwebview.WebViewHelper webViewHelper = null;
	/**
	 * FILL_PARENT is the deprecated name of MATCH_PARENT, hence the suppression on this and the
	 * next two params. These three param objects are passed to several addView calls below.
	 */
	@SuppressWarnings("deprecation")
	private LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
			android.view.ViewGroup.LayoutParams.FILL_PARENT);
	@SuppressWarnings("deprecation")
	private LinearLayout.LayoutParams matchWrapParams = new LinearLayout.LayoutParams(
			android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	@SuppressWarnings("deprecation")
	private LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
			android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
	PayInfoStore payInfoStore;
	private OrderData orderInfoStore;
	private String accountNo;// 取款账号
	private String msgIndex;// 配置中的msgIndex
	private String resentCount;// 重发次数
	String maxTime;
	private String smsUrl;// 短信地址
	private String mobileNo;// 手机号
	private String flowNo;// 流水号
	private String smsContext;// 短信内容
	/**
	 * Created and started in onCreate only when maxTime is non-null and parses as an integer;
	 * otherwise it stays null.
	 */
	SmsCountDownTimer countDownTimer;//倒计时器
	/**
	 * Set from PayConfigRequest.getConfig() in onCreate and read again by the second parsing
	 * block; null when getConfig gives null.
	 */
	private JSONObject configJson;// 配置信息
	Button countdownButton;//倒计时按钮
	int counter = 0;
	
	/**
	 * Builds and shows a two-button dialog with the given message, each button with a listener
	 * built from this activity. It reads the context field, so it works only after onCreate has
	 * assigned it.
	 */
	@SuppressWarnings("deprecation")
	public final void showAlert(String str) {
		new AlertDialog.Builder(context).setTitle(StringConstants.ALERT_TITLE).setMessage(
				str).setPositiveButton(StringConstants.ALERT_POSITIVE_TEXT, new PositiveClickListener(this)).setNegativeButton(
						StringConstants.ALERT_NEGATIVE_TEXT, new

				NegativeClickListener(this)).show();
	}

	/**
	 * Unregisters the receiver before the normal finish, so the close broadcasts stop reaching it.
	 * This runs on every path that calls finish, including the back-key handler below.
	 */
	@Override
	public void finish()
	{
		if (this.broadcastReceiver != null) {
			unregisterReceiver(this.broadcastReceiver);
		}
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Every view and helper below is built with this context, and showAlert relies on it too.
		this.context = this;
		webViewHelper = new WebViewHelper(this.context);
		payInfoStore = new PayInfoStore();
		orderInfoStore = new OrderData();
		
		LinearLayout rootLayout = new LinearLayout(this.context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setId(0);
		rootLayout.setBackgroundDrawable(DrawableLoader.loadDrawable(this.context, "image/ccb_pay_page_background0.jpg"));
		setContentView(rootLayout, this.matchParams);
		
		// A zero-height focusable view added first, so it is the first focusable child and can
		// take the initial focus instead of one of the inputs below.
		View focusHolder = new View(this.context);
		LinearLayout.LayoutParams focusHolderParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, 0);
		focusHolder.setFocusable(true);
		focusHolder.setFocusableInTouchMode(true);
		rootLayout.addView(focusHolder, focusHolderParams);
		
		RelativeLayout titleBar = new RelativeLayout(this.context);
		RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT, DimenConstants.TITLE_BAR_HEIGHT);
		titleBar.setBackgroundDrawable(DrawableLoader
				.loadDrawable(this.context, "image/ccb_pay_title_background.png"));
		titleBar.setGravity(Gravity.CENTER_HORIZONTAL);
		titleBar.setPadding(DimenConstants.TITLE_BAR_PADDING_LEFT, 0, DimenConstants.TITLE_BAR_PADDING_RIGHT, 0);
		rootLayout.addView(titleBar, titleBarParams);
		
		TextView titleText = new TextView(this.context);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(DimenConstants.TITLE_TEXT_SIZE);
		ViewUtils.initTitle(titleText);
		titleText.setPadding(0, DimenConstants.TITLE_PADDING_TOP, 0, 0);
		titleBar.addView(titleText, this.wrapParams);
		
		ScrollView scrollView = new ScrollView(this.context);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		// The title bar sits outside the ScrollView, so only the content below it scrolls.
		rootLayout.addView(scrollView, this.matchWrapParams);
		
		LinearLayout contentLayout = new LinearLayout(this.context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setPadding(DimenConstants.CONTENT_PADDING_LEFT, DimenConstants.CONTENT_PADDING_TOP, DimenConstants.CONTENT_PADDING_RIGHT,
				DimenConstants.CONTENT_PADDING_BOTTOM);
		scrollView.addView(contentLayout, this.matchWrapParams);
		
		// Holds the hint, account, PIN, two extra input rows, the link and the agreement box. It
		// starts GONE and is made visible near the end of onCreate only when openFlag is true.
		LinearLayout accountSection = new LinearLayout(this.context);
		accountSection.setOrientation(LinearLayout.VERTICAL);
		accountSection.setVisibility(View.GONE);
		contentLayout.addView(accountSection, this.matchWrapParams);
		
		TextView t2 = new TextView(this.context);
		t2.setTextColor(Color.BLACK);
		t2.setTextSize(DimenConstants.TEXT_SIZE);
		t2.setText(StringConstants.ACCT_TYPE_30_HINT);
		t2.setVisibility(View.GONE);
		accountSection.addView(t2, this.wrapParams);
		
		TextView t3 = new TextView(this.context);
		t3.setTextColor(Color.BLACK);
		t3.setTextSize(DimenConstants.TEXT_SIZE);
		t3.setText(StringConstants.ACCOUNT_SECTION_TITLE);
		accountSection.addView(t3, this.wrapParams);
		
		LinearLayout inputList = new LinearLayout(this.context);
		inputList.setOrientation(LinearLayout.VERTICAL);
		inputList.setBackgroundDrawable(DrawableLoader
				.loadNinePatchDrawable(this.context, "image/ccb_pay_listbg.9.png"));
		inputList.setPadding(6, 12, 6, 12);
		accountSection.addView(inputList, this.matchWrapParams);
		
		LinearLayout accountRow = new LinearLayout(this.context);
		accountRow.setOrientation(LinearLayout.HORIZONTAL);
		accountRow.setPadding(DimenConstants.ACCOUNT_ROW_PADDING_LEFT, 0, 0, 0);
		inputList.addView(accountRow, this.matchWrapParams);
		
		TextView t4 = new TextView(this.context);
		// Both children of this row have MATCH_PARENT width, so LinearLayout gives each the full
		// width minus its weight share of the overflow. The label (weight 5) gets 1 − 5/6 = 1/6 of
		// the row and the input (weight 1) gets 1 − 1/6 = 5/6. Here a larger weight means a
		// narrower view.
		LinearLayout.LayoutParams t4LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 5.0F);
		t4.setTextColor(Color.BLACK);
		t4.setTextSize(DimenConstants.TEXT_SIZE);
		t4.setText(StringConstants.ACCOUNT_LABEL);
		accountRow.addView(t4, t4LayoutParams);
		
		EditText accountInputtedView = new EditText(this.context);
		accountInputtedView.setHint(StringConstants.INPUT_HINT);
		accountInputtedView.setSingleLine();
		accountInputtedView.setTextSize(DimenConstants.TEXT_SIZE);
		accountInputtedView.setBackgroundResource(0);
		LinearLayout.LayoutParams editText10LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		accountRow.addView(accountInputtedView, editText10LayoutParams);
		
		this.accountInput = accountInputtedView;
		
		LinearLayout.LayoutParams lineParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		View splitView2 = new View(this.context);
		splitView2.setBackgroundColor(Color.GRAY);
		inputList.addView(splitView2, lineParams2);
		
		LinearLayout pinRow = new LinearLayout(this.context);
		pinRow.setOrientation(LinearLayout.HORIZONTAL);
		pinRow.setPadding(DimenConstants.PIN_ROW_PADDING_LEFT, 0, 0, 0);
		inputList.addView(pinRow, this.matchWrapParams);
		
		TextView t5 = new TextView(this.context);
		// Same rule as the account row: weights 2.5 and 1 leave the label 1 − 2.5/3.5 ≈ 0.29 of
		// the row and the PIN input about 0.71.
		LinearLayout.LayoutParams t5LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2.5F);
		t5.setTextColor(Color.BLACK);
		t5.setTextSize(DimenConstants.TEXT_SIZE);
		t5.setText(StringConstants.PIN_LABEL);
		pinRow.addView(t5, t5LayoutParams);
		
		EditText pinInputtedView = new EditText(this.context);
		pinInputtedView.setHint(StringConstants.INPUT_HINT);
		pinInputtedView.setSingleLine();
		pinInputtedView.setTextSize(DimenConstants.TEXT_SIZE);
		pinInputtedView.setBackgroundResource(0);
		pinInputtedView.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Digits only, capped at 6 characters; the same 6 is passed to PasswordInputHelper when
		// the field is bound in the openFlag branch.
		pinInputtedView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
		LinearLayout.LayoutParams pinInputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		pinRow.addView(pinInputtedView, pinInputParams);
		
		this.pinInput = pinInputtedView;
		
		LinearLayout.LayoutParams lineParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		View splitView3 = new View(this.context);
		splitView3.setBackgroundColor(Color.GRAY);
		inputList.addView(splitView3, lineParams3);
		// This divider, the first extra row, the next divider and the second row all start GONE.
		// They are shown together only when openFlag and acctType30 are both true.
		splitView3.setVisibility(View.GONE);
		
		LinearLayout firstInputRow = new LinearLayout(this.context);
		firstInputRow.setOrientation(LinearLayout.HORIZONTAL);
		firstInputRow.setPadding(DimenConstants.FIRST_INPUT_ROW_PADDING_LEFT, 0, 0, 0);
		firstInputRow.setVisibility(View.GONE);
		inputList.addView(firstInputRow, this.matchWrapParams);
		
		TextView t6 = new TextView(this.context);
		// With weights 1 and 1.9 at MATCH_PARENT width, the label gets 1 − 1/2.9 ≈ 0.66 of the row
		// and the input about 0.34.
		LinearLayout.LayoutParams t6LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		t6.setTextColor(Color.BLACK);
		t6.setTextSize(DimenConstants.TEXT_SIZE);
		t6.setText(StringConstants.FIRST_INPUT_LABEL);
		firstInputRow.addView(t6, t6LayoutParams);
		
		EditText firstInputtedView = new EditText(this.context);
		firstInputtedView.setHint(StringConstants.INPUT_HINT);
		firstInputtedView.setSingleLine();
		firstInputtedView.setTextSize(DimenConstants.TEXT_SIZE);
		firstInputtedView.setBackgroundResource(0);
		firstInputtedView.setInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter.LengthFilter lengthFilter1 = new InputFilter.LengthFilter(
				StringConstants.FIRST_INPUT_MAX_LENGTH);
		firstInputtedView.setFilters(new InputFilter[] { lengthFilter1 });
		LinearLayout.LayoutParams editText4LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.9F);
		firstInputRow.addView(firstInputtedView, editText4LayoutParams);
		
		this.firstInput = firstInputtedView;
		
		LinearLayout.LayoutParams lineParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		View splitView4 = new View(this.context);
		splitView4.setBackgroundColor(Color.GRAY);
		inputList.addView(splitView4, lineParams4);
		splitView4.setVisibility(View.GONE);
		
		LinearLayout secondInputRow = new LinearLayout(this.context);
		secondInputRow.setOrientation(LinearLayout.HORIZONTAL);
		secondInputRow.setPadding(DimenConstants.SECOND_INPUT_ROW_PADDING_LEFT, 0, 0, 0);
		secondInputRow.setVisibility(View.GONE);
		inputList.addView(secondInputRow, this.matchWrapParams);
		
		TextView t7 = new TextView(this.context);
		// Equal weights of 1 split this row in half between label and input.
		LinearLayout.LayoutParams t7LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		t7.setTextColor(Color.BLACK);
		t7.setTextSize(DimenConstants.TEXT_SIZE);
		t7.setText(StringConstants.SECOND_INPUT_LABEL);
		secondInputRow.addView(t7, t7LayoutParams);
		
		EditText secondInputtedView = new EditText(this.context);
		secondInputtedView.setHint(StringConstants.INPUT_HINT);
		secondInputtedView.setSingleLine();
		secondInputtedView.setTextSize(DimenConstants.TEXT_SIZE);
		secondInputtedView.setBackgroundResource(0);
		secondInputtedView.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Uses CODE_MAX_LENGTH, the same limit as the SMS code field further down, not the first
		// row's limit.
		InputFilter.LengthFilter lengthFilter2 = new InputFilter.LengthFilter(
				StringConstants.CODE_MAX_LENGTH);
		secondInputtedView.setFilters(new InputFilter[] { lengthFilter2 });
		LinearLayout.LayoutParams editText5LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		secondInputRow.addView(secondInputtedView, editText5LayoutParams);
		
		this.secondInput = secondInputtedView;
		
		TextView t8 = new TextView(this.context);
		LinearLayout.LayoutParams t8LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		t8.setTextSize(DimenConstants.TEXT_SIZE);
		t8.setPadding(DimenConstants.LINK_PADDING_LEFT, DimenConstants.LINK_PADDING_TOP, 0, 0);
		// The link text is underlined through HTML. It becomes clickable, with a listener built
		// from this activity, only inside the openFlag branch at the end of onCreate.
		t8.setText(Html.fromHtml("<u>" + StringConstants.LINK_TEXT + "</u>"));
		t8.setTextColor(Color.BLUE);
		accountSection.addView(t8, t8LayoutParams);
		
		LinearLayout agreementRow = new LinearLayout(this.context);
		agreementRow.setOrientation(LinearLayout.HORIZONTAL);
		agreementRow.setPadding(0, DimenConstants.AGREEMENT_ROW_PADDING_TOP, 0, 0);
		accountSection.addView(agreementRow, this.matchWrapParams);
		
		this.agreeCheckBox = new CheckBox(this.context);
		this.agreeCheckBox.setText(StringConstants.AGREEMENT_TEXT);
		this.agreeCheckBox.setTextColor(Color.BLACK);
		this.agreeCheckBox.setTextSize(DimenConstants.TEXT_SIZE);
		LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		agreementRow.addView(this.agreeCheckBox, checkBoxLayoutParams);
		
		TextView t10 = new TextView(this.context);
		t10.setTextColor(Color.BLACK);
		t10.setTextSize(DimenConstants.TEXT_SIZE);
		t10.setPadding(0, DimenConstants.ORDER_TITLE_PADDING_TOP, 0, DimenConstants.ORDER_TITLE_PADDING_BOTTOM);
		t10.setText(StringConstants.ORDER_INFO_TITLE);
		LinearLayout.LayoutParams t10LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(t10, t10LayoutParams);
		
		// 解析配置文件
		try {
			// When getConfig gives null or an empty object, this block is skipped and both static
			// flags keep their previous values. getString throws JSONException for a missing key,
			// which ends the block at that key. For example, a config without acct_typ sets
			// openFlag but leaves acctType30, mobileNo, mer_name and url unset.
			this.configJson = PayConfigRequest.getConfig();
			if (this.configJson != null && this.configJson.length() > 0) {
				// Only the exact string "0" turns the flag on; any other value, such as "00" or "
				// 0", turns it off.
				String openFlagValue = this.configJson.getString("Openflag");
				if (!ViewUtils.isEmpty(openFlagValue) && "0".equals(openFlagValue))
					AccountPayConfirmActivity.openFlag = true;
				else {
					AccountPayConfirmActivity.openFlag = false;
				}
				
				// Likewise, only the exact string "30" sets acctType30.
				String acctFlag = this.configJson.getString("acct_typ");
				
				if (!ViewUtils.isEmpty(acctFlag) && "30".equals(acctFlag))
					AccountPayConfirmActivity.acctType30 = true;
				else {
					AccountPayConfirmActivity.acctType30 = false;
				}
				
				// mobileNo is read again in the second block, which overwrites this store value
				// when it gets that far.
				String phoneNo = this.configJson.getString("mobileNo");
				this.payInfoStore.setMobileNo(ViewUtils.isEmpty(phoneNo) ? "" : phoneNo);
		
				String shopName = this.configJson.getString("mer_name");
				this.payInfoStore.setMerName(ViewUtils.isEmpty(shopName) ? "" : shopName);
				
				String url = this.configJson.getString("url");
				this.payInfoStore.setUrl(ViewUtils.isEmpty(url) ? "" : url);
				
			}
		} catch (JSONException e) {
			// The failure is swallowed, and the screen is still built with whatever fields were
			// set before the failing key.
			String str = e.getMessage();
		}
		
		LinearLayout orderInfoList = new LinearLayout(this.context);
		orderInfoList.setOrientation(LinearLayout.VERTICAL);
		orderInfoList.setBackgroundDrawable(DrawableLoader.loadNinePatchDrawable(this.context, "image/ccb_pay_listbg.9.png"));
		orderInfoList.setPadding(6, 12, 6, 12);
		contentLayout.addView(orderInfoList);

		// Values are cast to String, so ORDERID and PAYMENT must each be a String or absent. Empty
		// values are stored as "".
		Map orderIndoMap = CcbPayClient.getOrderParams();
		if (orderIndoMap != null && orderIndoMap.size() > 0) {
			String orderID = (String) orderIndoMap.get("ORDERID");
			this.orderInfoStore.setOrderId(ViewUtils.isEmpty(orderID) ? "" : orderID);
			String payment = (String) orderIndoMap.get("PAYMENT");
			this.orderInfoStore.setPayment(ViewUtils.isEmpty(payment) ? "" : payment);
		}

		// Only the first pending value is used as the debit account. A null or empty array gives
		// "", so the account row shows just its label.
		String[] accounts = AccountPayInputActivity.getPendingValues();
		if (accounts != null && accounts.length > 0)
			this.accountNo = accounts[0];
		else {
			this.accountNo = "";
		}
		// Adds four rows with dividers between them, each a label constant followed directly by
		// its value: merchant, order id, amount plus unit, and account number. For example, a
		// payment of "12.50" shows as PAYMENT_LABEL + "12.50" + PAYMENT_UNIT.
		ViewUtils.addInfoRow(orderInfoList, StringConstants.MERCHANT_LABEL + this.payInfoStore.getMerName(),
				this.context);
		ViewUtils.addDivider(orderInfoList, this.context);
		ViewUtils.addInfoRow(orderInfoList, StringConstants.ORDER_ID_LABEL + this.orderInfoStore.getOrderId(),
				this.context);
		ViewUtils.addDivider(orderInfoList, this.context);
		ViewUtils.addInfoRow(orderInfoList,
				StringConstants.PAYMENT_LABEL + this.orderInfoStore.getPayment()
						+ StringConstants.PAYMENT_UNIT, this.context);

		ViewUtils.addDivider(orderInfoList, this.context);
		ViewUtils.addInfoRow(orderInfoList, StringConstants.ACCOUNT_NO_LABEL + this.accountNo,
				this.context);

		// 解析短信获取内容
		
		try {

			// 提取msgIndex
			this.msgIndex = this.configJson.getString("msgIndex");
			// The whole block sits under one catch of Exception. A null configJson throws
			// NullPointerException at the first getString. A missing key or a non-numeric count
			// stops the block at that point, leaving that field and every later one null and
			// skipping their store setters.
			this.payInfoStore.setMsgIndex(ViewUtils.isEmpty(this.msgIndex) ? "" : this.msgIndex);
			// 提取重发次数
			this.resentCount = this.configJson.getString("resentCount");
			// An empty resentCount falls back to "3". Integer.valueOf throws NumberFormatException
			// for non-digits such as "3x", which ends the block before smsUrl and the later keys
			// are read.
			this.resentCount = ViewUtils.isEmpty(this.resentCount) ? "3" : this.resentCount;
			this.resentCountValue = Integer.valueOf(this.resentCount);
			this.payInfoStore.setResentCount(this.resentCount);
			// 提取短信地址
			this.smsUrl = this.configJson.getString("smsUrl");
			this.payInfoStore.setSmsUrl(ViewUtils.isEmpty(this.smsUrl) ? "" : this.smsUrl);
			// 提取倒计时时长（秒）
			this.maxTime = this.configJson.getString("maxTime");
			// An empty maxTime falls back to "60" seconds. For example, "90" gives a maxTimeValue
			// of 90 and, further down, a 90 000 ms timer with a button reading COUNTDOWN_PREFIX +
			// "90" + COUNTDOWN_SUFFIX.
			this.maxTime = ViewUtils.isEmpty(this.maxTime) ? "60" : this.maxTime;
			this.maxTimeValue = Integer.valueOf(this.maxTime);
			this.payInfoStore.setMaxTime(this.maxTime);
			// 提取流水号
			this.flowNo = this.configJson.getString("FlowNo");
			this.payInfoStore.setFlowNo(ViewUtils.isEmpty(this.flowNo) ? "" : this.flowNo);
			// 提取银行机构代码
			this.branchId = this.configJson.getString("BRANCHID");
			this.payInfoStore.setBranchId(ViewUtils.isEmpty(this.branchId) ? "" : this.branchId);
			// 提取手机号
			this.mobileNo = this.configJson.getString("mobileNo");
			// Second read of mobileNo; when both blocks get this far, the store ends up with the
			// same value as before.
			this.payInfoStore.setMobileNo(ViewUtils.isEmpty(this.mobileNo) ? "" : this.mobileNo);
			// 提取客户号
			this.userId = this.configJson.getString("USERID");
			this.payInfoStore.setUserId(ViewUtils.isEmpty(this.userId) ? "" : this.userId);
			// 提取短信发送的内容
			this.smsContext = this.configJson.getString("smsContext");
			this.payInfoStore.setSmsContext(ViewUtils.isEmpty(this.smsContext) ? "" : this.smsContext);

		} catch (Exception e) {
			// Swallowed, so the rest of the screen is still built. smsContext, msgIndex and
			// maxTime may be null below.
			String msg = e.getMessage();
		}

		TextView smsContextText = new TextView(this.context);
		smsContextText.setTextColor(Color.BLACK);
		smsContextText.setTextSize(DimenConstants.TEXT_SIZE);
		smsContextText.setPadding(0, DimenConstants.SMS_CONTEXT_PADDING_TOP, 0, DimenConstants.SMS_CONTEXT_PADDING_BOTTOM);
		// Shows smsContext as read from the config. When the block above failed before that key
		// the field is null, and TextView shows null as empty text.
		smsContextText.setText(this.smsContext);
		LinearLayout.LayoutParams smsContextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(smsContextText, smsContextParams);

		LinearLayout smsRow = new LinearLayout(this.context);
		smsRow.setOrientation(LinearLayout.HORIZONTAL);
		smsRow.setGravity(Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams smsRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(smsRow, smsRowParams);

		EditText smsCodeInputtedView = new EditText(this.context);
		this.smsCodeInput = smsCodeInputtedView;
		smsCodeInputtedView.setInputType(InputType.TYPE_CLASS_NUMBER);
		smsCodeInputtedView.setSingleLine();
		InputFilter.LengthFilter smsCodeLengthFilter = new InputFilter.LengthFilter(
				StringConstants.CODE_MAX_LENGTH);
		smsCodeInputtedView.setFilters(new InputFilter[] { smsCodeLengthFilter });
		// The hint is msgIndex wrapped in SMS_HINT_PREFIX and SMS_HINT_SUFFIX; string
		// concatenation turns a null msgIndex into the text "null".
		smsCodeInputtedView.setHint(StringConstants.SMS_HINT_PREFIX + this.msgIndex
				+ StringConstants.SMS_HINT_SUFFIX);
		smsCodeInputtedView.setTextSize(DimenConstants.SMS_INPUT_TEXT_SIZE);
		smsRow.addView(smsCodeInputtedView, this.matchWrapParams);

		countdownButton = new Button(this.context);
		countdownButton.setText(StringConstants.COUNTDOWN_PREFIX + this.maxTime
				+ StringConstants.COUNTDOWN_SUFFIX);
		// The countdown button starts with the full configured length in its text, is not
		// clickable, and uses the unclicked background image.
		countdownButton.setClickable(false);
		countdownButton.setTextSize(DimenConstants.COUNTDOWN_TEXT_SIZE);
		countdownButton.setGravity(Gravity.CENTER);
		countdownButton.setTextColor(Color.WHITE);
		countdownButton.setBackgroundDrawable(DrawableLoader.loadDrawable(this.context, "image/ccb_pay_button_unonclick.png"));
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
				DimenConstants.COUNTDOWN_BUTTON_WIDTH, DimenConstants.COUNTDOWN_BUTTON_HEIGHT);
		buttonParams.setMargins(DimenConstants.COUNTDOWN_MARGIN_LEFT, DimenConstants.COUNTDOWN_MARGIN_TOP, DimenConstants.COUNTDOWN_MARGIN_RIGHT,
				DimenConstants.COUNTDOWN_MARGIN_BOTTOM);
		smsRow.addView(countdownButton, buttonParams);
		
		// 启动倒计时
		if("".equals(this.maxTime) || null == this.maxTime)
			;
		else{
		// Reached only when maxTime is non-null, which means the config block read that key. The
		// value is in seconds and is multiplied by 1000 into milliseconds for the timer. A maxTime
		// that was read but failed to parse above throws again here and is caught.
		try {
			this.countDownTimer = new SmsCountDownTimer(this, Integer.valueOf(maxTime) * 1000);
			this.countDownTimer.start();
		} catch (NumberFormatException e) {
			// A non-numeric countdown length starts no timer.
		}
		}
		
		TextView t11 = new TextView(this.context);
		t11.setTextColor(Color.BLACK);
		t11.setTextSize(DimenConstants.TEXT_SIZE);
		t11.setPadding(0, DimenConstants.NOTICE_PADDING_TOP, 0, DimenConstants.NOTICE_PADDING_BOTTOM);
		t11.setText(StringConstants.NOTICE_TEXT);
		LinearLayout.LayoutParams t11LayoutParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(t11, t11LayoutParams);

		LinearLayout extraLayout = new LinearLayout(this.context);
		extraLayout.setOrientation(LinearLayout.VERTICAL);
		extraLayout.setPadding(DimenConstants.EXTRA_PADDING_LEFT, DimenConstants.EXTRA_PADDING_TOP,
				DimenConstants.EXTRA_PADDING_RIGHT, 0);
		contentLayout.addView(extraLayout, this.wrapParams);

		RelativeLayout buttonBar = new RelativeLayout(this.context);
		contentLayout.addView(buttonBar,
				new RelativeLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		this.confirmButton = new Button(this.context);
		this.confirmButton.setText(StringConstants.CONFIRM_BUTTON_TEXT);
		this.confirmButton.setTextSize(DimenConstants.TEXT_SIZE);
		this.confirmButton.setGravity(Gravity.CENTER);
		this.confirmButton.setTextColor(Color.WHITE);
		this.confirmButton.setBackgroundDrawable(DrawableLoader
				.loadDrawable(this.context, "image/ccb_pay_button.png"));
		RelativeLayout.LayoutParams layoutParams29 = new RelativeLayout.LayoutParams(
				DimenConstants.BUTTON_WIDTH, DimenConstants.BUTTON_HEIGHT);
		layoutParams29.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		buttonBar.addView(this.confirmButton, layoutParams29);
		
		this.cancelButton = new Button(this.context);
		this.cancelButton.setText(StringConstants.CANCEL_BUTTON_TEXT);
		this.cancelButton.setTextSize(DimenConstants.TEXT_SIZE);
		this.cancelButton.setGravity(Gravity.CENTER);
		this.cancelButton.setTextColor(Color.WHITE);
		this.cancelButton.setBackgroundDrawable(DrawableLoader
				.loadDrawable(this.context, "image/ccb_pay_button.png"));
		RelativeLayout.LayoutParams layoutParams30 = new RelativeLayout.LayoutParams(
				DimenConstants.BUTTON_WIDTH, DimenConstants.BUTTON_HEIGHT);
		layoutParams30.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		buttonBar.addView(this.cancelButton, layoutParams30);
		
		// The account section, the PIN binding and the clickable link apply only when Openflag was
		// "0". Otherwise the section stays GONE, leaving the order info, SMS code row and buttons.
		if (AccountPayConfirmActivity.openFlag) {
			accountSection.setVisibility(View.VISIBLE);

			// The 6 passed here matches the PIN length filter set when the field was built.
			new PasswordInputHelper().bindInput(this.context, this.pinInput, true, 6);
			
			
			if (AccountPayConfirmActivity.acctType30) {
				t2.setVisibility(View.VISIBLE);
				splitView3.setVisibility(View.VISIBLE);
				firstInputRow.setVisibility(View.VISIBLE);
				splitView4.setVisibility(View.VISIBLE);
				secondInputRow.setVisibility(View.VISIBLE);
			}
			// The link only gets its listener in this branch, so with openFlag false it stays a
			// plain label inside a hidden section.
			t8.setClickable(true);
			t8.setOnClickListener(new HtmlLinkClickListener(this));
		}
		
		//验证码输入框
		new PasswordInputHelper().bindInput(this.context, this.smsCodeInput, false, 1024);
				
		// Listeners are attached after every input has been built and bound, and each is
		// constructed with this activity.
		this.confirmButton.setOnClickListener(new ConfirmClickListener(this));

		this.cancelButton.setOnClickListener(new CancelClickListener(this));

		// One receiver object serves both close actions. Registering it with two filters lets
		// either broadcast reach it, and the single unregister in finish removes both
		// registrations.
		this.broadcastReceiver = new MyBroadReceiver(this);
		
		registerReceiver(this.broadcastReceiver, new IntentFilter("com.symetor.pay.CLOSE_CCBPAY"));
		registerReceiver(this.broadcastReceiver, new IntentFilter("com.symetor.pay.CLOSEING_CONFIRM_CCBPAY"));
		
	}

	//按键监听
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is KeyEvent.KEYCODE_BACK. The input screen is reset first, then this activity
		// finishes, which also unregisters the receiver. Returning true consumes the event, so the
		// default back handling does not run as well.
		if (keyCode == 4) {//用户点击了“返回键”
			AccountPayInputActivity.resetInput(context);
			this.finish();
			return true;
		} else {
			// Other keys keep the default Activity behaviour.
			return super.onKeyDown(keyCode, event);
		}
	}


}
