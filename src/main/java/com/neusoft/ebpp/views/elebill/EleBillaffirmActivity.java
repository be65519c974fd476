/*
 * Shows the user's details for confirmation before an electronic bill application moves on to
 * choosing a post type. onCreate reads the bill unit, search types, contract number, bill name and
 * branch id from the intent's "bundle" extra. It reads the user's name, card number and paper type
 * from the session, then fills the labels and an eight-entry paper type spinner. The next, home
 * and back buttons and the spinner get listeners that receive this activity. startPostTypeActivity
 * adds the confirmed user values to the same bundle and passes it on to EleBillPostTypeActivity.
 */
package com.neusoft.ebpp.views.elebill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EleBillaffirmActivity extends BaseActivity {
	private View rootView;
	private EBPPApplication app;
	private TextView unitText, checkTypeText, nicknameText, checkTypeLabel;
	private Spinner paperTypeSpinner;
	EditText paperNumberEdit;
	private List<String> paperTypes, searchTypes;
	private Button nextButton;
	private Button homeButton, backButton;
	private TextView searchType2Label, searchType2Value;
	private LinearLayout searchType2Layout;
	private String unitShortName, contractNo, billBrhId;
	String billName;
	Bundle bundle;
	String userName, paperType, cardNo;
	/**
	 * Branch id that, with one or three search types, shows the bill name as a second row under
	 * the contract number.
	 */
	private final String fixedBrhId = "24";

	void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(paperNumberEdit.getWindowToken(), 0);
	}

	void clearBillName() {
		billName = null;
	}

	// 将确认后的用户信息放入bundle并进入邮寄方式界面
	void startPostTypeActivity() {
		// The incoming bundle is reused, so every value it arrived with is passed on. It also
		// carries the user name, card number and paper type, with "from" set to "apply".
		bundle.putString("user_Name", userName);
		bundle.putString("cardNo", cardNo);
		bundle.putString("paperType", paperType);
		bundle.putString("from", "apply");
		bundle.putString("phonePassword", bundle.getString("phonePassword"));
		Intent intent = new Intent();
		intent.putExtra("bundle", bundle);
		// With FLAG_ACTIVITY_CLEAR_TOP, if EleBillPostTypeActivity is already in the task, the
		// activities above it are closed and it receives this intent.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		billName = null;
		intent.setClass(this, EleBillPostTypeActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature((int) Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(AppConfig.currentContext);
		rootView = inflater.inflate(R.layout.elebillaffirm, null);
		setContentView(rootView);

		app = (EBPPApplication) getApplication();
		app.addActivity(this);

		homeButton = (Button) findViewById(R.id.homebutton);
		backButton = (Button) findViewById(R.id.backbutton);
		nextButton = (Button) findViewById(R.id.nextStep);
		unitText = (TextView) findViewById(R.id.billunit);
		checkTypeLabel = (TextView) findViewById(R.id.checktypetv);
		checkTypeText = (TextView) findViewById(R.id.checktype);
		nicknameText = (TextView) findViewById(R.id.nickname);
		paperNumberEdit = (EditText) findViewById(R.id.papernumber);
		paperTypeSpinner = (Spinner) findViewById(R.id.papaertype);
		searchType2Layout = (LinearLayout) findViewById(R.id.searchType2Lout);
		searchType2Label = (TextView) findViewById(R.id.searchType2);
		searchType2Value = (TextView) findViewById(R.id.searchType2Str);

		// 获取传过来的bundle数据
		bundle = this.getIntent().getBundleExtra("bundle");
		searchTypes = bundle.getStringArrayList("searchTypes");
		unitShortName = bundle.getString("unitShortName");
		contractNo = bundle.getString("contractNo");
		billName = bundle.getString("billName");
		billBrhId = bundle.getString("billBrhId");

		unitText.setText(unitShortName);

		// 从session中获取用户张名和证件号
		userName = AppConfig.sessionInfo.getUserName();
		paperType = AppConfig.sessionInfo.getPaperType();
		// An empty paper type counts as "1"; otherwise the second character is taken. For example,
		// "03" gives "3", so index is 2.
		paperType = "".equals(paperType) ? "1" : paperType.substring(1, 2);
		int index = Integer.parseInt(paperType) - 1;

		paperType = String.valueOf(index - 1);
		String sessionCardNo = AppConfig.sessionInfo.getCardNo();
		nicknameText.setText(userName);
		paperNumberEdit.setText(sessionCardNo);

		// 根据不同的检索方式填写检索信息
		if (searchTypes.size() == 1 || searchTypes.size() == 3) {
			if (fixedBrhId.equals(billBrhId)) {
				searchType2Layout.setVisibility(View.VISIBLE);
				checkTypeLabel.setText(searchTypes.get(0));
				checkTypeText.setText(contractNo);
				searchType2Label.setText("账单姓名");
				searchType2Value.setText(billName);
			} else {
				searchType2Layout.setVisibility(View.GONE);
				searchType2Label.setText(searchTypes.get(0));
				searchType2Value.setText(contractNo);
			}
		} else if (searchTypes.size() == 2) {
			searchType2Layout.setVisibility(View.VISIBLE);
			checkTypeLabel.setText(searchTypes.get(0));
			checkTypeText.setText(contractNo);
			searchType2Label.setText(searchTypes.get(1));
			searchType2Value.setText(bundle.getString("phonePassword"));
		}

		// Order matters: the spinner is selected by position, so entry index+1 must match the
		// session paper type digit.
		paperTypes = new ArrayList<String>();
		paperTypes.add("身份证");
		paperTypes.add("护照");
		paperTypes.add("军官证");
		paperTypes.add("户口簿");
		paperTypes.add("武警证");
		paperTypes.add("法人营业执照");
		paperTypes.add("港澳通行证");
		paperTypes.add("台湾通行证");

		// 适配器
		ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_text, paperTypes);
		// 设置样式
		arr_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 加载适配器
		paperTypeSpinner.setAdapter(arr_adapter);
		paperTypeSpinner.setPrompt("请选择证件类型");
		// With index 2 from the example above, the spinner opens on the third entry.
		paperTypeSpinner.setSelection(index);

		homeButton.setOnClickListener(new AffirmHomeListener(this));
		backButton.setOnClickListener(new AffirmBackListener(this));
		nextButton.setOnClickListener(new AffirmNextListener(this));
		paperTypeSpinner
				.setOnItemSelectedListener(new AffirmSpinnerListener(this));
		((TextView) findViewById(R.id.text)).setText(R.string.infoconfirm);

	}

	@Override
	protected void onPause() {
		super.onPause();
		paperNumberEdit.clearFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		paperNumberEdit.clearFocus();
	}
}
