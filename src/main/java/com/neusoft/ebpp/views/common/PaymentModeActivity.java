/*
 * Runs the screen where the user picks a payment method (card, stored-value account or bank card)
 * for a bill or toll, and prepares the data for the confirmation screen. onCreate reads the
 * "bundle" extra from the previous screen and fills the summary labels, using a separate label set
 * when the source is "carConfirm". It then sets up the card choices from AppConfig.sessionInfo and
 * sends a balance request. Server replies come back through handleResult, which dispatches on the
 * response type and stores ids, codes and tokens in fields. On success it calls
 * startConfirmActivity, which writes those fields into the same shared bundle and opens
 * PaymentConfirmActivity. The click and check listeners are each built with this activity, and
 * buildPayRequest turns field and bundle values into encrypted JSON chosen by URL suffix.
 */
package com.neusoft.ebpp.views.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.neusoft.ebpp.a.CardAccount;
import com.neusoft.ebpp.a.TollInfo;
import com.neusoft.ebpp.b.BaseResponse;
import com.neusoft.ebpp.b.TimeoutResponse;
import com.neusoft.ebpp.b.b.BarcodePayRequest;
import com.neusoft.ebpp.b.b.OrderNoRequest;
import com.neusoft.ebpp.b.b.OrderNoResponse;
import com.neusoft.ebpp.b.b.PayRequest;
import com.neusoft.ebpp.b.b.PayResponse;
import com.neusoft.ebpp.b.b.QueryPayRequest;
import com.neusoft.ebpp.b.b.QueryPayResponse;
import com.neusoft.ebpp.b.b.RequestTnRequest;
import com.neusoft.ebpp.b.h.BalanceRequest;
import com.neusoft.ebpp.b.h.BalanceResponse;
import com.neusoft.ebpp.b.n.TollSearchResponse;
import com.neusoft.ebpp.commons.b.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.MessageCipher;
import com.neusoft.ebpp.utils.RequestEncoder;
import com.neusoft.ebpp.views.querypay.BarcodeScanActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 选择支付方式，并且完成支付前的相关操作
 *
 */
public class PaymentModeActivity extends BaseActivity {

	/**
	 * 按钮
	 */
	private Button nextButton, backButton, homeButton;
	
	/**
	 * 主面板
	 */
	private View rootView;
	
	/**
	 * 缴款单位
	 */
	private TextView unitNameView;
	/**
	 * 缴款单位编号/车牌号
	 */
	private TextView barcodeView;
	/**
	 * 支付金额
	 */
	private TextView amountView;
	/**
	 * 工程名称
	 */
	private TextView projectNameView;
	/**
	 * Holds the number caption beside the barcode or plate value; the car-toll case sets it to the
	 * car-number text, and a source page ending in "recharge" sets it to the project name.
	 */
	private TextView numberLabel;	
	/**
	 * 常用卡账号
	 */
	Spinner usualCardSpinner;
	/**
	 * 普通卡账号
	 */
	EditText cardEdit;
	/**
	 * 支付密码
	 */
	EditText passwordEdit;
	/**
	 * 付费宝密码
	 */
	EditText ffbPasswordEdit;
	/**
	 * 付费宝余额显示
	 */
	private TextView balanceView;
	
	/**
	 * 神府充值卡支付布局
	 */
	LinearLayout shenFuLayout;
	/**
	 * 付费宝支付布局
	 */
	LinearLayout fuFeiBaoLayout;
	
	/**
	 * 神府充值卡支付按钮
	 */
	Button shenFuCardButton;
	/**
	 * 付费宝支付按钮
	 */
	Button fuFeiBaoButton;
	
	/**
	 * 常用卡支付按钮
	 */
	RadioButton usualCardRadio;
	/**
	 * 普通卡支付按钮
	 */
	RadioButton cardRadio;
	
	/**
	 * 常用卡/普通卡按钮布局
	 */
	private RadioGroup cardsGroup;
	/**
	 * 银联卡布局
	 */
	LinearLayout bankCardLayout;
	/**
	 * 银联卡支付按钮
	 */
	Button bankCardButton;
	/**
	 * 银联卡选择
	 */
	RadioButton unionBankRadio;
	/**
	 * 其他银行卡选择
	 */
	RadioButton otherBankRadio;
	/**
	 * jsbank 银行卡选择
	 */
	RadioButton jsBankRadio;
	/**
	 * 常用卡账号
	 */
	private List<String> usualCardNames;
	/**
	 * 常用卡是否存在
	 */
	boolean usualCardAvailable;
	/**
	 * 付费宝余额是否已显示
	 */
	boolean balanceLoaded;
	
	/**
	 * 账户显示/隐藏
	 */
	Button accountToggleButton;
	
	/**
	 * 来源页面
	 */
	String fromPage;
	
	/**
	 * 跳转支付确认页面的Intent
	 */
	Intent intent;
	String projectNo;
	/**
	 * 缴费凭证
	 */
	private String seNo;
	
	/**
	 * 支付日期
	 */
	private String payDate;
	
	/**
	 * 订单编号
	 */
	private String orderId;
	/**
	 * 交易流水号
	 */
	private String tradeNo;
	/**
	 * 交易Token
	 */
	private String token;
	/**
	 * 支付扣款请求编号
	 */
	String reqOrderId;
	/**
	 * 签名码
	 */
	private String tn;
	/**
	 * 返回码
	 */
	private String respCode;
	/**
	 * 返回信息
	 */
	String errorMessage;
	
	/**
	 * 支付方式
	 */
	String payMode="0";
	/**
	 * 合同号
	 */
	String contractId;
	/**
	 * 常用卡标识
	 */
	String isUsual="0";
	
	/**
	 * 清算渠道代码
	 */
	String channelCode;
	/**
	 * 银行卡卡号
	 */
	String accountNo;
	/**
	 * 客户端标识
	 */
	String clientId="neusoft";
	
	/**
	 * 跳转所携带信息包
	 */
	Bundle bundle;
	
	/**
	 * 支付金额
	 */
	String transAmt;
	
	/**
	 * 充值标识
	 */
	String commonFlag;
	
	/**
	 * 缴款单位名称
	 */
	String unitName;
	
	/**
	 * 工程名称
	 */
	private String projectName;
	/*================用到的model定义====================*/
	PayRequest payRequest;
	/**
	 * handleResult keeps the latest response of each type here; queryBalance and the init*Request
	 * methods rebuild the request fields on each call.
	 */
	private PayResponse payResponse;
	RequestTnRequest tnRequest;
	private QueryPayResponse queryPayResponse;
	OrderNoRequest orderNoRequest;
	private OrderNoResponse orderNoResponse;
	BalanceRequest balanceRequest;
	private BalanceResponse balanceResponse;
	
	/**
	 * Application类的实例
	 */
	private EBPPApplication app;
	
	/*=================请求报文构建相关及请求回复===============*/
	
	/**
	 * 根据不同的场景构造不同的请求报文
	 */
	public final String buildPayRequest(String url) {
		new RequestEncoder();
		// Stays null when the URL ends in neither "barcode" nor "querypay", or when encryption
		// throws, so callers must allow for a null result.
		String requestXml = null;
		
		// Builds a scan-to-pay request from contractId, transAmt and the scanned barcode stored in
		// the bundle under "requestBarcode".
		if(url.endsWith("barcode")) {
			BarcodePayRequest request = new BarcodePayRequest();
			request.setAppId(AppConfig.appId);
			request.setServiceName("barcodePay");
			request.setContractId(contractId);
			request.setMerchantId(AppConfig.merchantId);
			request.setTransAmt(transAmt);
			request.setBarcode(bundle.getString("requestBarcode"));
			request.setFlag("1");
			
			ArrayList<BarcodePayRequest> payRequests = new ArrayList<BarcodePayRequest>();
			payRequests.add(request);
			
			// The request is placed in a one-element list that is set as its own body before it is
			// serialised.
			request.setBody(payRequests);
			
			// 返回加密后的扫码支付请求
			byte[] plain = RequestEncoder.encode(request.toJson().toString(), "utf-8");
			// The JSON text is encoded as UTF-8 bytes and then encrypted; any exception is only
			// printed, which leaves requestXml null.
			try {
				requestXml = MessageCipher.encrypt(plain);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This is a separate if rather than an else, but a URL cannot end with both suffixes, so
		// at most one branch fills requestXml.
		if(url.endsWith("querypay")) {
			// Queries the pending deduction, using fixed status, channel and currency of "0" and a
			// page size of "1"; seNo comes from the field, while payDate and projectID are read
			// again from the bundle.
			QueryPayRequest request = new QueryPayRequest();
			request.setAppId(AppConfig.appId);
			request.setServiceName("searchPay");
			request.setMerchantId(AppConfig.merchantId);
			request.setTransAmt(transAmt);
			request.setRequestBarcode(bundle.getString("requestBarcode"));
			request.setContractNo(bundle.getString("contractNo"));
			request.setStatus("0");
			request.setChannel("0");
			request.setCurrency("0");
			request.setPageSize("1");
			request.setPayDate(bundle.getString("payDate"));
			request.setProjectId(bundle.getString("projectID"));
			request.setSeNo(seNo);
			request.setContractId(contractId);
			
			ArrayList<QueryPayRequest> payRequests = new ArrayList<QueryPayRequest>();
			payRequests.add(request);
			
			request.setBody(payRequests);
			
			// 返回加密后的查询待扣款请求
			byte[] plain = RequestEncoder.encode(request.toJson().toString(), "utf-8");
			try {
				requestXml = MessageCipher.encrypt(plain);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return requestXml;
	}
	
	/**
	 * Receives server replies, where a null response means no reply arrived. Every success branch
	 * records the ids and codes in fields before startConfirmActivity copies them into the bundle.
	 */
	@Override
	public final void handleResult(BaseResponse response) {
		super.handleResult(response);
		if (response != null) {
			if(response instanceof PayResponse) {
				payResponse = (PayResponse)response;
				// A pay reply must pass two checks: the envelope resultCode must equal
				// AppConfig.successCode, and then the data respCode must be "0000". If the inner
				// check fails, the data's errorMessage is shown; if the outer check fails, the
				// envelope message is shown.
				if (AppConfig.successCode.equals(payResponse.getResultCode())) {
					respCode = payResponse.getData().getRespCode();
					errorMessage = payResponse.getData().getErrorMessage();
					orderId = payResponse.getData().getOrderId();
					if ("0000".equals(respCode)) {
						token = payResponse.getData().getToken();
						tradeNo = payResponse.getData().getTradeNo();
						// token and tradeNo are read only by startConfirmActivity, so they must be
						// set before that call.
						startConfirmActivity();
					} else {
						ToastUtil.show(errorMessage, AppConfig.context);
					}
				} else {
					ToastUtil.show(payResponse.getMessage(), AppConfig.context);
				}
			} else if (response instanceof BalanceResponse) {
				balanceResponse = (BalanceResponse)response;
				if (AppConfig.successCode.equals(balanceResponse.getResultCode())) {
					// balanceLoaded becomes true only on this path, after the balance text is
					// shown.
					balanceView.setText(balanceResponse.getBalance());
					balanceLoaded = true;
				} else if(balanceResponse.getMessage()!=null){
					ToastUtil.show(balanceResponse.getMessage(), AppConfig.context);
				} else {
					ToastUtil.show(AppConfig.errorMessages.get(balanceResponse.getResultCode()), AppConfig.context);
				}
			} else if (response instanceof TimeoutResponse) {
				// On a timeout the user is sent to BarcodeScanActivity; this activity is not
				// finished here.
				ToastUtil.show(getString(R.string.timeout), AppConfig.context);
				Intent intent = new Intent();
				intent.setClass(PaymentModeActivity.this, BarcodeScanActivity.class);
				startActivity(intent);
			} else if (response instanceof QueryPayResponse) {
				queryPayResponse = (QueryPayResponse)response;
				if (AppConfig.successCode.equals(queryPayResponse.getResultCode())) {
					orderId = queryPayResponse.getData().getOrderId();
					respCode = queryPayResponse.getData().getRespCode();
					errorMessage = queryPayResponse.getData().getErrorMessage();
					// The query reply counts as success when respCode is "00", not "0000", and its
					// trade number is stored in tn rather than tradeNo.
					if ("00".equals(respCode)) {
						tn = queryPayResponse.getData().getTradeNo();
						startConfirmActivity();
					} else {
						ToastUtil.show(errorMessage, AppConfig.context);
					}
				} else {
					ToastUtil.show(queryPayResponse.getMessage(), AppConfig.context);
				}
			} else if (response instanceof OrderNoResponse) {
				orderNoResponse = (OrderNoResponse)response;
				if (AppConfig.successCode.equals(orderNoResponse.getResultCode())) {
					orderId = orderNoResponse.getData().getOrderId();
					// respCode here is the envelope resultCode, which has already matched
					// AppConfig.successCode, so the "00" test passes only if successCode itself is
					// "00"; the failure text is set before that test.
					respCode = orderNoResponse.getResultCode();
					errorMessage = "获取订单号失败";
					if ("00".equals(respCode)) {
						tn = orderNoResponse.getData().getTradeNo();
						startConfirmActivity();
					} else {
						ToastUtil.show(errorMessage, AppConfig.context);
					}
				} else {
					ToastUtil.show("获取订单号失败", AppConfig.context);
				}
			}
		} else {
			// A null response is treated as a lost network connection.
			ToastUtil.show("请检查您的手机是否连接网络", AppConfig.context);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with no parent and kept in rootView, which the spinner lookup
		// below uses directly.
		rootView = LayoutInflater.from(AppConfig.context).inflate(R.layout.paymentmode, null);
		setContentView(rootView);

		app = (EBPPApplication)getApplication();
		app.register(this);
		
		// 业务标题
		projectNameView = (TextView)findViewById(R.id.projectName); 
		unitNameView = (TextView)findViewById(R.id.unitName);
		barcodeView = (TextView)findViewById(R.id.barcode);
		amountView = (TextView)findViewById(R.id.amount);
		numberLabel = (TextView)findViewById(R.id.numberLabel);
		usualCardSpinner = (Spinner)rootView.findViewById(R.id.usualCardSpinner);
		cardEdit = (EditText)findViewById(R.id.cardEditText);
		passwordEdit = (EditText)findViewById(R.id.password);
		ffbPasswordEdit = (EditText)findViewById(R.id.ffbPassword);
		// 支付按钮布局
		shenFuLayout = (LinearLayout)findViewById(R.id.paymentModelinearLayout1);
		fuFeiBaoLayout = (LinearLayout)findViewById(R.id.paymentModelinearLayout0);
		// 支付按钮
		shenFuCardButton = (Button)findViewById(R.id.payByShenFuCard);
		// Each listener receives this activity, so it can reach the package-visible fields and
		// methods.
		shenFuCardButton.setOnClickListener(new ShenFuClickListener(this));
		fuFeiBaoButton = (Button)findViewById(R.id.payByFuFeiBao);
		fuFeiBaoButton.setOnClickListener(new FuFeiBaoClickListener(this));
		balanceView = (TextView)findViewById(R.id.ffbbalance);
		nextButton = (Button)findViewById(R.id.nextstep);
		nextButton.setOnClickListener(new NextStepClickListener(this));
		backButton = (Button)findViewById(R.id.backbutton);
		// The back, home and account-toggle buttons each get their own NextStepClickListener
		// instance, the same type the next button uses.
		backButton.setOnClickListener(new NextStepClickListener(this));
		homeButton = (Button)findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new NextStepClickListener(this));
		accountToggleButton = (Button)findViewById(R.id.accountNumberYesOrNo);
		accountToggleButton.setOnClickListener(new NextStepClickListener(this));
		usualCardRadio = (RadioButton)findViewById(R.id.usualCardButton);
		cardRadio = (RadioButton)findViewById(R.id.cardButton);
		cardsGroup = (RadioGroup)findViewById(R.id.cardsGroup);
		cardsGroup.setOnCheckedChangeListener(new CardModeCheckListener(this));
		bankCardLayout = (LinearLayout)findViewById(R.id.paymentModelinearLayout2);
		bankCardButton = (Button)findViewById(R.id.payByBankCard);
		unionBankRadio = (RadioButton)findViewById(R.id.unionbank_radio);
		jsBankRadio = (RadioButton)findViewById(R.id.jsbank_radio);
		otherBankRadio = (RadioButton)findViewById(R.id.other_radio);
		bankCardButton.setOnClickListener(new BankCardClickListener(this));
		unionBankRadio.setOnClickListener(new UnionBankClickListener(this));
		otherBankRadio.setOnClickListener(new OtherBankClickListener(this));
		jsBankRadio.setOnClickListener(new JsBankClickListener(this));
		
		// Requires a "bundle" extra that holds "from"; without it these reads throw
		// NullPointerException, and a null fromPage also fails at the endsWith call in the else
		// branch.
		bundle = getIntent().getBundleExtra("bundle");
		fromPage = bundle.getString("from");
		// The key is "SeN0", with a zero, and startConfirmActivity writes the value back under the
		// same key.
		seNo = bundle.getString("SeN0");
		payDate = bundle.getString("payDate");
		// For car tolls the captions switch to car texts, and unit name and number come from the
		// TollInfo inside the serialised TollSearchResponse instead of plain bundle strings.
		if ("carConfirm".equals(fromPage)) {
			// 查询为车辆通行费
			TollInfo tollInfo = ((TollSearchResponse)bundle.getSerializable("tollSearchResponse")).getTollInfo();
			
			TextView projectLabel = (TextView)findViewById(R.id.projectLable);
			projectLabel.setText(getString(R.string.carProject));
			TextView nameLabel = (TextView)findViewById(R.id.nameLable);
			nameLabel.setText(getString(R.string.carNameAndNum));
			numberLabel.setText(getString(R.string.carNo));
			
			projectNameView.setText(getString(R.string.carFeeInfo));
			unitNameView.setText(tollInfo.getUnitName());
			barcodeView.setText(tollInfo.getNumber());
			
			try {
				// Formats to two decimals, so "12.5" shows as "12.50"; text that does not parse as
				// a number, such as "abc", is shown unchanged.
				DecimalFormat decimalFormat = new DecimalFormat("0.00");
				amountView.setText(decimalFormat.format(Double.parseDouble(bundle.getString("amount"))));
			} catch (NumberFormatException e) {
				amountView.setText(bundle.getString("amount"));
			}
		} else {
			projectName = bundle.getString("projectName");
			if(fromPage.endsWith("recharge")){
				numberLabel.setText(projectName);
			}
			projectNameView.setText(projectName);
			unitNameView.setText(bundle.getString("unitName"));
			barcodeView.setText(bundle.getString("number"));
			// commonFlag is read only on this non-car path; startConfirmWithPassword passes it on.
			commonFlag = bundle.getString("commonFlag");
			
			try {
				DecimalFormat decimalFormat = new DecimalFormat("0.00");
				amountView.setText(decimalFormat.format(Double.parseDouble(bundle.getString("amount"))));
			} catch (NumberFormatException e) {
				amountView.setText(bundle.getString("amount"));
			}
		}
		
		// Order matters: queryBalance must build balanceRequest before sendRequest, otherwise a
		// null request would be sent.
		initCardView();
		
		// 初始化余额查询请求
		queryBalance();
		// 查询付费宝余额
		sendRequest(balanceRequest, "", "正在查询付费宝余额", this);
	}
	
	/**
	 * 初始化普通卡信息显示
	 */
	private void initCardView() {
		// When sessionInfo is null, no card state changes, so usualCardAvailable stays false and
		// no default selection is made.
		if (AppConfig.sessionInfo != null) {
			if (AppConfig.sessionInfo.getCardNo() != null) {
				// 初始化神府充值卡账号
				EditText ffbCardNo = (EditText)findViewById(R.id.ffbCardNoEditText);
				ffbCardNo.setText(AppConfig.sessionInfo.getCardNo());
			}
			// A non-empty account list enables the usual-card radio and fills the spinner with
			// display names in account order; an empty list disables both and swaps in the greyed
			// drawables.
			if (!AppConfig.sessionInfo.getCardAccounts().accounts.isEmpty()) {
				usualCardRadio.setEnabled(true);
				usualCardRadio.setChecked(true);
				usualCardAvailable = true;
				usualCardNames = new ArrayList<String>();
				for (CardAccount account : AppConfig.sessionInfo.getCardAccounts().accounts) {
					usualCardNames.add(account.getDisplayName());
				}
				ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(
						this, R.layout.spinner_text, usualCardNames);
				accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				usualCardSpinner.setAdapter(accountAdapter);
				usualCardSpinner.setOnItemSelectedListener(new UsualCardSelectListener(this));
			} else {
				usualCardRadio.setEnabled(false);
				usualCardRadio.setButtonDrawable(R.drawable.radio_no_select);
				usualCardSpinner.setEnabled(false);
				usualCardSpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
			}
		}
		// 初始化常用卡默认选项
		if(usualCardAvailable) {
			// Selects the usual-card radio again whenever stored accounts were found.
			usualCardRadio.setChecked(true);
		}
	}
	
	/**
	 * 初始化付费宝余额查询请求
	 */
	final void queryBalance() {
		// Only builds the request; onCreate sends it. sessionInfo must be non-null here.
		balanceRequest = new BalanceRequest();
		balanceRequest.setUserId(AppConfig.sessionInfo.getUserId());
		balanceRequest.setClientId("neusoft");
	}
	
	/**
	 * 启动支付确认Activity
	 */
	private void startConfirmActivity() {
		// Reuses the incoming bundle and adds the reply fields, so keys from earlier screens such
		// as unitId, number and requestBarcode are carried forward unchanged.
		intent = new Intent(this, PaymentConfirmActivity.class);
		// 需要上送的信息
		bundle.putString("area", bundle.getString("area") != null ? bundle.getString("area") : null);
		bundle.putString("token", token);
		bundle.putString("tradeNo", tradeNo);
		bundle.putString("orderId", orderId);
		bundle.putString("accountNo", accountNo);
		bundle.putString("payMode", payMode);
		bundle.putString("unitId", bundle.getString("unitId"));
		bundle.putString("transAmt", transAmt);
		bundle.putString("unitname", unitName);
		bundle.putString("number", bundle.getString("number"));
		bundle.putString("requestBarcode", bundle.getString("requestBarcode"));
		bundle.putString("from", fromPage);
		bundle.putString("SeN0", seNo);
		bundle.putString("payDate", payDate);
		bundle.putString("reqOrderId", reqOrderId);
		bundle.putString("tn", tn);
		intent.putExtra("bundle", bundle);
		// CLEAR_TOP means that if a PaymentConfirmActivity already sits in the task, the
		// activities above it are removed and it comes to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * 清除支付密码焦点
	 */
	private void clearEditFocus(){
		// Clears focus from both password fields and the card field, so none keeps focus while the
		// screen is paused or resumed.
		ffbPasswordEdit.clearFocus();
		passwordEdit.clearFocus();
		cardEdit.clearFocus();
	}
	
	/**
	 * 初始化支付请求
	 */
	void initPayRequest(String url) {
		// Copies the current field values, so contractId, reqOrderId, transAmt and channelCode
		// must be set before the call; any URL not ending in "barcode" gets "searchPay".
		payRequest = new PayRequest();
		payRequest.setContractId(contractId);
		payRequest.setReqOrderId(reqOrderId);
		payRequest.setUserId(AppConfig.sessionInfo.getUserId());
		payRequest.setTransAmt(transAmt);
		payRequest.setErrorMessage(errorMessage);
		payRequest.setClientId(clientId);
		payRequest.setChannelCode(channelCode);
		// The "barcodePay" value matches the "barcodePay" name in
		// buildPayRequest; the same holds for the two methods below.
		String serviceName = url.endsWith("barcode") ? "barcodePay" : "searchPay";
		payRequest.setServiceName(serviceName);
	}
	
	/**
	 * 初始化获取交易流水号请求
	 */
	void initTnRequest(String url) {
		// Takes the same inputs as initPayRequest but builds a RequestTnRequest held in tnRequest.
		tnRequest = new RequestTnRequest();
		tnRequest.setContractId(contractId);
		tnRequest.setReqOrderId(reqOrderId);
		tnRequest.setUserId(AppConfig.sessionInfo.getUserId());
		tnRequest.setTransAmt(transAmt);
		tnRequest.setErrorMessage(errorMessage);
		tnRequest.setClientId(clientId);
		tnRequest.setChannelCode(channelCode);
		String serviceName = url.endsWith("barcode") ? "barcodePay" : "searchPay";
		tnRequest.setServiceName(serviceName);
	}
	
	/**
	 * 初始化获取订单号请求
	 */
	void initOrderNoRequest(String url) {
		// Takes the same inputs again and builds an OrderNoRequest held in orderNoRequest.
		orderNoRequest = new OrderNoRequest();
		orderNoRequest.setContractId(contractId);
		orderNoRequest.setReqOrderId(reqOrderId);
		orderNoRequest.setUserId(AppConfig.sessionInfo.getUserId());
		orderNoRequest.setTransAmt(transAmt);
		orderNoRequest.setErrorMessage(errorMessage);
		orderNoRequest.setClientId(clientId);
		orderNoRequest.setChannelCode(channelCode);
		String serviceName = url.endsWith("barcode") ? "barcodePay" : "searchPay";
		orderNoRequest.setServiceName(serviceName);
	}
	
	/**
	 * 携带支付密码启动支付确认Activity
	 */
	void startConfirmWithPassword() {
		// Passes the entered password instead of server results, choosing the source field by
		// payMode.
		intent = new Intent(this, PaymentConfirmActivity.class);
		bundle.putString("area", bundle.getString("area") != null ? bundle.getString("area") : null);
		bundle.putString("isUsual", isUsual);
		bundle.putString("accountNo", accountNo);
		// payMode "0" takes the stored-value password and "1" the card password; any other mode
		// writes no "password" key, so an earlier value already in the bundle would stay.
		if ("0".equals(payMode)) {
			bundle.putString("password", String.valueOf(ffbPasswordEdit.getText()));
		} else if ("1".equals(payMode)) {
			bundle.putString("password", String.valueOf(passwordEdit.getText()));
		}
		bundle.putString("payMode", payMode);
		bundle.putString("from", fromPage);
		bundle.putString("commonFlag", commonFlag);
		intent.putExtra("bundle", bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * 隐藏软键盘
	 */
	void hideSoftInput() {
		// "input_method" is the system service name for InputMethodManager; the keyboard is hidden
		// against each input field's window token in turn.
		InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
		inputManager.hideSoftInputFromWindow(ffbPasswordEdit.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(cardEdit.getWindowToken(), 0);
	}
	
	@Override
	protected void onPause() {
		// Clears field focus on pause.
		super.onPause();		
		// 清除输入框焦点
		clearEditFocus();
	}
	
	@Override
	protected void onResume() {
		// Clears focus again on resume and resets the shared title view with id "text" to the
		// payment-method caption.
		super.onResume();				
		// 清除所有输入框焦点
		clearEditFocus();
		TextView text = (TextView) findViewById(R.id.text);
		text.setText("支付方式");
	}
	
}
