/*
 * Takes a vehicle number and owner information, and reacts to the toll search reply. onCreate
 * binds the two lookup-mode buttons with their images, the two input fields, and the home and next
 * buttons, and it hides the on-screen back button. Replies arrive through handleResponse, which
 * opens VehicleTollsInfoActivity with the response when the return code is "00" and otherwise
 * shows a toast. Focus is cleared from both fields whenever the activity pauses or resumes.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.b.BaseResponse;
import com.neusoft.ebpp.b.TimeoutResponse;
import com.neusoft.ebpp.b.n.TollSearchRequest;
import com.neusoft.ebpp.b.n.TollSearchResponse;
import com.neusoft.ebpp.commons.b.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

/**
 * 车辆通行费查询，输入信息
 *
 */
public class QueryVehicleTollsActivity extends BaseActivity{
	private Button nextButton; //查询结果界面
	private Button backButton;
	private Button homeButton;
	private Button ownerAndCompanyButton;//车主姓名和公司按钮
	private Button companyNoButton;//公司代码按钮
	/**
	 * Check images for the two lookup modes, paired with ownerAndCompanyButton and
	 * companyNoButton.
	 */
	ImageView ownerAndCompanyImage;
	ImageView companyNoImage;
	
	TextView ownerInfoLabel;//车主信息，车主姓名和公司、公司代码
	EditText carNumEdit;
	EditText ownerInfoEdit;
	private TollSearchResponse tollSearchResponse;//车辆通行费查询返回信息
	
	ToastUtil dialog;
	TollSearchRequest queryRequest;//车辆通行费查询发送信息
	
	String ownerName;//车主姓名
	String companyNo;//公司代码
	
	private EBPPApplication app;
	
	/**
	 * 取消对输入框的获得焦点
	 */
	private void clearInputFocus() {
		carNumEdit.clearFocus();
		ownerInfoEdit.clearFocus();
	}
	
	/**
	 * 隐藏输入框的软键盘
	 */
	static void hideSoftInput(QueryVehicleTollsActivity activity) {
		// Closes the keyboard for each of the two input fields; flag 0 adds no extra conditions.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.carNumEdit.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(activity.ownerInfoEdit.getWindowToken(), 0);
	}
	
	/*
	 * 接收反馈信息 (non-Javadoc)
	 * @see com.neusoft.ebpp.commons.base.BaseActivity#handleResponse(com.neusoft.ebpp.b.BaseResponse)
	 */
	@Override
	public final void handleResponse(BaseResponse response) {
		super.handleResponse(response);
		// A null response shows the checkout string. A TimeoutResponse shows the timeout string.
		// Any other non-toll response type is ignored without a message.
		if(response != null){
			if (response instanceof TollSearchResponse) {
				tollSearchResponse = (TollSearchResponse)response;	
				// A null return code switches to a lookup: retMessage is used as a key into
				// AppConfig.errorMessages, and the mapped text is shown.
				if(tollSearchResponse.getRetCode() != null){
					// Only the exact string "00" opens the results screen, and the whole response
					// travels as a serializable extra.
					if("00".equals(tollSearchResponse.getRetCode())){
						Intent intent = new Intent();
						intent.putExtra("tollSearchResponse", tollSearchResponse);
						// Clears any activities above an existing VehicleTollsInfoActivity in the
						// task instead of stacking another one.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(this, VehicleTollsInfoActivity.class);
						startActivity(intent);
					}else{
						// Any other code shows the response's own message trimmed; a null message
						// here throws NullPointerException.
						ToastUtil.show(tollSearchResponse.getRetMessage().trim(), AppConfig.currentContext);
					}
				}else{
					ToastUtil.show(AppConfig.errorMessages.get(tollSearchResponse.getRetMessage()), AppConfig.currentContext);	
				}
			}else if(response instanceof TimeoutResponse){
				ToastUtil.show(getString(R.string.timeout), AppConfig.currentContext);
			}			
		}else{
			ToastUtil.show(getString(R.string.checkout), AppConfig.currentContext);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.queryvehicletolls);
		
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		
		TextView privoderTitle = (TextView) findViewById(R.id.text);
		
		privoderTitle.setText(R.string.queryVehicleTollsTitle);
		
		ownerAndCompanyButton = (Button) this.findViewById(R.id.carOwnerNameAndCompanyButton); //车主姓名和公司按钮
		companyNoButton = (Button) this.findViewById(R.id.carCompanyNoButton); //公司代码按钮
		
		// Each listener is built with this activity and a byte value of 0.
		ownerAndCompanyButton.setOnClickListener(new OwnerAndCompanyButtonClickListener(this, (byte) 0));
		companyNoButton.setOnClickListener(new CompanyNoButtonClickListener(this, (byte) 0));
		ownerAndCompanyImage = (ImageView) this.findViewById(R.id.carOwnerNameAndCompanyImageView); //车主和公司图标
		companyNoImage = (ImageView) this.findViewById(R.id.carCompanyNoImageView);//公司代码图标
		
		nextButton = (Button) findViewById(R.id.queryVehicleTollsActivityNextButton);//下一步按钮
		ownerInfoLabel = (TextView) findViewById(R.id.carOwnerInfoTextView);
		ownerInfoEdit = (EditText) findViewById(R.id.carOwnerInfoEditText);
		carNumEdit = (EditText) findViewById(R.id.carNumEditText);
		
		backButton = (Button)findViewById(R.id.backbutton);		
		homeButton= (Button) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new TollsHomeButtonClickListener(this, (byte) 0));
		// The on-screen back button is hidden here, while the hardware back key still calls
		// goBack.
		backButton.setVisibility(View.GONE);	
		nextButton.setOnClickListener(new TollsNextButtonClickListener(this, (byte) 0));	
	}
	
	/*
	 * 按返回键时返回上一界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls goBack, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
		return false;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Clearing focus on both pause and resume keeps either field from holding focus when the
		// screen returns.
		clearInputFocus();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		clearInputFocus();
	}
}
