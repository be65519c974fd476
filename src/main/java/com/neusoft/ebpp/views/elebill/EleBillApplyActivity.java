/*
 * Form for applying for an electronic bill. onCreate fills the bill-type spinner from
 * BillQueryService, leaving out code "9", and starts with the next-step button disabled.
 * buildSearchTypes turns a category and code into up to three field labels. showInputFields lays
 * out the form from the label count: one label means entering the number twice, two mean two
 * separate values, and three add a name field and set hasPassword. validateInput copies the typed
 * values into the shared fields that startAffirm packs into a Bundle for the confirm screen.
 */
package com.neusoft.ebpp.views.elebill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.BillItem;
import com.neusoft.ebpp.model.BillType;
import com.neusoft.ebpp.commons.service.BillQueryService;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description: 电子账单申请模块
 */
public class EleBillApplyActivity extends BaseActivity {

	private EBPPApplication app;// 全局类
	private View rootView;

	// 联动菜单列表数据
	private List<String> billTypeNames; // 账单类型名

	/**
	 * Parallel to billTypeNames: the same index gives the name shown in the spinner and its code.
	 */
	List<String> billTypeCodes; // 账单类型码

	List<String> unitNames;

	List<String> unitCodes;

	List<String> fieldLabels;

	List<String> fieldHints;

	private Button homeButton;
	private Button backButton;
	private TextView userDealView; // 申请协议

	private Spinner billTypeSpinner;
	private TextView checkType1TextView;
	private TextView checkType2TextView;
	private TextView checkType3TextView;
	EditText checkType1Edit;
	EditText checkType2Edit;
	EditText checkType3Edit;
	String contractInput;
	String contractInputAgain;
    private LinearLayout checkType3Layout;
	Spinner unitSpinner;
	ArrayAdapter<String> typeAdapter;

	Button nextButton; // 下一步按钮
	Button agreementButton; // 申请协议按钮

	BillQueryService billService = new BillQueryService();
	boolean agreed = false;

	String unitFullName; //单位全称
	String unitShortName; //单位简称
	String billBrhId;
	String unitCode;
	String contractNo;
	String phonePassword; // 手机密码

	/**
	 * Set by buildSearchTypes for categories 1 to 3 and left unchanged for the others.
	 */
	List<BillItem> queryResults; // 查询到的数据

	/**
	 * True only after showInputFields received three labels.
	 */
	boolean hasPassword;

	List<String> searchTypes; // 查询类别

	/**
	 * Bill types with this code are left out of the spinner in onCreate.
	 */
	private String excludedTypeCode = "9";

	/**
	 * 根据类别和编码组装查询类别名称
	 */
	static List<String> buildSearchTypes(EleBillApplyActivity activity, String category, String code) {
		// The category string is parsed as an int, so a non-numeric value throws
		// NumberFormatException; the code is parsed the same way whenever a label must come from
		// it.
		List<String> types = new ArrayList<String>();
		String label = null;
		switch (Integer.parseInt(category)) {
		case 1:
		case 2:
		case 3: {
			// Categories 1 to 3 query bill items and store them on the activity; the label of the
			// first item, if any, becomes the single field label.
			activity.queryResults = activity.billService.queryBillItems(code, category, false);
			List<BillItem> results = activity.queryResults;
			if (results.size() > 0) {
				label = results.get(0).getLabel();
			}
			if (TextUtils.isEmpty(label)) {
				// With no result or an empty label, the label is picked from the code: one for 0,
				// one for 12 and a shared one for every other code. This branch always yields
				// exactly one label.
				switch (Integer.parseInt(code)) {
				case 0:
					label = "\u7528\u6237\u8d26\u6237";
					break;
				case 12:
					label = "\u7528\u6237\u5361\u8868\u53f7";
					break;
				default:
					label = "\u6237\u53f7";
					break;
				}
			}
			types.add(label);
			break;
		}
		default:
			// Other categories take their labels from the code alone: 22 and 28 give two, 23 gives
			// one, 24 gives three, and any other code gives an empty list, which showInputFields
			// then ignores.
			switch (Integer.parseInt(code)) {
			case 22:
				types.add("\u5206\u5e10\u5e8f\u53f7");
				types.add("\u8bbe\u5907\u53f7");
				break;
			case 23:
				types.add("\u624b\u673a\u53f7\u7801");
				break;
			case 24:
				types.add("\u624b\u673a\u53f7\u7801");
				types.add("\u624b\u673a\u5bc6\u7801");
				types.add("\u8d26\u5355\u59d3\u540d");
				break;
			case 28:
				types.add("\u8d26\u6237\u53f7");
				types.add("\u7528\u6237\u8bc1\u53f7");
				break;
			default:
				break;
			}
			break;
		}
		return types;
	}

	/**
	 * 隐藏软键盘
	 */
	static void hideKeyboard(EleBillApplyActivity activity) {
		// "input_method" is the input-method service name; the keyboard is dismissed for each of
		// the three fields' windows in turn.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
		imm.hideSoftInputFromWindow(activity.checkType1Edit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkType2Edit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkType3Edit.getWindowToken(), 0);
	}

	/**
	 * 根据是否勾选协议更新按钮背景
	 */
	static void updateAgreementButton(EleBillApplyActivity activity, Boolean checked) {
		// Unchecked shows check_in and checked shows check_out; a null Boolean throws when
		// unboxed.
		if (!checked) {
			activity.agreementButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.check_in));
		} else {
			activity.agreementButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.check_out));
		}
	}

	/**
	 * 清除输入框的焦点
	 */
	private void clearInputFocus(){
		// Called from both onPause and onResume, so no field keeps focus when the screen is left
		// or shown again.
		checkType1Edit.clearFocus();
		checkType2Edit.clearFocus();
		checkType3Edit.clearFocus();
	}

	/**
	 * 校验输入内容
	 */
	static boolean validateInput(EleBillApplyActivity activity) {
		// The first field is stored both as the first input and as the contract number. The second
		// field is stored both as the repeat input and as the phone password, so whichever meaning
		// the layout gives it reaches startAffirm.
		activity.contractInput = activity.checkType1Edit.getText().toString();
		activity.contractNo = activity.contractInput;
		activity.contractInputAgain = activity.checkType2Edit.getText().toString();
		activity.phonePassword = activity.contractInputAgain;
		String hint1 = activity.checkType1Edit.getHint().toString();
		// substring(3) drops the first three characters of the hint, so each hint must be at least
		// three characters long; the rest is joined to a fixed prefix to form the message for a
		// too-short value.
		String wrongHint1 = "\u8bf7\u8f93\u5165\u6b63\u786e" + hint1.substring(3);
		String hint2 = activity.checkType2Edit.getHint().toString();
		String wrongHint2 = "\u8bf7\u8f93\u5165\u6b63\u786e" + hint2.substring(3);
		// Checks stop at the first failure and show one toast; for example, a one-character input
		// passes the empty check and fails the length check with wrongHint1.
		if (TextUtils.isEmpty(activity.contractInput)) {
			ToastUtil.show(hint1, AppConfig.context);
			return false;
		}
		if (activity.contractInput.length() < 2) {
			ToastUtil.show(wrongHint1, AppConfig.context);
			return false;
		}
		// With one label the second field repeats the first, so it must be non-empty and equal to
		// it; with more labels it holds a separate value that needs a length of at least two. The
		// third field is not checked here.
		if (activity.searchTypes.size() == 1) {
			if (TextUtils.isEmpty(activity.contractInputAgain)) {
				ToastUtil.show(hint2, AppConfig.context);
				return false;
			}
			if (!activity.contractInput.equals(activity.contractInputAgain)) {
				ToastUtil.show("\u4e24\u6b21\u8f93\u5165\u53f7\u7801\u4e0d\u4e00\u81f4", AppConfig.context);
				return false;
			}
		} else {
			if (TextUtils.isEmpty(activity.contractInputAgain)) {
				ToastUtil.show(hint2, AppConfig.context);
				return false;
			}
			if (activity.contractInputAgain.length() < 2) {
				ToastUtil.show(wrongHint2, AppConfig.context);
				return false;
			}
		}
		return true;
	}

	/**
	 * 跳转到申请确认页面
	 */
	static void startAffirm(EleBillApplyActivity activity) {
		// billName is read from the third field even when its row is hidden.
		Bundle bundle = new Bundle();
		bundle.putString("billBrhId", activity.billBrhId);
		bundle.putString("unitFullName", activity.unitFullName);
		bundle.putString("unitShortName", activity.unitShortName);
		bundle.putString("contractNo", activity.contractNo);
		bundle.putString("phonePassword", activity.phonePassword);
		bundle.putBoolean("hasPassword", activity.hasPassword);
		bundle.putString("billName", activity.checkType3Edit.getText().toString());
		// The cast holds because buildSearchTypes returns an ArrayList; any other List
		// implementation assigned to searchTypes would throw ClassCastException here.
		bundle.putStringArrayList("searchTypes", (ArrayList<String>) activity.searchTypes);
		Intent intent = new Intent();
		// The whole Bundle travels under the single extra key "bundle", not as separate extras.
		intent.putExtra("bundle", bundle);
		intent.setClass(activity, EleBillaffirmActivity.class);
		activity.startActivity(intent);
	}
	
	/**
	 * 设置查询类别，通过该项进行查询请求
	 */
	public final void showInputFields(List<String> checkTypes) {
		// Each case clears the first two fields and resets their labels and hints; only the
		// one-label case gives the second label the inputTextAgain prefix. Any other size, zero
		// included, leaves the form unchanged.
		switch (checkTypes.size()) {
		case 1: {
			hasPassword = false;
			String check1Name = checkTypes.get(0);

			checkType1TextView.setText(check1Name);
			checkType1Edit.setHint(getString(R.string.inputHint)
					+ check1Name);
			checkType1Edit.setText("");
			checkType2TextView.setText(getString(R.string.inputTextAgain)
					+ check1Name);
			checkType2Edit.setText("");
			checkType2Edit.setHint(getString(R.string.inputHintAgain)
					+ check1Name);
			checkType3Layout.setVisibility(View.GONE);
			break;
		}
		case 2: {
			hasPassword = false;
			String check1Name = checkTypes.get(0);
			String check2Name = checkTypes.get(1);

			checkType1TextView.setText(check1Name);
			checkType1Edit.setHint(getString(R.string.inputHint)
					+ check1Name);
			checkType1Edit.setText("");
			checkType2TextView.setText(check2Name);
			checkType2Edit.setText("");
			checkType2Edit.setHint(getString(R.string.inputHint)
					+ check2Name);
			checkType3Layout.setVisibility(View.GONE);
			break;
		}
		case 3: {
			hasPassword = true;
			String check1Name = checkTypes.get(0);
			String check2Name = checkTypes.get(1);
			String check3Name = checkTypes.get(2);
			checkType1TextView.setText(check1Name);
			checkType1Edit.setHint(getString(R.string.inputHint)
					+ check1Name);
			checkType1Edit.setText("");
			checkType2TextView.setText(check2Name);
			checkType2Edit.setText("");
			checkType2Edit.setHint(getString(R.string.inputHint)
					+ check2Name);
			checkType3Layout.setVisibility(View.VISIBLE);
			checkType3TextView.setText(check3Name);
			// The name field is prefilled with the current user's name from AppConfig.userInfo.
			checkType3Edit.setText(AppConfig.userInfo.getUserName());
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = LayoutInflater.from(AppConfig.context).inflate(R.layout.elebillapply,
				null);
		setContentView(rootView);
		app = ((EBPPApplication) getApplication());// Initialize Application
		app.addActivity(this);// 将当前Activity交给Application管理

		homeButton = (Button) findViewById(R.id.homebutton);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new ApplyBackClickListener(this,
				(byte) 0));
		nextButton = (Button) findViewById(R.id.nextstep);
		// Next step starts disabled and unclickable, with the btn_bg_cclick background.
		nextButton.setEnabled(false);
		nextButton.setClickable(false);
		nextButton.setBackgroundResource(R.drawable.btn_bg_cclick);
		agreementButton = (Button) findViewById(R.id.agreementButton);

		billTypeSpinner = (Spinner) findViewById(R.id.billtypeSpinner);
		unitSpinner = (Spinner) findViewById(R.id.unitspinner);
		checkType1Edit = (EditText) findViewById(R.id.checktype1);
		checkType2Edit = (EditText) findViewById(R.id.checktype2);
		checkType3Edit = (EditText) findViewById(R.id.checktype3);
		checkType1TextView = (TextView) findViewById(R.id.checktype1textview);
		checkType2TextView = (TextView) findViewById(R.id.checktype2textview);
		checkType3Layout = (LinearLayout) findViewById(R.id.checktype3Layout);
		checkType3TextView = (TextView) findViewById(R.id.checktype3textview);

		userDealView = (TextView) findViewById(R.id.userdeal);

		// 组建账单类型下拉菜单

		List<BillType> billTypes = billService.queryBillTypes(false, "7");

		billTypeNames = new ArrayList<String>();
		billTypeCodes = new ArrayList<String>();
		for (BillType item : billTypes) {

			// Code "9" is skipped, and both lists gain an entry only together, so their indexes
			// stay aligned with the spinner positions.
			if (!excludedTypeCode.equals(item.getCode())) {
				billTypeNames.add(item.getName());
				billTypeCodes.add(item.getCode());
			}
		}

		// 组装适配器
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_text, billTypeNames);

		// 设置下拉列表的风格
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 将adapter 添加到spinner 中
		billTypeSpinner.setAdapter(adapter);
		// 设置下拉框的标题
		billTypeSpinner.setPromptId(R.string.elebilltypechoose);

		// 设置监听器
		homeButton.setOnClickListener(new ApplyHomeClickListener(this));

		// Selecting a bill type or a unit is handled by listener objects that are given this
		// activity.
		billTypeSpinner
				.setOnItemSelectedListener(new BillTypeSelectedListener(this));
		unitSpinner.setOnItemSelectedListener(new UnitSelectedListener(this));

		nextButton.setOnClickListener(new NextStepClickListener(this));
		agreementButton.setOnClickListener(new AgreementClickListener(this));
		userDealView.setOnClickListener(new UserDealClickListener(this));
		TextView titleView = (TextView) findViewById(R.id.text);
		titleView.setText(R.string.elebillapply);
	}

	@Override
	protected void onPause() {
		super.onPause();
		clearInputFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		clearInputFocus();
	}
	
}
