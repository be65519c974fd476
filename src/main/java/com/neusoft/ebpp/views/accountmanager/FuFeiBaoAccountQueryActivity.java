/*
 * Runs a screen for one prepaid account: it loads the balance on start, fills default start and
 * end date buttons, and sends query, transfer, password-change and payment requests. Every reply
 * comes back through onResponse, which branches on the reply's runtime type and shows a toast, a
 * dialog, a balance or a new screen. A successful payment reply opens an external payment screen
 * for result 101. When that screen reports success, onActivityResult sends a recharge request,
 * stores the returned response in baseResponse and signals uiHandler. handleRechargeResponse reads
 * that stored response. State passes between these steps only through instance fields such as
 * tradeNo, orderNo, amount and currentType.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallanex.creditcard.android.DallanexActivity;
import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.NetworkManager;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.account.AccountSearchResponse;
import com.neusoft.ebpp.protocol.fufeibao.FfbBalanceRequest;
import com.neusoft.ebpp.protocol.fufeibao.FfbBalanceResponse;
import com.neusoft.ebpp.protocol.fufeibao.FfbChangePwdRequest;
import com.neusoft.ebpp.protocol.fufeibao.FfbChangePwdResponse;
import com.neusoft.ebpp.protocol.fufeibao.FfbRechargeRequest;
import com.neusoft.ebpp.protocol.fufeibao.FfbRechargeResponse;
import com.neusoft.ebpp.protocol.fufeibao.FfbTransferRequest;
import com.neusoft.ebpp.protocol.fufeibao.FfbTransferResponse;
import com.neusoft.ebpp.protocol.payment.PayRequest;
import com.neusoft.ebpp.protocol.payment.PayResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 付费宝账户查询页面
 */

public class FuFeiBaoAccountQueryActivity extends BaseActivity{
	
	TextView titleText;
	private Button homeButton;
	
	private Button backButton;
	
	/**
	 * 账号
	 */
	EditText accountEdit;
	String accountNo;

	/**
	 * 开始时间选择
	 */
	Button dateStartButton;
	/**
	 * 结束时间选择
	 */
	Button dateEndButton;
	/**
	 * Calendar.MONTH is zero-based, so month holds 0 to 11 and currentMonth holds month + 1, the
	 * 1-based value shown to the user.
	 */
	private int year;
	private   int month;
	private   int day;
	private   int currentMonth;
	
	//验证码布局
	LinearLayout checkCodeLayout;
	/**
	 * 验证码校验
	 */
	EditText checkCodeEdit;
	/**
	 * 验证码图片
	 */
	ImageView verifyImage;
	/**
	 * 查询按钮
	 */
	private Button queryButton;
	
	private View rootView;
	
	private EBPPApplication app;
	
	private String resultMessage;
	private String resultCode;
	private String resultMessageDisplay;
	
	boolean checkFlag;
	/**
	 * Built by initBalanceRequest and sent once from onCreate, so it must be created before the
	 * query call.
	 */
	FfbBalanceRequest balanceRequest;	
	FfbBalanceResponse balanceResponse;
	FfbTransferRequest ffbBalanceResponse;

	private FfbTransferResponse transferResponse;

	PayRequest rechargeRequest;
	private PayResponse payResponse;
	private FfbRechargeRequest ffbRechargeRequest;
	FfbRechargeResponse ffbPayResponse;
	String tradeNo;
	private String payCode;
	private String payMessage;
	
	Button ffbCheckButton;

	Button ffbTransButton;
	Button ffbChangePwdButton;

	LinearLayout ffbCheckLayout;
	LinearLayout ffbTransLayout;
	LinearLayout ffbChangePwdLayout;	
	LinearLayout ffbAccountLayout;
	EditText ffbPwdEdit;
	String ffbPwdValue;
	EditText toAccountEdit;
	String toAccountValue;
	EditText toAccountAffirmEdit;
	String toAccountAffirmValue;
	EditText toAccountAmountEdit;
	String toAccountAmountValue;
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText newPwdAffirmEdit;
	String oldPwdValue;
	String newPwdValue;
	String newPwdAffirmValue;
	Button allAmountButton;
	FfbChangePwdRequest changePwdRequest;
	private FfbChangePwdResponse changePwdResponse;
	String ffbAccountValue;
	TextView ffbBalance1Text;
	TextView ffbBalance2Text;
	TextView ffbBalance3Text;
	
	LinearLayout ffbFullMoneyLayout;
	
	Button ffbFullMoneyButton;
	
	/**
	 * These four tags are compared against currentType in the balance branch of onResponse to
	 * choose which balance TextView receives the result.
	 */
	String ffbCheckType="ffbcheck";
	String ffbTransType="ffbtrans";
	String ffbChangePwdType="ffbchangepwd";
	String ffbFullMoneyType="ffbfullmoney";
	
	//当前选中的功能类型
	String currentType;
	
	EditText ffbAmountEdit;
	String tradeInfo;
	String amount;
	/**
	 * Filled only after a recharge succeeds: the payment amount, tradeNo as "ssn" and orderNo,
	 * passed alongside the success dialog's listener.
	 */
	Bundle payBundle;
	String orderNo;
	Dialog progressDialog;
	/**
	 * Holds the recharge reply returned by sendRequest in onActivityResult, and
	 * handleRechargeResponse reads it from here rather than from onResponse.
	 */
	BaseResponse baseResponse;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = LayoutInflater
				.from(AppConfig.context);
		// Inflates with the shared context from AppConfig and keeps the root so the date buttons
		// can be found on it directly.
		rootView = inflater.inflate(R.layout.fufeibaoaccountquery, null);
		setContentView(rootView);
		
		app = (EBPPApplication) getApplication();
		// Registers this screen in the application's activity list.
		app.addActivity(this);
		
		//初始化各个元素
		ffbCheckLayout=(LinearLayout) findViewById(R.id.ffbchecklayout);
		ffbTransLayout=(LinearLayout) findViewById(R.id.ffbtranslayout);
		ffbChangePwdLayout=(LinearLayout) findViewById(R.id.ffbchangepwdlayout);
		ffbAccountLayout=(LinearLayout) findViewById(R.id.ffbaccountlayout);
		
		ffbCheckButton=(Button) findViewById(R.id.ffbcheckbutton);
		ffbTransButton=(Button) findViewById(R.id.ffbtransbutton);
		ffbChangePwdButton=(Button) findViewById(R.id.ffbchangepwdbutton);
		
		ffbCheckButton.setOnClickListener(new FfbButtonClickListener(this));
		ffbTransButton.setOnClickListener(new FfbButtonClickListener(this));
		ffbChangePwdButton.setOnClickListener(new FfbButtonClickListener(this));
		
		oldPwdEdit=(EditText) findViewById(R.id.oldpwd);
		newPwdEdit=(EditText) findViewById(R.id.newpwd);
		newPwdAffirmEdit=(EditText) findViewById(R.id.newpwdaffirm);
		
		ffbPwdEdit=(EditText) findViewById(R.id.ffbpwd);
		toAccountEdit=(EditText) findViewById(R.id.toaccount);
		toAccountAffirmEdit=(EditText) findViewById(R.id.toaccountaffirm);
		toAccountAmountEdit=(EditText) findViewById(R.id.toaccountamount);
		
		allAmountButton=(Button) findViewById(R.id.allamount);
		allAmountButton.setOnClickListener(new FfbButtonClickListener(this));
		
		ffbBalance1Text=(TextView) findViewById(R.id.ffbbalance1);
		ffbBalance2Text=(TextView) findViewById(R.id.ffbbalance2);
		ffbBalance3Text=(TextView) findViewById(R.id.ffbbalance3);
		
		ffbFullMoneyLayout=(LinearLayout) findViewById(R.id.ffbfullmoneylayout);
		
		ffbFullMoneyButton=(Button) findViewById(R.id.ffbfullmoneybutton);
		ffbFullMoneyButton.setOnClickListener(new FfbButtonClickListener(this));
		
		
		checkCodeLayout=(LinearLayout) findViewById(R.id.checkcodelayout);
		
		ffbAmountEdit=(EditText) findViewById(R.id.amount_ffb);
		
		// Defaults to the check function, so the first balance reply from onCreate fills
		// ffbBalance3Text.
		currentType=ffbCheckType;
		
		accountEdit = (EditText) findViewById(R.id.accountFuFeiBao);

		
		dateStartButton = (Button) rootView
				.findViewById(R.id.dateStartButtonFuFeiBao);
		dateStartButton
				.setOnClickListener(new StartDateClickListener(this));
		dateEndButton = (Button) rootView
				.findViewById(R.id.dateEndButtonFuFeiBao);
		dateEndButton.setOnClickListener(new EndDateClickListener(this));
		
		// The two date buttons are set to one month ago and to today.
		Calendar c = Calendar.getInstance();
		 year = c.get(Calendar.YEAR);
		 month = c.get(Calendar.MONTH);
		 day = c.get(Calendar.DAY_OF_MONTH);
		 currentMonth=month+1;
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
		 
		  try {
		        // Re-parses today's date so c holds that day at midnight. On a ParseException the
		        // trace is printed and c keeps the current time, which still yields the same day.
		        c.setTime(sdf.parse(year+"-"+currentMonth + "-" + day));
		  } catch (ParseException e) {
		        e.printStackTrace();
		  } 
		  // Calendar clamps the day when the earlier month is shorter, so day 31 after a 30-day
		  // month becomes day 30, and January rolls back to December of the previous year.
		  c.add(Calendar.MONTH, -1);// 日期月份减1
		  int yearNew=c.get(Calendar.YEAR);
		  int monthNew=c.get(Calendar.MONTH)+1;
		  int dayForEnd=c.get(Calendar.DAY_OF_MONTH);
		  // monthNew is already made 1-based above, so both buttons pass 1-based months to
		  // formatMonthDay.
		  dateStartButton.setText(yearNew+"-"+formatMonthDay(monthNew, dayForEnd));
		  dateEndButton.setText(year+"-"+formatMonthDay(currentMonth, day));
		
		//验证码输入框
		checkCodeEdit = (EditText) findViewById(R.id.checkCodeEditTextFuFeiBao);
		
		//获得验证码图片并设置点击事件
		verifyImage = (ImageView) findViewById(R.id.verifyImageFuFeiBao);
		// Shows a loading placeholder until refreshVerifyImage replaces it.
		verifyImage.setImageBitmap(BitmapFactory.decodeResource( getResources(),
				R.drawable.valicode_loading));
		verifyImage.setOnClickListener(new VerifyImageClickListener(this));
		
		//查询按钮的响应事件
		queryButton = (Button) findViewById(R.id.queryButtonFuFeiBao);
		queryButton.setOnClickListener(new  QueryClickListener(this));
		
		//初始化余额请求
		initBalanceRequest();
		
		//查询付费宝的余额
		queryBalance(balanceRequest, "", "正在查询付费宝余额", this);


		// Set last, so that onResume, which runs right after onCreate, skips its verify-image
		// refresh branch.
		initialized = true;
	}
	
	
	/**
	 * Field initializers run when the object is built, before onCreate, so this default is already
	 * in place when onCreate sets it to true.
	 */
	private boolean initialized = false;
	
	/**
	 * Receives message 1 right after the recharge request is sent in onActivityResult.
	 */
	private Handler uiHandler = new UiHandler(this);
	
	/**
	 * 隐藏验证码输入框的软键盘
	 */
	static void hideSoftInput(FuFeiBaoAccountQueryActivity activity) {
		// Uses the window token of the check-code field, so the keyboard is closed for the window
		// that field belongs to.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.checkCodeEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkCodeEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkCodeEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkCodeEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkCodeEdit.getWindowToken(), 0);
	}
	
	/**
	 * 把月、日格式化为两位的 MM-dd
	 * @param month
	 * @param day
	 * @return
	 */
	private static String formatMonthDay(int month,int day){
		// Pads any one-digit value with a leading zero, for example month 3 and day 7 give "03-07"
		// while 12 and 25 give "12-25". It expects a 1-based month.
		String monthString;
		String dayString;
		if((String.valueOf(month)).length()==1){
			monthString="0"+month;
		}else{
			monthString=month+"";	
		}
		if((String.valueOf(day)).length()==1){
			dayString="0"+day;
		}else{
		 dayString=day+"";
		}
		return monthString+"-"+dayString;
	}
	
	/**
	 * 处理付费宝充值结果
	 */
	static void handleRechargeResponse(FuFeiBaoAccountQueryActivity activity) {
		// Does nothing unless the stored reply is a recharge response, so a null or timeout result
		// leaves the screen unchanged here.
		if (activity.baseResponse instanceof FfbRechargeResponse) {
			activity.ffbPayResponse = (FfbRechargeResponse) activity.baseResponse;
			// Uses the amount, tradeNo and orderNo saved from the earlier payment reply. If those
			// fields were never set, the bundle carries nulls.
			if (AppConfig.successCode.equals(activity.ffbPayResponse.getResultCode())) {
				activity.payBundle = new Bundle();
				activity.payBundle.putString("unitName", "付费通");
				activity.payBundle.putString("amount", activity.amount);
				activity.payBundle.putString("payMode", "2");
				activity.payBundle.putString("accountNo", "");
				activity.payBundle.putString("ssn", activity.tradeNo);
				activity.payBundle.putString("orderNO", activity.orderNo);
				
				// The dialog is built on AppConfig.context instead of this activity, and its OK
				// button is handled by RechargeSuccessListener, which receives both the activity
				// and the dialog.
				Dialog dialog = new Dialog(AppConfig.context,android.R.style.Theme_Translucent_NoTitleBar);
		    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	dialog.setContentView(R.layout.dialog_ok);
		    	((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.recharge_success);
				((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new RechargeSuccessListener(activity,dialog));
		    	dialog.show();
			} else {
				ToastUtil.showToast(activity.ffbPayResponse.getResultMessage(), AppConfig.context);
			}
		}
	}
	
	
	/**
	 * 初始化付费宝余额查询请求
	 */
	final void initBalanceRequest(){
		// Creates a new request on each call, so a retry starts from a fresh object with the
		// current session user id.
		balanceRequest= new  FfbBalanceRequest();
		balanceRequest.setUserId(AppConfig.sessionInfo.getUserId());
		balanceRequest.setChannel("examplesoft");
	}
	
	/**
	 * 清除焦点
	 */
	private void clearAllFocus(){
		// Clears focus from all ten input fields and is called on both pause and resume, so no
		// field comes back focused.
		accountEdit.clearFocus();
		ffbAmountEdit.clearFocus();
		ffbPwdEdit.clearFocus();
		toAccountEdit.clearFocus();
		toAccountAffirmEdit.clearFocus();
		toAccountAmountEdit.clearFocus();
		oldPwdEdit.clearFocus();
		newPwdEdit.clearFocus();
		newPwdAffirmEdit.clearFocus();
		checkCodeEdit.clearFocus();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		clearAllFocus();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		clearAllFocus();
		
		// Reloads the account number from the session on every resume. An empty value leaves
		// whatever text the field already holds.
		if(AppConfig.sessionInfo!=null){
			accountNo=AppConfig.sessionInfo.getAccountNo();
			if(!TextUtils.isEmpty(accountNo)){
				accountEdit.setText(accountNo);
			}
		}
		// Looks up a local title view on each resume. The titleText field is left unassigned.
		TextView titleText = (TextView)this.findViewById(R.id.text);
		titleText.setText(R.string.payByFuFeiBao);
		// 返回主界面按钮
		homeButton =  (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new HomeClickListener(this, (byte) 0));
		
		backButton = (Button) findViewById(R.id.backbutton);
		// This screen is a top-level entry, so only the home button stays visible.
		backButton.setVisibility(View.GONE);

		if(!initialized){
			refreshVerifyImage(verifyImage);
			initialized=false;
		}
		
		// Empties the check code on every resume, so an old entry is never sent again.
		checkCodeEdit.setText("");
		
	}
	
	/**
	 * 响应返回事件
	 */
	@Override
	public final void onResponse(BaseResponse baseResponse) {
		// The verify image is refreshed for every reply, including null and timeout, before the
		// type-based branches run.
		super.onResponse(baseResponse);
		refreshVerifyImage(verifyImage);
		if (baseResponse == null) {
			ToastUtil.showToast(getString(R.string.checkout), AppConfig.context);
		} else if (baseResponse instanceof AccountSearchResponse) {
			AccountSearchResponse response = (AccountSearchResponse) baseResponse;
			
			resultCode = response.getResultCode();
			resultMessage = response.getResultMessage();
			// With an empty code the message is used as a key into errorMessages and also copied
			// into resultCode. For example, code "" with message "E1" displays
			// errorMessages.get("E1") and compares "E1" against the success code.
			if (TextUtils.isEmpty(resultCode)) {
				resultMessageDisplay = AppConfig.errorMessages.get(resultMessage);
				resultCode = resultMessage;
			}else{
				resultMessageDisplay = resultMessage.trim();
			}
			if (AppConfig.successCode.equals(resultCode)) {
				// A successful query with no accounts stays on this screen. Otherwise the whole
				// response is passed to the result screen, and CLEAR_TOP is set.
				if (response.getAccountList().isEmpty()) {
					ToastUtil.showToast(getString(R.string.noresult), AppConfig.context);
					checkCodeEdit.setText("");
				} else {
					Intent intent = new Intent(FuFeiBaoAccountQueryActivity.this,
							FuFeiBaoAccountQueryResultActivity.class);
					intent.putExtra("AccountSearchResponse", response);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}else{
				ToastUtil.showToast(resultMessageDisplay, AppConfig.context);
				checkCodeEdit.setText("");
			}
			
		} else if(baseResponse instanceof FfbBalanceResponse){//余额查询的结果

			balanceResponse= (FfbBalanceResponse) baseResponse;

			resultCode=balanceResponse.getResultCode();
			resultMessage=balanceResponse.getResultMessage();
			if (TextUtils.isEmpty(resultCode)) {
				resultMessageDisplay = AppConfig.errorMessages.get(resultMessage);
				resultCode = resultMessage;
			}else{
				resultMessageDisplay = resultMessage.trim();
			}
			
			if (AppConfig.successCode.equals(resultCode)) {

				// If currentType matches none of the three tags, the balance is received but no
				// text is updated.
				if(ffbFullMoneyType.equals(currentType)){
					ffbBalance1Text.setText(balanceResponse.getBalance());
				}
				else if(ffbTransType.equals(currentType)){
					ffbBalance2Text.setText(balanceResponse.getBalance());
					
				}else if(ffbCheckType.equals(currentType)){
					ffbBalance3Text.setText(balanceResponse.getBalance());
				}
				
				
			}else{
				
				// A failed balance fetch shows a confirm dialog with the name-change row hidden,
				// and its OK button is handled by BalanceRetryListener.
				Dialog dialog = new Dialog(AppConfig.context,android.R.style.Theme_Translucent_NoTitleBar);
		    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	dialog.setContentView(R.layout.bill_dialog);
		    	LinearLayout changeNameLayout=(LinearLayout) dialog.findViewById(R.id.dialog_changenameLayout);
		    	changeNameLayout.setVisibility(View.GONE);
		    	((TextView) dialog.findViewById(R.id.dialog_message)).setText("付费宝余额获取失败，是否重试");
				Button ok=((Button) dialog.findViewById(R.id.ok));
				
				ok.setOnClickListener(new BalanceRetryListener(this,dialog));
		    	dialog.show();
				
			
			}
			
		}else if(baseResponse instanceof FfbTransferResponse){
			
			transferResponse= (FfbTransferResponse) baseResponse;
			// The check code is cleared on every transfer reply, success or not.
			checkCodeEdit.setText("");
			resultCode=transferResponse.getResultCode();
			resultMessage=transferResponse.getResultMessage();
			if (TextUtils.isEmpty(resultCode)) {
				resultMessageDisplay = AppConfig.errorMessages.get(resultMessage);
				resultCode = resultMessage;
			}else{
				resultMessageDisplay = resultMessage.trim();
			}
			if (AppConfig.successCode.equals(resultCode)) {
				
				Dialog dialog = new Dialog(AppConfig.context,android.R.style.Theme_Translucent_NoTitleBar);
		    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	dialog.setContentView(R.layout.dialog_ok);
		    	
		    	// Shows the server message when present and otherwise falls back to the
		    	// errorMessages entry for that message.
		    	if(!TextUtils.isEmpty(resultMessage)){
		    		((TextView) dialog.findViewById(R.id.dialog_message)).setText(resultMessage);
		    	}else{
		    		((TextView) dialog.findViewById(R.id.dialog_message)).setText(AppConfig.errorMessages.get(resultMessage));
		    	}
				((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
				
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new BalanceOkListener(this,dialog));
		    	dialog.show();
				
			}else{
				
				// resultCode can only be empty here when the message was also empty, because an
				// empty code was replaced by the message above.
				if(TextUtils.isEmpty(resultCode)){
					ToastUtil.showToast((AppConfig.errorMessages.get(resultMessage)), AppConfig.context);
				}else{
					
					if(TextUtils.isEmpty(resultMessage)){
						ToastUtil.showToast((AppConfig.errorMessages.get(resultCode)), AppConfig.context);
					}else{
						ToastUtil.showToast(resultMessage, AppConfig.context);
					}
				}
			}
			
		} else if (baseResponse instanceof PayResponse){
			
			// Unlike the other branches, an empty result code is not remapped here, so it goes
			// straight to the failure path.
			payResponse = (PayResponse) baseResponse;
			
			resultCode = payResponse.getResultCode();
			resultMessage = payResponse.getResultMessage();
			if (AppConfig.successCode.equals(resultCode)) {
				payCode = payResponse.getPayInfo().getPayCode();
				payMessage = payResponse.getPayInfo().getPayMessage();
				
				// Only pay code "0000" continues. The trade and order numbers are kept in fields
				// because the recharge request in onActivityResult needs them.
				if ("0000".equals(payCode)) {
					tradeNo = payResponse.getPayInfo().getTradeNo();
					orderNo=payResponse.getPayInfo().getOrderNo();
					
					Intent i = new Intent();
					i.putExtra("tradeNo", tradeNo);
					i.putExtra("payType", 9);
					i.setClass(this, DallanexActivity.class);
				    // Request code 101 is the only case onActivityResult handles, and payType 9 is
				    // passed as the extra the external screen receives.
				    this.startActivityForResult(i, 101);
					
				} else {
					ToastUtil.showToast(payMessage, AppConfig.context);
				}
			}else{
				
				if(TextUtils.isEmpty(resultCode)){
					ToastUtil.showToast((AppConfig.errorMessages.get(resultMessage)), this);
				}else{
					
					ToastUtil.showToast(resultMessage, AppConfig.context);
				}
			}
			
		}else if(baseResponse instanceof TimeoutResponse){
			// A timeout shows a toast and clears the check code so a fresh code is needed.
			ToastUtil.showToast(getString(R.string.timeout), AppConfig.context);
			checkCodeEdit.setText("");
		}else if(baseResponse instanceof FfbChangePwdResponse){
			
			changePwdResponse= (FfbChangePwdResponse) baseResponse;
			
			resultCode=changePwdResponse.getResultCode();
			resultMessage=changePwdResponse.getResultMessage();
			// A failed change with an empty code shows the errorMessages entry keyed by the
			// message. Otherwise the server message is shown directly.
			if (AppConfig.successCode.equals(resultCode)) {
				
				//密码修改成功
				Dialog dialog = new Dialog(AppConfig.context,android.R.style.Theme_Translucent_NoTitleBar);
		    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    	dialog.setContentView(R.layout.dialog_ok);
		    	
		    	((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.change_success);
		    	
				((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
				
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new ChangePwdOkListener(this,dialog));
		    	dialog.show();
					
				
			}else{
				if(TextUtils.isEmpty(resultCode)){
					ToastUtil.showToast((AppConfig.errorMessages.get(resultMessage)), AppConfig.context);
				}else{
					
					ToastUtil.showToast(resultMessage, AppConfig.context);
				}
			}
			
		}
		
	
	}
	
	
	@Override
	   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		   
		   super.onActivityResult(requestCode, resultCode, data);
		   
		   // Only the payment screen's result is handled, and only with result code 88888, which
		   // requires a non-null data intent carrying umpResultCode.
		   switch (requestCode) {
		   case 101:
			   
			    if (resultCode == 88888) {
			    	
					String umpResultCode =data.getStringExtra("umpResultCode");
					
					// "0" means the payment succeeded, so the recharge is sent. "1" shows a
					// failure dialog, and any other value does nothing.
					if("0".equals(umpResultCode)){
						
						progressDialog = ToastUtil.createProgressDialog("","正在充值...请稍后");
						progressDialog.show();
						
						
						// Built from the stored amount, the session account and user, payMode "2"
						// (the same mode put in payBundle), and the tradeNo and orderNo saved from
						// the payment reply.
						ffbRechargeRequest= new  FfbRechargeRequest();
						ffbRechargeRequest.setAmount(amount);
						ffbRechargeRequest.setAccountNo(AppConfig.sessionInfo.getAccountNo());
						ffbRechargeRequest.setUserId(AppConfig.sessionInfo.getUserId());
						ffbRechargeRequest.setPayMode("2");
						ffbRechargeRequest.setOrderNo(orderNo);
						ffbRechargeRequest.setTradeNo(tradeNo);
						ffbRechargeRequest.setChannel("examplesoft");

						// sendRequest's return value is stored so handleRechargeResponse can read
						// it, and the message to uiHandler is sent only after that assignment.
						baseResponse=NetworkManager.getInstance().sendRequest(ffbRechargeRequest, this);

						uiHandler.sendEmptyMessage(1);
						
					}else if("1".equals(umpResultCode)){
						
						
						// The failure dialog uses AppConfig.context, and its OK button is handled
						// by RechargeFailListener.
						Dialog dialog = new Dialog(AppConfig.context,android.R.style.Theme_Translucent_NoTitleBar);
				    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				    	dialog.setContentView(R.layout.dialog_ok);
				    	
				    	((TextView) dialog.findViewById(R.id.dialog_message)).setText("充值失败");
				    	
						((Button) dialog.findViewById(R.id.ok)).setText("确定");
						
						((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new RechargeFailListener(this,dialog));
				    	dialog.show();
						
						
					}
		    	} 
			    
			    break;
			   
		   
		   }
		   
		   
	    } 
	
	
	
}
