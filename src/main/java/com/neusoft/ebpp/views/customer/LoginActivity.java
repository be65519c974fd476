/*
 * Runs the login screen. onCreate wires listener classes, registers a receiver for the download
 * broadcast action, and restores a remembered user name and password from private preferences,
 * decrypting them with CipherUtil. Each onResume reloads the captcha on a LoginCaptchaThread and
 * clears the typed code. Worker threads report back through showMessage and LoginHandler.
 * startLogin shows a progress dialog before it launches LoginThread, and checkLoginStatus sends a
 * blocking version request and turns the reply into handler messages.
 */
package com.neusoft.ebpp.views.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.network.BaseResponse;
import com.neusoft.ebpp.network.LoginResponse;
import com.neusoft.ebpp.network.NetworkManager;
import com.neusoft.ebpp.network.TimeoutResponse;
import com.neusoft.ebpp.network.VersionRequest;
import com.neusoft.ebpp.utils.CipherUtil;

public class LoginActivity extends Activity {
	EBPPApplication app;
	private Button homeButton=null;
	private Button backButton=null;
	private Button loginButton=null;
	private Button registerButton=null;
	Button rememberButton=null;
	private View rootView;
	/**
	 * loginStatus, loginId and loginType are filled from the LoginResponse in checkLoginStatus.
	 */
	String loginStatus;
	String loginId;
	String loginType;
	Resources resources;
	Bitmap captchaBitmap;
	/**
	 * Shared with the IntentFilter in onCreate; only broadcasts carrying exactly this action reach
	 * downloadReceiver.
	 */
	String downloadAction="com.neusoft.ebpp.DOWMLOAD_ACTION";
	private DownloadReceiver downloadReceiver;
	ImageView captchaImage=null;
	EditText userNameField=null;
	EditText passwordField=null;
	EditText verifyCodeField=null;
	Dialog progressDialog;
	private TextView titleText;
	/**
	 * Used as the default for the stored isRemember flag, so it stays false when no preference was
	 * ever saved.
	 */
	boolean rememberLogin=false;
	private String prefsName="remember";
	String loginNotice;
	String loginVersion;
	String userName;
	String loginMobile;
	BaseResponse loginResponse;
	/**
	 * Created during construction, so it binds to the looper of the thread that builds the
	 * activity; showMessage and checkLoginStatus post to it from other threads.
	 */
	Handler handler = new LoginHandler(this);
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        rootView=LayoutInflater.from(AppConfig.currentActivity).inflate(R.layout.login, null);
        setContentView(rootView);
        app=(EBPPApplication)getApplication();
        app.addActivity(this);
        
        captchaImage = (ImageView)findViewById(R.id.loginVerifyImage);
        homeButton = (Button)findViewById(R.id.homebutton);
        backButton = (Button)findViewById(R.id.backbutton);
        userNameField = (EditText)findViewById(R.id.userName);
        passwordField = (EditText)findViewById(R.id.loginPassword);
        verifyCodeField = (EditText)findViewById(R.id.loginVerifycode);
        homeButton = (Button)findViewById(R.id.homebutton);
        rememberButton = (Button)findViewById(R.id.remenberButton);
        loginButton = (Button)findViewById(R.id.loginButton);
        registerButton = (Button)findViewById(R.id.registerButton);
        titleText = (TextView) findViewById(R.id.text);

        captchaImage.setOnClickListener(new LoginCaptchaClickListener(this));
        //后退按钮监听
        backButton.setOnClickListener(new LoginBackListener(this));
        //记住我按钮监听
        rememberButton.setOnClickListener(new RememberClickListener(this));
        //登陆按钮监听
        loginButton.setOnClickListener(new LoginClickListener(this));
        //注册按钮监听
        registerButton.setOnClickListener(new LoginRegisterListener(this));
        //下载安装状态广播接收器
        downloadReceiver=new DownloadReceiver(this);
        //intentFilter，表示广播过滤器，即那些广播接收器可以处理该广播
        IntentFilter intentFiliter = new IntentFilter();
        //增加广播过滤的action
        intentFiliter.addAction(downloadAction);
        // Registered here and unregistered in onDestroy; the two calls must stay paired, so the
        // receiver lives exactly as long as the activity.
        registerReceiver(downloadReceiver, intentFiliter);
        
        SharedPreferences mySharedPreferences = getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // This one stored flag decides both the check-box drawable and whether the two fields are
        // prefilled.
        rememberLogin = mySharedPreferences.getBoolean("isRemember", rememberLogin);
        if(rememberLogin){
        	rememberButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_in));
        	
        	String userNameTemp = mySharedPreferences.getString("username", "");
        	// saveCredentials stores both values encrypted under the same key bytes. A missing
        	// entry reads back as an empty string before it is decrypted.
        	userNameField.setText(CipherUtil.decrypt("com.neusoft.ebpp".getBytes(),userNameTemp));
        	String passwordTemp = mySharedPreferences.getString("password", "");
        	passwordField.setText(CipherUtil.decrypt("com.neusoft.ebpp".getBytes(),passwordTemp));
        }else{
        	rememberButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.check_out));
        }
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Guards against unregistering when onCreate never reached the receiver setup.
    	if(downloadReceiver!=null){
    		unregisterReceiver(downloadReceiver);
    	}
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// BACK finishes the screen and returns true to mark the key as handled; every other key
    	// falls through to the default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    	}       
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// A new captcha is fetched on every resume, which is why the code field is cleared further
    	// down.
    	loadCaptcha(captchaImage);
    	homeButton.setVisibility(View.GONE);
    	titleText.setText(R.string.user_login);
    	verifyCodeField.setText("");
    	
    }
    //加载验证码
    public final void loadCaptcha(ImageView captchaIamge) {
    	resources = getResources();
    	
    	// The view shows a loading image and is made unclickable, then it is handed to
    	// LoginCaptchaThread, which does the loading off the calling thread.
    	captchaIamge.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.valicode_loading));
    	captchaIamge.setClickable(false);
    	
    	new LoginCaptchaThread(this, captchaIamge).start();
    }
    
    /* 通知handler信息 */
    private void showMessage(String message) {
    	// what=1 marks a text message whose string travels in obj; LoginHandler decides how to
    	// show it.
    	Message msg = new Message();
    	msg.obj = message;
    	msg.what = 1;
    	handler.sendMessage(msg);
    }

    static void notifyMessage(LoginActivity activity, String message) {
    	// Static entry point so listener and thread classes that hold the activity can reach the
    	// private showMessage.
    	activity.showMessage(message);
    }

    //显示登录对话框并开始登录线程
    static void startLogin(LoginActivity activity) {
    	// The dialog is stored on the activity before the thread starts, so other code can reach
    	// it once this method returns.
    	activity.progressDialog = ToastUtil.createProgressDialog(activity, "正在登录");
    	activity.progressDialog.show();
    	new LoginThread(activity).start();
    }

    //检查版本状态
    protected final void checkLoginStatus() {
    	VersionRequest updateRequest = new VersionRequest();
    	String packName = null;
    	
    	try {
			// If the package lookup fails, the stack trace is printed, packName stays null, and
			// the request still goes out with a null version name.
			packName  = this.getPackageManager().
			getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
    	updateRequest.setVersionName(packName);
    	updateRequest.setVersion("neusoft");
    	
		// send returns the reply directly, so this call blocks until a reply or timeout comes
		// back; results reach the UI only through handler messages.
		loginResponse = NetworkManager.getInstance().send(updateRequest, this);
		//没有返回来信息或者超时
		if (loginResponse==null) {
			showMessage(getString(R.string.checkout));
		}
        else if (loginResponse instanceof TimeoutResponse) {
        	showMessage(getString(R.string.timeout));
        }else if (loginResponse instanceof LoginResponse) {
        	LoginResponse loginResult = (LoginResponse)loginResponse;
        	loginId = loginResult.getLoginId();
        	loginStatus = loginResult.getCode();
        	String versionStatus = loginResult.getVersionStatus();
        	loginType = loginResult.getLoginType();
        	// versionStatus only matters with a success code: "3" sends message 2, "1" sends 5,
        	// "2" sends 4, and any other value sends nothing. A non-success code also sends 2, so
        	// a failed check and status "3" follow the same handler path.
        	if (AppConfig.successCode.equals(loginStatus)) {
        		if ("3".equals(versionStatus))
        			handler.sendEmptyMessage(2);
        		else if ("1".equals(versionStatus)){
        			handler.sendEmptyMessage(5);
        		}else if ("2".equals(versionStatus)){
        			handler.sendEmptyMessage(4);
        		}
        		
        	}else{
        		handler.sendEmptyMessage(2);
        	}
        }
	}
    
    protected final void showUpdateDialog() {
	    // Both buttons get listener objects that hold this activity; the dialog is shown but not
	    // kept anywhere.
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setMessage("有新版本需要更新吗");
	    builder.setTitle("发现新版本");
	    builder.setPositiveButton("立即更新", new UpdateNowListener(this));
	    builder.setNegativeButton("稍后再说", new UpdateLaterListener(this));
	    builder.create().show();
    }
    
    public final void saveCredentials(String userName, String password, boolean isRemember) {
    	// All three values go through one editor and are saved with commit, which writes
    	// synchronously. The name and password are stored encrypted even when isRemember is false.
    	SharedPreferences.Editor mySharedPreferencesEditor = getSharedPreferences(prefsName, Activity.MODE_PRIVATE).edit();
		mySharedPreferencesEditor.putBoolean("isRemember", isRemember);
		mySharedPreferencesEditor.putString("username", CipherUtil.encrypt("com.neusoft.ebpp".getBytes(),userName));
		mySharedPreferencesEditor.putString("password", CipherUtil.encrypt("com.neusoft.ebpp".getBytes(),password));
		mySharedPreferencesEditor.commit();
    }
    
}
