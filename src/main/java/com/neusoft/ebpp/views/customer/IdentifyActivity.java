/*
 * Runs the identity verification screen. onCreate fills the form from the session UserInfo in
 * AppConfig.SessionInfo. Listener classes that hold this activity read the fields and call the
 * static helpers. submitIdentify sends an IdentifyRequest built from the activity's string fields,
 * and the reply arrives in onResponse. A successful verification starts a second round trip, a
 * UserInfoRequest; its UserInfo reply replaces the session and opens a confirmation dialog, so
 * onResponse handles both reply types in turn.
 */
package com.neusoft.ebpp.views.customer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.network.BaseResponse;
import com.neusoft.ebpp.network.TimeoutResponse;
import com.neusoft.ebpp.network.UserInfo;
import com.neusoft.ebpp.network.UserInfoRequest;
import com.neusoft.ebpp.network.customer.IdentifyRequest;
import com.neusoft.ebpp.network.customer.IdentifyResponse;
import com.neusoft.ebpp.utils.DataHelper;

public class IdentifyActivity extends BaseActivity {
	private EBPPApplication app;
	private Button applyButton;
	Button sendButton;
	private Button backButton;
	private Button homeButton;
	private Spinner cardFormSpinner;
	EditText realNameField;
	EditText phoneField;
	EditText messageCodeField;
	EditText emailField;
	EditText cardNumberField;
	private View rootView;
	private TextView identifyMessage;
	private TextView titleText;
	private TextView userLabel;
	private UserInfo customerInfo;
	String cardFormValue;
	String idTypeValue;
	String emailValue;
	String phoneValue;
	String userIdValue;
	String addressValue;
	String nameValue;
	String cardNoValue;
	/**
	 * Eight card-form codes, in the same two-character form that onCreate parses from the
	 * session's card form.
	 */
	String[] cardFormCodes = {"01","02","03","04","05","06","07","08"};
	private IdentifyResponse identifyResult;
	private String userCode;
	private String displayMessage;
	private String resultCode;
	String pendingCode;
	int cardFormIndex;
	String cardNumberValue;
	boolean submitting=false;
	DataHelper helper = new DataHelper();

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, or the window
        // throws, so this comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        rootView=LayoutInflater.from(AppConfig.currentActivity).inflate(R.layout.identify, null);
        setContentView(rootView);
        app=(EBPPApplication)getApplication();
        app.addActivity(this);
        
        identifyMessage = (TextView)findViewById(R.id.identifyMsg);
        userLabel = (TextView)findViewById(R.id.userText);
        homeButton = (Button) findViewById(R.id.homebutton);
        titleText = (TextView) findViewById(R.id.text);
        backButton = (Button) findViewById(R.id.backbutton);
        realNameField = (EditText) findViewById(R.id.realname);
        phoneField = (EditText) findViewById(R.id.phoneno);
        messageCodeField = (EditText) findViewById(R.id.messagecode);
        emailField = (EditText) findViewById(R.id.Email);
        cardNumberField = (EditText) findViewById(R.id.cardno);
        cardFormSpinner = (Spinner) findViewById(R.id.cardform);
        sendButton = (Button) findViewById(R.id.send);
        applyButton = (Button) findViewById(R.id.applybutton);
        
        //首页按钮监听
        homeButton.setOnClickListener(new IdentifyHomeListener(this));
        //卡类型数据源
        ArrayAdapter<CharSequence> cardAdapter = ArrayAdapter.createFromResource(this, R.array.cardform_array, R.layout.spinner_text);
        cardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cardFormSpinner.setAdapter(cardAdapter);
        //下拉框选择监听
        cardFormSpinner.setOnItemSelectedListener(new IdentifyCardFormListener(this));
        //发送监听
        sendButton.setOnClickListener(new IdentifySendListener(this));
        //申请验证监听
        applyButton.setOnClickListener(new IdentifyApplyListener(this));
        
    	//显示信息
    	userLabel.setText(AppConfig.currentUserName);
    	//隐藏返回按钮
    	backButton.setVisibility(View.GONE);
    	titleText.setText(R.string.identify_title);
    	// Every field filled below reads from this object, so a null session makes onCreate fail
    	// with a NullPointerException.
    	customerInfo = AppConfig.SessionInfo;
    	//显示信息
    	identifyMessage.setText(getString(R.string.word_two));
    	//用户名
    	realNameField.setText(customerInfo.getRealName());
    	//电话号码
    	phoneField.setText(customerInfo.getPhoneNo());
    	//电子邮箱
    	emailField.setText(customerInfo.getEmail());
    	cardNumberField.setText(customerInfo.getCardNo());
    	// Only a non-empty card form moves the spinner. The first character is dropped, and the
    	// rest is read as a number minus one to give the position, e.g. "03" becomes "3", then 3,
    	// then position 2. Otherwise the spinner keeps its first item.
    	if(!TextUtils.isEmpty(customerInfo.getCardForm())){
    		cardFormSpinner.setSelection(Integer.parseInt(customerInfo.getCardForm().substring(1))-1);
    	}
    }
	
    @Override
    protected void onResume() {
    	super.onResume();
    	// Focus is cleared on both resume and pause, so no field is left focused across leaving
    	// and returning to the screen.
    	clearInputFocus();
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	clearInputFocus();
    }

	//隐藏所有输入框的软键盘
	static void hideSoftInput(IdentifyActivity activity) {
		// Each of the five input fields' window tokens is passed in turn, so the keyboard closes
		// whichever field opened it; static so listener classes can call it with the activity.
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(activity.realNameField.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(activity.phoneField.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(activity.messageCodeField.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(activity.emailField.getWindowToken(), 0);
		inputManager.hideSoftInputFromWindow(activity.cardNumberField.getWindowToken(), 0);
	}

	//提交认证请求
	static void submitIdentify(IdentifyActivity activity) {
		// Reads the activity's value fields as they stand; nothing here reads the EditTexts, so
		// the caller must have set nameValue, phoneValue and the rest first. The request carries a
		// fixed version tag, and the activity is passed to sendRequest, whose reply this class
		// handles in onResponse.
		IdentifyRequest request = new IdentifyRequest();
		request.setRealName(activity.nameValue);
		request.setPhoneNo(activity.phoneValue);
		request.setEmail(activity.emailValue);
		request.setCardNo(activity.cardNoValue);
		request.setCardForm(activity.cardFormValue);
		request.setPendingCode(activity.pendingCode);
		request.setIdType(activity.idTypeValue);
		request.setAddress(activity.addressValue);
		request.setUserId(activity.userIdValue);
		request.setVersion("neusoft");
		activity.sendRequest(request, null, activity.getString(R.string.identify_wait), activity);
	}

	/**
	 * Each reply goes through the base class first; its concrete type then picks the step.
	 * IdentifyResponse is the verification result, UserInfo the follow-up profile refresh, and
	 * null or TimeoutResponse end in a toast. Any other type is ignored here.
	 */
	@Override    
	public final void onResponse(BaseResponse result) {
	  	super.onResponse(result);
	  	if (result==null) {
			ToastUtil.show(getString(R.string.checkout), AppConfig.currentActivity);    	
	  	}
	  	else if (result instanceof IdentifyResponse) {
	  		identifyResult = (IdentifyResponse)result;
	  		resultCode = identifyResult.getCode();
        	userCode = identifyResult.getMessage();
        	// An empty code means the message carries the status. The message is looked up in
        	// AppConfig.errorMessages for display and is also reused as the code, so a message
        	// equal to successCode still counts as success. When a code is present, the trimmed
        	// message is shown instead.
        	if(TextUtils.isEmpty(resultCode)){
        		displayMessage = AppConfig.errorMessages.get(userCode);
        		resultCode = userCode;
        	}else{
        		displayMessage = userCode.trim();
        	}
        	if(AppConfig.successCode.equals(resultCode)){
        		// The state switches to updating before the profile refresh is sent; its UserInfo
        		// reply is handled by the branch further down.
        		AppConfig.currentState = AppConfig.stateUpdating;
        		UserInfoRequest request1 = new UserInfoRequest();
        		//这里存储的是用户的ID，所以要用用户ID取查询用户信息
        		request1.setUserId(userIdValue);
        		request1.setVersion("neusoft");
        		sendRequest(request1,"", "正在更新用户常用信息", IdentifyActivity.this);

        	}else{							
				ToastUtil.show(displayMessage, AppConfig.currentActivity);
			}
	  	}
	  	else if(result instanceof UserInfo) { 
	  		// Later screens that read AppConfig.SessionInfo now see the refreshed profile. The
	  		// dialog's OK listener receives both this activity and the dialog.
	  		AppConfig.SessionInfo=(UserInfo)result;
    		//这里显示更新成功的弹出界面
    		Dialog dialog = new Dialog(AppConfig.currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
    		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    		dialog.setContentView(R.layout.dialog_ok);
    		TextView boxText = (TextView)dialog.findViewById(R.id.dialog_message);
    		boxText.setText(getString(R.string.identify_success));
    		Button okButton = (Button)dialog.findViewById(R.id.ok);
    		okButton.setText("确定");
    		
    		okButton.setOnClickListener(new IdentifySuccessListener(this,dialog));
    		dialog.show();

	    }else if (result instanceof TimeoutResponse) {
	       	ToastUtil.show(getString(R.string.timeout), AppConfig.currentActivity);
	    }
	}

	/**
	 * Called from both onResume and onPause.
	 */
	private void clearInputFocus() {
		realNameField.clearFocus();
		phoneField.clearFocus();
		messageCodeField.clearFocus();
		emailField.clearFocus();
		cardNumberField.clearFocus();
	}
	
}
