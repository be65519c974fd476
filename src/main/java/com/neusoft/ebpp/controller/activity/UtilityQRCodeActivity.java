/*
 * Looks up bills by a code that is typed in or returned by the QR scanner. A barCode extra in the
 * launch intent pre-fills the field and at once looks up matching organizations in the local
 * database through BillDao. Each match becomes a tappable row handled by
 * UtilityBarcodeClickListener. The search button instead sends the code to the server with
 * BillJsonAction, and the reply goes to UtilityQRResponseListener. A new scan result clears any
 * rows and messages already shown.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.BillAction;
import com.neusoft.ebpp.model.action.BillJsonAction;
import com.neusoft.ebpp.model.db.dao.BillDao;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 扫描二维码查询
 */
public class UtilityQRCodeActivity extends TitleBarActivity implements View.OnClickListener {

	private ImageView cameraIcon;
	private EditText billNoEdit;
	private Button searchButton;
	TextView remindText;
	TextView noBillText;
	LinearLayout orgsLayout;
	private BillAction billQueryRequest;
	Intent scanIntent;
	/**
	 * Holds the most recently created instance of this activity.
	 */
	public static UtilityQRCodeActivity instance;
	String barCode;
	private List<HashMap<String, String>> orgList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_utility_qrcode);

		initViews();
		// The launch intent itself is reused to start the scanner, so any extras it arrived with,
		// such as barCode, are passed to the scanner too.
		scanIntent=getIntent();
		instance=this;
	}

	/** 屏幕初始化 */
	private void initViews() {
		setTitleBar(R.string.pay_utility, true, 0);
		billNoEdit = (EditText) findViewById(R.id.etBillNo);
		AppUtils.initEditText(billNoEdit);
		cameraIcon = (ImageView) findViewById(R.id.ivCamera);
		cameraIcon.setOnClickListener(this);
		searchButton = (Button) findViewById(R.id.btnSearch);
		searchButton.setOnClickListener(this);
		remindText = (TextView) findViewById(R.id.tvRemind);
		noBillText = (TextView) findViewById(R.id.text_no_bill);

		orgsLayout = (LinearLayout) findViewById(R.id.llOrgs);
		barCode = getIntent().getStringExtra("barCode");
		// Only a non-empty barCode extra fills the field and triggers the local lookup; otherwise
		// the screen starts empty.
		if (!TextUtils.isEmpty(barCode)) {
			billNoEdit.setText(barCode);
			loadOrgs();
		}
	}

	/**
	 * 加载本地数据库，查询业务机构list
	 */
	final void loadOrgs() {
		// The lookup uses the barCode field, not the text box. It searches whatever code was last
		// stored, either the launch extra or the code from the last search.
		orgList = new BillDao(this).getOrgsByBarcode(barCode);
		orgsLayout.removeAllViews();
		// A null or empty result hides the hint and shows the no-bill text; any rows were already
		// removed above.
		if (orgList == null || orgList.isEmpty()) {
			remindText.setVisibility(View.GONE);
			noBillText.setVisibility(View.VISIBLE);
		} else {
			remindText.setVisibility(View.VISIBLE);
			noBillText.setVisibility(View.GONE);
			showOrgs();
		}
	}

	/**
	 * 添加view到租户lalyout
	 */
	private void showOrgs() {
		orgsLayout.removeAllViews();
		final int length = orgList.size();
		LinearLayout layout;
		TextView textView;
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		ImageView view;
		HashMap<String, String> map;
		for (int i = 0; i < length; i++) {
			// Each row is added to the layout before its data is checked. A null map still leaves
			// an empty row on screen, with its default text and icon and no click listener.
			layout = (LinearLayout) layoutInflater.inflate(R.layout.lay_org_item, null);
			orgsLayout.addView(layout);
			textView = (TextView) layout.findViewById(R.id.tvOrgName);
			view = (ImageView) layout.findViewById(R.id.ivOrg);
			map = orgList.get(i);
			if (map == null) {
				continue;
			}
			textView.setText(map.get("orgName"));
			view.setBackgroundResource(AppUtils.getProductIcon(map.get("product")));
			// Each row's listener gets that row's own map, so a tap knows which organization was
			// chosen.
			layout.setOnClickListener(new UtilityBarcodeClickListener(this,map));
		}
	}

	/** 验证账单号 */
	private boolean validateBillNo() {
		String billNoStr = billNoEdit.getText().toString();
		boolean result = true;
		if (TextUtils.isEmpty(billNoStr)) {
			billNoEdit.setError(getString(R.string.ple_input_code));
			billNoEdit.requestFocus();
			result = false;
		}
		return result;
	}

	/**
	 * 扫描二维码查询
	 */
	private void queryBill() {
		// barCode is updated from the text box before the request, so a later loadOrgs searches
		// the same code that was sent to the server.
		barCode = billNoEdit.getText().toString();
		BillJsonAction action = new BillJsonAction(this);
		action.searchBillJsonWithListener(barCode,new UtilityQRResponseListener(this,action));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only request 2002, the scan started from the camera icon, is handled. The result
			// fills the field and clears earlier errors and results, but it does not start a
			// search.
			if (requestCode == 2002) {
				// 二维码扫描结果返回，账单号编辑框显示扫描结果
				String result = data.getStringExtra("result");
				billNoEdit.setText(result);
				billNoEdit.setError(null);
				remindText.setVisibility(View.GONE);
				noBillText.setVisibility(View.GONE);
				orgsLayout.removeAllViews();
			}
		} else if (500 == resultCode) {
			showPermissionDialog(searchButton);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivCamera:// 启动二维码扫描
			scanIntent.setClass(this, QRCodeCaptureActivity.class);
			scanIntent.putExtra("Utility", true);
			// The "scan" extra carries the same value as the request code used below.
			scanIntent.putExtra("scan", 2002);
			startActivityForResult(scanIntent, 2002);
			break;
		case R.id.btnSearch:// 查询账单
			if (validateBillNo()) {
				queryBill();
			} else {
				// A failed check also clears the hint, the no-bill text and any rows left from an
				// earlier lookup.
				remindText.setVisibility(View.GONE);
				noBillText.setVisibility(View.GONE);
				orgsLayout.removeAllViews();
			}
			break;
		case R.id.bar_left:
			finish();
			break;
		}
	}
}
