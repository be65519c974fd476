/*
 * Runs the registration form. onCreate wires the captcha image, the terms link, the back button
 * and the agreement button to listener classes that hold this activity, and restricts the phone
 * field to digits. submitRegister sends a RegisterRequest built from the activity's string fields.
 * On success, onResponse records an analytics event, stores the new user in AppConfig and fetches
 * the profile with a second, blocking request. On failure or timeout it shows a toast and loads a
 * fresh captcha. BACK returns to LoginActivity.
 */
package com.neusoft.ebpp.views.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.network.BaseResponse;
import com.neusoft.ebpp.network.NetworkManager;
import com.neusoft.ebpp.network.TimeoutResponse;
import com.neusoft.ebpp.network.UserInfo;
import com.neusoft.ebpp.network.UserInfoRequest;
import com.neusoft.ebpp.network.customer.RegisterRequest;
import com.neusoft.ebpp.network.customer.RegisterResponse;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity{
	private EBPPApplication app;
	private Button backButton=null;
	private Button homeButton;
	private Button agreementButton=null;
	private TextView userDealLink;
	ImageView captchaImage;
	EditText loginNameField=null;
	EditText realNameField=null;
	EditText passwordField=null;
	EditText repeatPasswordField=null;
	EditText captchaField=null;
	EditText emailField=null;
	EditText cellphoneField=null;
	private View rootView;
	private TextView titleText;
	String loginName;
	String realName;
	String password;
	String email;
	String cellphone;
	String userId;
	private String resultCode;
	private String resultMessage;
	private String displayMessage;
	boolean submitting=false;
	Button submitButton=null;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        rootView=LayoutInflater.from(AppConfig.currentActivity).inflate(R.layout.register, null);
        setContentView(rootView);
        app=(EBPPApplication)getApplication();
        app.addActivity(this);
        
        captchaImage = (ImageView)findViewById(R.id.registerVerifyImage);
        userDealLink=(TextView)findViewById(R.id.userdeal);       
        backButton = (Button)findViewById(R.id.backbutton);
        homeButton = (Button)findViewById(R.id.homebutton);
        loginNameField = (EditText)findViewById(R.id.loginName);
        realNameField = (EditText)findViewById(R.id.realName);
        passwordField = (EditText)findViewById(R.id.registerPassword);
        repeatPasswordField = (EditText)findViewById(R.id.repassWord);
        captchaField = (EditText)findViewById(R.id.registerVerifyCode);
        emailField = (EditText)findViewById(R.id.email);
        cellphoneField = (EditText)findViewById(R.id.cellphone);
        titleText = (TextView) findViewById(R.id.text);
        
        agreementButton=(Button)findViewById(R.id.agreementButton);
        submitButton=(Button)findViewById(R.id.submit);
        
        //更新验证码
        captchaImage.setOnClickListener(new RegisterCaptchaClickListener(this));
        
        //用户条款监听
        userDealLink.setOnClickListener(new UserDealClickListener(this));
        
        //后退按钮监听
        backButton.setOnClickListener(new RegisterBackListener(this));
        
        //设置手机只能输入数字
        cellphoneField.setInputType(InputType.TYPE_CLASS_NUMBER);

        //条款确认监听
        agreementButton.setOnClickListener(new AgreementClickListener(this));
        }

    //提交注册请求
    static void submitRegister(RegisterActivity activity) {
    	// Reads userId, password, email and the other value fields as set on the activity; the
    	// EditTexts are not read here, so they must be filled first. Unlike the verification
    	// request, no version tag is set on this request.
    	RegisterRequest request = new RegisterRequest();
    	request.setUserId(activity.userId);
    	request.setPassword(activity.password);
    	request.setEmail(activity.email);
    	request.setRealName(activity.realName);
    	request.setCellphone(activity.cellphone);
    	request.setLoginName(activity.loginName);
    	activity.sendRequest(request, activity, activity.getString(R.string.register_wait));
    }
    
    /**
     * Each reply goes through the base class first. Null and TimeoutResponse are treated as
     * failures, and any type other than RegisterResponse and TimeoutResponse is ignored.
     */
    @Override    
	public final void onResponse(BaseResponse result) {
	  	super.onResponse(result);
	  	if (result==null) {
			ToastUtil.show(getString(R.string.checkout), RegisterActivity.this);   	
	  	}
	  	else if (result instanceof RegisterResponse) {
			RegisterResponse registerResponse = (RegisterResponse)result;
			resultCode = registerResponse.getCode();
			resultMessage = registerResponse.getMessage();
        	// An empty code means the message is both the errorMessages key and the code, so a
        	// message equal to successCode still counts as success. Otherwise the trimmed message
        	// is shown.
        	if(TextUtils.isEmpty(resultCode)){
        		displayMessage = AppConfig.errorMessages.get(resultMessage);
        		resultCode = resultMessage;
        	}else{
        		displayMessage = resultMessage.trim();
        	}
			if(AppConfig.successCode.equals(resultCode)){
				//统计用户注册次数
				MobclickAgent.onEvent(RegisterActivity.this, "registerNum");
				// AppConfig now names the user by userId rather than loginName, and the profile
				// request below uses the same ID.
				AppConfig.currentUserName=userId;
				AppConfig.currentEmail=email;
				//下面进行获取用户信息请求
				UserInfoRequest userInfoRequest = new UserInfoRequest();
				userInfoRequest.setUserId(userId);
				userInfoRequest.setVersion("neusoft");
				// This send blocks inside the response callback and returns the reply directly.
				// Null, UserInfo and TimeoutResponse each get their own toast; any other type
				// passes silently.
				BaseResponse resp = NetworkManager.getInstance().send(userInfoRequest, RegisterActivity.this);
                if(resp==null){
    				ToastUtil.show(getString(R.string.getuseritem_fail), RegisterActivity.this);
    			}
                else if(resp instanceof UserInfo){
    				// Stores the profile as the session info first, then copies its state into
    				// AppConfig.currentState.
    				AppConfig.currentState=(AppConfig.SessionInfo=(UserInfo)resp).getState();
    				ToastUtil.showSuccess(getString(R.string.register_success), RegisterActivity.this);
    			}
    			else if(resp instanceof TimeoutResponse){
    				ToastUtil.show(getString(R.string.timeout), RegisterActivity.this);
    			}
	        }
			else {
				ToastUtil.show(displayMessage, RegisterActivity.this);
				//输入验证码后，提交失败，可以重新输入验证码
				showCaptcha(captchaImage);
	    		captchaField.setText("");
			}
	  	}
		else if (result instanceof TimeoutResponse) {
	  		ToastUtil.show(getString(R.string.timeout), RegisterActivity.this);
			showCaptcha(captchaImage);
    		captchaField.setText("");
	  	}
	}
    
	/**
	 * resId1 styles the agreement button and resId2 the submit button; whether submit can be
	 * clicked follows state.
	 */
	public final void setSubmitState(boolean state,int resId1,int resId2){
		agreementButton.setBackgroundDrawable(getResources().getDrawable(resId1));
		submitButton.setBackgroundDrawable(getResources().getDrawable(resId2));
    	submitButton.setClickable(state);
	}
	

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// BACK opens LoginActivity and finishes this screen instead of simply popping it.
    		Intent intent = new Intent();
    		intent.setClass(RegisterActivity.this, LoginActivity.class);
    		startActivity(intent);
    		finish();
    	}
    	
    	// Handling BACK manually, so BACK returns true; other keys get the default handling.
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	titleText.setText(R.string.user_register);
    	homeButton.setVisibility(View.GONE);
    	// Every resume loads a new captcha, so the old code is cleared to match it.
    	showCaptcha(captchaImage);
		captchaField.setText("");
    }
}
