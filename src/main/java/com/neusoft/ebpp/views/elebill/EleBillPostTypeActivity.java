/*
 * Lets the user choose phone and/or email delivery for electronic bills on one contract and
 * submits the application. onCreate fills the branch, contract and user fields either from plain
 * bundle entries ("apply") or from a serialized ElectrAccountInfo ("query"), fills in phone and
 * email from AppConfig.userInfo, and attaches the click listeners. The static helpers receive the
 * activity and change its icons, input states and OK button. Server replies arrive in onResponse.
 * A StatusResponse with code "CU" makes it build and send an ApplyRequest from the stored fields,
 * and a successful ApplyResponse opens a confirmation dialog.
 */
package com.neusoft.ebpp.views.elebill;

import android.app.Dialog;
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
import com.neusoft.ebpp.model.ElectrAccountInfo;
import com.neusoft.ebpp.beans.BaseResponse;
import com.neusoft.ebpp.beans.TimeoutResponse;
import com.neusoft.ebpp.beans.elebill.ApplyRequest;
import com.neusoft.ebpp.beans.elebill.ApplyResponse;
import com.neusoft.ebpp.beans.elebill.QueryRequest;
import com.neusoft.ebpp.beans.elebill.StatusResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

/**
 * 选择电子账单种类的界面
 */
public class EleBillPostTypeActivity extends BaseActivity{

	private View rootView; 
	private EBPPApplication app;
	private Button homeButton;
	private Button backButton;
	Button okButton;
	Button phoneTypeButton;
	Button emailTypeButton;
	EditText phoneEdit;
	EditText emailEdit;
	EditText startTimeEdit;
	EditText endTimeEdit;
	/**
	 * Both flags start true and are passed as the `checked` argument of the update helpers, where
	 * false selects the check_in icon and editable inputs.
	 */
	Boolean phoneChecked = true;
	Boolean emailChecked = true;
	String phoneNumber;
	String emailAddress;
	String startTimeText;
	String endTimeText;
	String billBranchId;
	String unitFullName;
	String contractNo;
	/**
	 * Copied into every ApplyRequest as its pay mode.
	 */
	private String payModeDefault = "0"; // 电子账单消息默认0
	/**
	 * Read only in onCreate, where it decides whether phonePassword is taken from the bundle.
	 */
	private boolean hasPassword; 
	private String phonePassword;
	private String paperTypeCode;
	String cardNo;
	private String from;
	String userName;
	private String customerType;
	String userId;
	String appCode = "neusoft";
	/**
	 * Compared with billBranchId. phonePassword is sent only when the branch id equals this value.
	 */
	private final String bizTypeCode = "24";
	private ApplyRequest applyRequest;
	QueryRequest queryRequest;
	ApplyResponse applyResponse;
	private String sessionId;
	private String branchCode;
	private StatusResponse statusResponse;
	
	@Override
	protected void onPause() {
		super.onPause();
		// Focus is cleared on both pause and resume so that no field still holds focus when the
		// screen returns. The edit fields must already have been assigned by onCreate.
		clearInputFocus();
	}
	
	 @Override
	protected void onResume() {
		super.onResume();
		clearInputFocus();
	}

	/**
	 * <p>Description:清除四个输入框的焦点</p>
	 *  
	 */
	 private void clearInputFocus() {
			phoneEdit.clearFocus();
			emailEdit.clearFocus();
			startTimeEdit.clearFocus();
			endTimeEdit.clearFocus();
	}

	/**
	 * <p>Description:隐藏四个输入框的软键盘</p>
	 */
	static void hideSoftInput(EleBillPostTypeActivity activity) {
		// "input_method" is the string value of Context.INPUT_METHOD_SERVICE. Each call hides the
		// keyboard for one field's window token, using no extra flags.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
		imm.hideSoftInputFromWindow(activity.phoneEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.emailEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.startTimeEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.endTimeEdit.getWindowToken(), 0);
	}

	/**
	 * <p>Description:根据手机方式的勾选状态切换图标和手机号、接收时间输入框的可用状态</p>
	 */
	static void updatePhoneType(EleBillPostTypeActivity activity, Boolean checked) {
		// false shows check_in and makes the phone and time fields editable and clickable. true
		// shows check_out and disables all three.
		if (!checked) {
			activity.phoneTypeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.check_in));
			activity.startTimeEdit.setEnabled(true);
			activity.endTimeEdit.setEnabled(true);
			activity.startTimeEdit.setClickable(true);
			activity.endTimeEdit.setClickable(true);
			activity.phoneEdit.setEnabled(true);
			activity.phoneEdit.setClickable(true);
		} else {
			activity.phoneTypeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.check_out));
			activity.startTimeEdit.setEnabled(false);
			activity.endTimeEdit.setEnabled(false);
			activity.startTimeEdit.setClickable(false);
			activity.endTimeEdit.setClickable(false);
			activity.phoneEdit.setEnabled(false);
			activity.phoneEdit.setClickable(false);
		}
	}

	/**
	 * <p>Description:两种方式都未选时确定按钮不可用</p>
	 */
	static void updateOkButton(EleBillPostTypeActivity activity, Boolean phoneChecked, Boolean emailChecked) {
		// The button is disabled, with the btn_bg_click background, only when both arguments are
		// false. For example, phone=false and email=true enables it.
		if (!phoneChecked && !emailChecked) {
			activity.okButton.setBackgroundResource(R.drawable.btn_bg_click);
			activity.okButton.setEnabled(false);
		} else {
			activity.okButton.setBackgroundResource(R.drawable.btn_button);
			activity.okButton.setEnabled(true);
		}
	}

	/**
	 * <p>Description:根据邮件方式的勾选状态切换图标和邮箱输入框的可用状态</p>
	 */
	static void updateEmailType(EleBillPostTypeActivity activity, Boolean checked) {
		// Same rule as updatePhoneType, but it affects only the email field.
		if (!checked) {
			activity.emailTypeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.check_in));
			activity.emailEdit.setEnabled(true);
			activity.emailEdit.setClickable(true);
		} else {
			activity.emailTypeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.check_out));
			activity.emailEdit.setEnabled(false);
			activity.emailEdit.setClickable(false);
		}
	}

	/**
	 * <p>Description:创建查询电子账单申请状态的请求</p>
	 */
	static void createQueryRequest(EleBillPostTypeActivity activity) {
		// Each call replaces any earlier queryRequest. Its values come from the fields set in
		// onCreate, so it must run after onCreate.
		activity.queryRequest = new QueryRequest();
		activity.queryRequest.setBillBrhId(activity.billBranchId);
		activity.queryRequest.setContractNo(activity.contractNo);
		activity.queryRequest.setAppCode(activity.appCode);
	}
	 
	 @Override
	public final void onResponse(BaseResponse response) {
		 super.onResponse(response);
		 // A null response falls through to the generic checkout toast at the end.
		 if (response != null) {
			 if (response instanceof TimeoutResponse) { // 超时
				 ToastUtil.show(getString(R.string.timeout), AppConfig.context);
			 } else if (response instanceof ApplyResponse) { // 申请电子账单
				 applyResponse = (ApplyResponse)response;
				 String errorCode = applyResponse.getCode();
				 // The constant is on the left of equals, so a null code counts as failure and
				 // does not throw.
				 if (AppConfig.successCode.equals(errorCode)) { // “申请成功”回调
					 // The dialog is built on AppConfig.context, not on this activity. The OK
					 // listener receives both the activity and the dialog.
					 Dialog dialog = new Dialog(AppConfig.context, android.R.style.Theme_Translucent_NoTitleBar);
					 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					 dialog.setContentView(R.layout.dialog_ok);
					 ((TextView)dialog.findViewById(R.id.dialog_message)).setText(R.string.apply_success);
					 ((Button)dialog.findViewById(R.id.ok)).setText(R.string.iknow);
					 ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(
							 new PostTypeDialogOkListener(this, dialog));
					 dialog.show();
				 } else {
					 // On failure the toast text is looked up in AppConfig.errorMessages by the
					 // response code.
					 ToastUtil.show(AppConfig.errorMessages.get(applyResponse.getCode()), AppConfig.context);
				 }
			 } else if (response instanceof StatusResponse) { // 查询电子账单申请状态
				 statusResponse = (StatusResponse)response;
				 // Only status "CU" leads to an application. Every other status shows the
				 // already-applied toast. getStatus() must not be null here.
				 if ("CU".equals(statusResponse.getStatus().getCode())) { // “CU”：未办 
					 // The request takes the values held in the activity's fields at this moment,
					 // not the current text of the edit boxes.
					 applyRequest = new ApplyRequest();
					 applyRequest.setPayMode(payModeDefault); // 电子账单消息默认0
					 applyRequest.setUserName(userName);
					 applyRequest.setUserId(userId);
					 applyRequest.setMobile(phoneNumber);
					 applyRequest.setEmail(emailAddress);
					 applyRequest.setEndTime(endTimeText);
					 applyRequest.setStartTime(startTimeText);
					 applyRequest.setBillBrhId(billBranchId);
					 applyRequest.setSessionId(sessionId);
					 applyRequest.setBranchCode(branchCode);
					 applyRequest.setCustomerType(customerType);
					 applyRequest.setContractNo(contractNo);
					 // For example, billBranchId "24" adds the phone password. Any other branch
					 // leaves it unset.
					 if (bizTypeCode.equals(billBranchId)) {
						 applyRequest.setPhonePassword(phonePassword);
					 }
					 applyRequest.setPaperType(paperTypeCode);
					 applyRequest.setCardNo(cardNo);
					 applyRequest.setAppCode(appCode);
					 // This activity is passed as the last argument, next to a progress message.
					 sendRequest(
							applyRequest, "", "正在申请……请稍后", EleBillPostTypeActivity.this);
				 } else {
					 ToastUtil.show("对不起，此合同号已申请过", AppConfig.context);
				 }

			 }
		 } else { // 后台意外错误处理
			 ToastUtil.show(getString(R.string.checkout), AppConfig.context);
		 }

	 }
	 
	 /** Called when the activity is first created. */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题栏
         // Inflated through AppConfig.context with no parent view.
         rootView = LayoutInflater.from(AppConfig.context).inflate(R.layout.eleposttype, null);
         setContentView(rootView);
         app = (EBPPApplication)this.getApplication();
         app.addActivity(this);
         
         homeButton = (Button)findViewById(R.id.homebutton);
         backButton = (Button)findViewById(R.id.backbutton);
         okButton = (Button)findViewById(R.id.ok);
         phoneTypeButton = (Button)findViewById(R.id.phonetype);
     	 // Both delivery-type buttons start with the check_in icon.
     	 phoneTypeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_in));
         emailTypeButton = (Button)findViewById(R.id.emailtype); 
         emailTypeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_in));
         phoneEdit = (EditText)findViewById(R.id.phonenumber);
         emailEdit = (EditText)findViewById(R.id.email);
         startTimeEdit = (EditText)findViewById(R.id.starttime);
         endTimeEdit = (EditText)findViewById(R.id.endtime);
         // The intent must carry a "bundle" extra. Otherwise bundle.getString throws a
         // NullPointerException.
         Bundle bundle = getIntent().getBundleExtra("bundle");
         from = bundle.getString("from");
         if ("apply".equals(from)) {
             billBranchId = bundle.getString("billBrhId");
             unitFullName = bundle.getString("unitFullName");
             contractNo = bundle.getString("contractNo");
             userName = bundle.getString("user_Name");
             cardNo = bundle.getString("cardNo");
         	 hasPassword = bundle.getBoolean("hasPassword");
         	 if (hasPassword) {
         		 phonePassword = bundle.getString("phonePassword");
         	 }
         	 // Converts the incoming index to a zero-prefixed code. For example, "0" gives 0+1=1,
         	 // which becomes "01", and "2" becomes "03". An index of 9 or more gives three
         	 // characters, such as "010". A missing or non-numeric value throws
         	 // NumberFormatException.
         	 paperTypeCode = "0" + String.valueOf(Integer.parseInt(bundle.getString("paperType")) + 1);
         } else if ("query".equals(from)) {
        	 // On this path paperTypeCode and phonePassword stay null. If the serialized object is
        	 // absent, the branch and contract fields also stay null.
        	 ElectrAccountInfo electrAccountInfo = (ElectrAccountInfo)bundle.getSerializable("electrAccountVO");
        	 if (electrAccountInfo != null) {
        		 billBranchId = electrAccountInfo.getBillBrhId();
        		 unitFullName = electrAccountInfo.getUnitFullName();
        		 contractNo = electrAccountInfo.getContractNo();
        		 userName = AppConfig.userInfo.getUserName();
        		 cardNo = AppConfig.userInfo.getCardNo();
        	 }
         }
         // These are read whatever "from" is, so AppConfig.userInfo must be non-null.
         userId = AppConfig.userInfo.getUserId();
         phoneNumber = AppConfig.userInfo.getMobile();
         emailAddress = AppConfig.userInfo.getEmail();
         sessionId = AppConfig.sessionId;
         customerType = AppConfig.userInfo.getCustomerType();
         // Fills the time boxes with the defaults 8 and 20.
         startTimeEdit.setText("8");
         endTimeEdit.setText("20");
//         默认添加手机号和邮箱
         phoneEdit.setText(phoneNumber);
         emailEdit.setText(emailAddress);
         // Each listener receives this activity so it can reach the fields and the static helpers.
         homeButton.setOnClickListener(new PostTypeHomeClickListener(this));
         backButton.setOnClickListener(new PostTypeBackClickListener(this));
         okButton.setOnClickListener(new PostTypeSubmitClickListener(this));
         phoneTypeButton.setOnClickListener(new PostTypePhoneTypeClickListener(this));
         emailTypeButton.setOnClickListener(new PostTypeEmailTypeClickListener(this));
         TextView headTitle = (TextView)findViewById(R.id.text);
//       默认头标题为电子账单配置
         headTitle.setText(R.string.posttypeconfig);
         
     }
}
