/*
 * Collects how the payment voucher will be received (EMS, ordinary letter, or pickup at a
 * collection station) and passes that choice and the recipient details to
 * VehicleTollsInfoConfirmActivity. onCreate binds the views and attaches listener objects to the
 * three choice buttons and the next button. When a user is logged in, it prefills name and phone
 * from AppConfig.loginUser, and it keeps the incoming TollSearchResponse and Bundle.
 * handleResponse fills the station spinner from a StationSearchResponse. startConfirmActivity
 * reads the chosen method back from which check image is visible, so whatever toggles those images
 * defines the selection.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.a.CollectionStation;
import com.neusoft.ebpp.b.BaseResponse;
import com.neusoft.ebpp.b.n.PaymentInfo;
import com.neusoft.ebpp.b.n.StationSearchResponse;
import com.neusoft.ebpp.b.n.TollSearchResponse;
import com.neusoft.ebpp.commons.b.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 填选领取方式
 */
public class PaymentVoucherObtainActivity extends BaseActivity{
	
	private EBPPApplication app;
	private View rootView;
	private Button backButton;
	private Button homeButton;
	private Button nextStepButton;//下一步确认按钮
	LinearLayout noLetterLayout;//不需要邮寄时显示的布局
	LinearLayout letterLayout;//需要邮寄时，显示收件人信息框
	
	TextView proofInfoText;
	private Button emsButton; //点击ems特快专递按钮
	ImageView emsImageView;
	private Button letterButton; //点击平信按钮
	ImageView letterImageView;
	private Button getByOwnerButton; //点击‘自领’按钮
	ImageView getByOwnerImageView;
	
	private StationSearchResponse stationResponse;
	/**
	 * stationCodes and stationNames are filled in one loop, so the same index in each list refers
	 * to the same station.
	 */
	private List<String> stationCodes; //代收点编码
	private List<CollectionStation> stations; //代收点信息
	List<String> stationNames; //代收点名称
	private Spinner stationSpinner;//代收点选择
	PaymentInfo paymentInfo;
	String voucherFlag; //凭证标志 0 EMS、1 平信、2 自领
	EditText carPeopleNameEdit;
	EditText carPeoplePhoneEdit;
	EditText carPeoplePostcodeEdit;
	EditText carPeopleAddressEdit;
	private String carPeopleName; //车主真实姓名
	private String carPeoplePhone; //车主手机
	/**
	 * These four strings are set from the edit fields' text during onCreate, before the login
	 * prefill runs, and startConfirmActivity forwards these stored strings.
	 */
	String carPeopleName2; //填写框中的车主真实姓名
	String carPeoplePhone2; //填写框中的车主手机
	String carPeoplePostcode; //车主邮编
	String carPeopleAddress; //车主地址
	String unitName; //存储收款单位
	TollSearchResponse tollSearchResponse;
	Bundle bundle;
	/**
	 * 取消对输入框的获得焦点
	 */
	private void clearInputFocus() {
		// Covers the address, name and postcode fields, the same three fields whose keyboard
		// hideSoftInput closes.
		carPeopleAddressEdit.clearFocus();
		carPeopleNameEdit.clearFocus();
		carPeoplePostcodeEdit.clearFocus();
	}
	
	/**
	 * 隐藏输入框的软键盘
	 */
	static void hideSoftInput(PaymentVoucherObtainActivity activity) {
		// Closes the soft keyboard for each field's window in turn; flag 0 adds no extra
		// conditions.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(activity.carPeopleAddressEdit.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(activity.carPeopleNameEdit.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(activity.carPeoplePostcodeEdit.getWindowToken(), 0);
	}
	
	/**
	 * 根据选中的领取方式设置凭证标志，跳转到信息确认界面
	 */
	static void startConfirmActivity(PaymentVoucherObtainActivity activity) {
		// EMS is checked first, then letter, and any other case falls to "2" even when the pickup
		// image is hidden too. For example, if both the EMS and letter images are visible, the
		// result is "0".
		if (activity.emsImageView.getVisibility() == View.VISIBLE) {
			activity.voucherFlag = "0";
		} else if (activity.letterImageView.getVisibility() == View.VISIBLE) {
			activity.voucherFlag = "1";
		} else {
			activity.voucherFlag = "2";
		}
		// Reads the response from the intent again, replacing the copy stored in onCreate.
		activity.tollSearchResponse = (TollSearchResponse) activity.getIntent().getSerializableExtra("tollSearchResponse");
		Intent intent = new Intent();
		// Adds keys to the Bundle received from the previous screen, so the next screen sees the
		// earlier keys plus these. The bundle is null if the intent had no 'bundle' extra.
		activity.bundle.putString("carPeopleNameText", activity.carPeopleName2);
		activity.bundle.putString("carPeoplePhoneText", activity.carPeoplePhone2);
		activity.bundle.putString("carPeoplePostcodeText", activity.carPeoplePostcode);
		activity.bundle.putString("carPeopleAddressText", activity.carPeopleAddress);
		activity.bundle.putString("voucher_flag", activity.voucherFlag);
		activity.bundle.putString("unitName", activity.unitName);
		intent.putExtra("tollSearchResponse", activity.tollSearchResponse);
		intent.putExtra("bundle", activity.bundle);
		// If the confirm screen is already in the task, the activities above it are cleared rather
		// than stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, VehicleTollsInfoConfirmActivity.class);
		activity.startActivity(intent);
	}
	
	/*
	 * 接收反馈信息 (non-Javadoc)
	 * @see com.neusoft.ebpp.commons.base.BaseActivity#handleResponse(com.neusoft.ebpp.b.BaseResponse)
	 */
	@Override
	public final void handleResponse(BaseResponse response) {
		// Any non-null response is cast to StationSearchResponse, so a different response type
		// throws ClassCastException; a null response only shows a toast.
		super.handleResponse(response);
		if(response != null){
			stationResponse = new StationSearchResponse();
			stationResponse = (StationSearchResponse)response;
			stations = stationResponse.getStations();
			
			stationNames = new ArrayList<String>();
			stationCodes = new ArrayList<String>();
			
			// An empty station list still gets an adapter and listener, leaving an empty spinner.
			for (CollectionStation station : stations) {
				stationNames.add(station.getName());
				stationCodes.add(station.getCode());
			}
			if (stationNames != null) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_text, stationNames);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				stationSpinner.setAdapter(adapter);
				stationSpinner.setPrompt("请选择征稽所");
				
				// The selection listener is built with this activity.
				stationSpinner.setOnItemSelectedListener(new StationChangeReceiver(this));
			}
		}else{
			ToastUtil.show("请查看网络连接", AppConfig.currentContext);
		}			
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflated through AppConfig.currentContext with no parent, as on the results screen.
		rootView = LayoutInflater.from(AppConfig.currentContext).inflate(R.layout.paymentvoucherobtain, null);
		setContentView(rootView);
		
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		
		TextView voucherObtainTitle = (TextView) findViewById(R.id.text);
		voucherObtainTitle.setText(R.string.paymentVoucherObtainTitle);
		backButton = (Button) this.findViewById(R.id.backbutton);
		// The navigation and choice listeners are built with this activity and a byte value of 0.
		backButton.setOnClickListener(new VoucherBackButtonClickListener(this, (byte) 0));
		homeButton = (Button) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new VoucherHomeButtonClickListener(this, (byte) 0));
		nextStepButton = (Button) this.findViewById(R.id.PaymentNextStepButton);
		noLetterLayout = (LinearLayout) findViewById(R.id.carNoLetterLinearLayout);
		letterLayout = (LinearLayout) findViewById(R.id.carLetterLinearLayout);
		
		proofInfoText = (TextView) findViewById(R.id.carPaymentProofInfoText);
		emsButton=(Button) findViewById(R.id.carVoucherEMSButton); //点击邮寄ems特快专递
		emsButton.setOnClickListener(new EmsButtonClickListener(this, (byte) 0));
		emsImageView = (ImageView) findViewById(R.id.carVoucherEMSImageView);
		
		letterButton=(Button) findViewById(R.id.carVoucherLetterButton); //点击邮寄平信
		letterButton.setOnClickListener(new LetterButtonClickListener(this, (byte) 0));
		letterImageView = (ImageView) findViewById(R.id.carVoucherLetterImageView);
		
		getByOwnerButton=(Button) findViewById(R.id.carVoucherGetByOwnerButton); //点击自领
		getByOwnerButton.setOnClickListener(new GetByOwnerButtonClickListener(this, (byte) 0));
		getByOwnerImageView = (ImageView) findViewById(R.id.carVoucherGetByOwnerImageView);
		
		// The spinner is looked up on rootView, which is the same view tree set as the content
		// view.
		stationSpinner = (Spinner) this.rootView.findViewById(R.id.selectCollectionStationSpinner);
		
		carPeopleNameEdit = (EditText) findViewById(R.id.carPeopleNameEditText);
		carPeoplePhoneEdit = (EditText) findViewById(R.id.carPeoplePhoneEditText);
		carPeoplePostcodeEdit = (EditText) findViewById(R.id.carPeoplePostcodeEditText);
		carPeopleAddressEdit = (EditText) findViewById(R.id.carPeopleAddressEditText);
		
		carPeopleName2 = carPeopleNameEdit.getText().toString();
		carPeoplePhone2 =carPeoplePhoneEdit.getText().toString();
		carPeoplePostcode = carPeoplePostcodeEdit.getText().toString();
		carPeopleAddress = carPeopleAddressEdit.getText().toString();
		
		nextStepButton.setOnClickListener(new VoucherNextButtonClickListener(this, (byte) 0));
		
		// Name and phone are prefilled only for a logged-in user; postcode and address keep the
		// layout's initial text.
		if(null!= AppConfig.loginUser){
			carPeoplePhone = AppConfig.loginUser.getPhone();
			carPeopleName = AppConfig.loginUser.getRealName();
		
			carPeopleNameEdit.setText(carPeopleName);
			carPeoplePhoneEdit.setText(carPeoplePhone);
		}
		
		tollSearchResponse = (TollSearchResponse) getIntent().getSerializableExtra("tollSearchResponse");
		// Both extras are kept for startConfirmActivity, which writes into this Bundle.
		bundle = getIntent().getBundleExtra("bundle");		
		
	}
	/*
	 * 按返回键时返回上一界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
		// Back is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		
		super.onResume();
		// Focus is cleared on both resume and pause, so no field holds focus when the screen is
		// shown again.
		clearInputFocus();
	}
	@Override
	protected void onPause() {
		
		super.onPause();
		clearInputFocus();
	}
}
