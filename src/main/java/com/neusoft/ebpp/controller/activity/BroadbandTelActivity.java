/*
 * Looks up broadband and phone bills for one fixed product id. Billing organisations come from the
 * local database, or from the server when MainActivity.hallRefreshPending is set. The chosen
 * organisation (orgIndex) and search item (itemIndex) drive selectItem, which sets the hint,
 * password row, tip, scan button and input limits. A BillClassEntity passed in the intent
 * pre-selects the organisation and search type and pre-fills the bill number once. Search either
 * calls searchBills with a password (scan hidden) or searchBill (scan shown), and a successful
 * scan writes its result into the number field.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.AutopayRequester;
import com.neusoft.ebpp.model.action.BillSearchRequest;
import com.neusoft.ebpp.model.action.BillSearchRequester;
import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.db.dao.SearchItemDao;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class BroadbandTelActivity extends TitleBarActivity implements View.OnClickListener {
	/**
	 * Reloaded for the current organisation by restoreSelection, loadItems and showItemDialog;
	 * itemIndex indexes into it.
	 */
	private List<SearchItemEntity> searchItems;

	List<OrgEntity> orgs;

	/**
	 * Index into orgs, set by restoreSelection, selectDefaultOrg and the organisation dialog's
	 * listener.
	 */
	int orgIndex = 0;
	private int itemIndex = 0;

	EditText etPhone;
	EditText etPwd;
	private TextView tvRemind;
	private LinearLayout llPwd;

	Button btnSearch;
	private LinearLayout llBillOrg;
	TextView tvBillOrg;
	private LinearLayout llBillNoType;
	TextView tvBillTypeName;

	// 扫码入口布局
	private LinearLayout btnScan;

	private BillSearchRequester billPayRequest;
	private BillSearchRequest billQueryRequest;
	private AutopayRequester billOrgRequest;

	/**
	 * Request code 2002 matches the scanner launch in onClick, and its "result" extra replaces the
	 * bill number. A result code of 500 from any request shows the permission dialog anchored on
	 * the scan entry.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 2002) {
				String s = data.getStringExtra("result");
				etPhone.setText(s);
				etPhone.setError(null);
			}
		} else if (500 == resultCode) {
			// 弹框提示没有权限
			showPermissionDialog(btnScan);
		}
	}

	/**
	 * Applies search item index as the current one. For the first call with billClass present it
	 * fills in the intent's bill number, and later calls clear the field. Errors and the password
	 * are always cleared.
	 */
	void selectItem(int index) {
		itemIndex = index;
		selectedItem = searchItems.get(itemIndex);
		tvBillTypeName.setText(selectedItem.getItemName());
		hint = getString(R.string.ple_input) + selectedItem.getItemName();
		etPhone.setHint(hint);
		etPhone.setError(null);
		etPwd.setError(null);
		etPwd.setText("");
		if (billClass != null && firstLoad) {
			etPhone.setText(billClass.getBillNo());
			firstLoad = false;
		} else {
			etPhone.setText("");
		}
		if ("1".equals(selectedItem.getNeedPwd())) {
			llPwd.setVisibility(View.VISIBLE);
		} else {
			llPwd.setVisibility(View.GONE);
		}
		String tip = selectedItem.getPwdTip();
		// A missing tip and the literal text "null" are both treated as no tip.
		if (TextUtils.isEmpty(tip) || "null".equals(tip)) {
			tvRemind.setVisibility(View.GONE);
		} else {
			tvRemind.setVisibility(View.VISIBLE);
			tvRemind.setText(tip);
		}

		// searchType=2时可以选择扫码/手动输入
		if ("2".equals(selectedItem.getSearchType())) {
			btnScan.setVisibility(View.VISIBLE);
		} else {
			btnScan.setVisibility(View.GONE);
		}

		// 设置缴费号码的最大输入长度
		// An empty or non-numeric length leaves the length and input rules as they were.
		try {
			// Example: an item length of "11" gives maxLength 11.
			maxLength = Integer.parseInt(selectedItem.getItemLength());
		} catch (NumberFormatException e) {
			return;
		}
		// Scannable items (search type "2") get the length limit through AppUtils and plain text
		// input. Other items get a LengthFilter that replaces any existing filters, plus numeric
		// input; for example, length "8" allows at most 8 digits on a number keyboard.
		if ("2".equals(selectedItem.getSearchType())) {
			AppUtils.setMaxInputLength(etPhone, maxLength);
			etPhone.setInputType(InputType.TYPE_CLASS_TEXT);
		} else {
			if (!TextUtils.isEmpty(selectedItem.getItemLength()) && !"2".equals(selectedItem.getSearchType())) {
				etPhone.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
				etPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
		}
	}

	private int maxLength;
	private BillClassEntity billClass;
	private boolean firstLoad = true;
	private String hint;
	private SearchItemEntity selectedItem;
	/**
	 * Static reference assigned in onCreate, so it points at the most recently created instance.
	 */
	public static BroadbandTelActivity instance;

	private void initViews() {
		setTitleBar(R.string.net_tel, true, 0);
		btnSearch = (Button) findViewById(R.id.btnSearch);
		btnSearch.setOnClickListener(this);

		llBillOrg = (LinearLayout) findViewById(R.id.llBillOrg);
		llBillOrg.setOnClickListener(this);

		llPwd = (LinearLayout) findViewById(R.id.llPwd);

		tvBillOrg = (TextView) findViewById(R.id.tvBillOrg);

		etPhone = (EditText) findViewById(R.id.etPhone);

		etPwd = (EditText) findViewById(R.id.etPwd);
		AppUtils.moveCursorToEnd(etPwd);

		tvRemind = (TextView) findViewById(R.id.tvRemind);

		llBillNoType = (LinearLayout) findViewById(R.id.llBillNoType);
		llBillNoType.setOnClickListener(this);

		tvBillTypeName = (TextView) findViewById(R.id.tvBillTypeName);

		btnScan = (LinearLayout) findViewById(R.id.btnScan);
		btnScan.setOnClickListener(this);

		etPhone.requestFocus();

		billClass = getIntent().getParcelableExtra("BillClassEntity");


		// Resetting the flag means only the first open after it was set fetches from the server;
		// later opens read the local database.
		if (MainActivity.hallRefreshPending) {
			MainActivity.hallRefreshPending = false;
			fetchOrgsFromServer();
		} else {
			loadOrgs();
		}
	}

	/**
	 * Loads the organisations for the fixed product id, then either restores the intent's
	 * selection or picks a default.
	 */
	final void loadOrgs() {
		OrgDao orgDao = new OrgDao(this);
		orgs = orgDao.queryByProductId("1000000207");
		if (billClass != null) {
			restoreSelection();
		} else {
			selectDefaultOrg();
		}
	}

	/**
	 * Finds the organisation whose id equals the billClass org id and updates orgIndex and its
	 * label. It then reloads that organisation's search items and looks for the one whose search
	 * type matches the billClass bill-number type. An empty organisation list leaves org null and
	 * nothing changes.
	 */
	private void restoreSelection() {
		String orgKey = billClass.getOrgId();
		String searchTypeKey = billClass.getBillNoType();
		if (orgs == null) {
			return;
		}
		if (billClass == null) {
			return;
		}
		OrgEntity org = null;
		int size = orgs.size();
		for (int i = 0; i < size; i++) {
			org = orgs.get(i);
			if (org.getOrgId().equals(orgKey)) {
				orgIndex = i;
				tvBillOrg.setText(org.getOrgName());
				break;
			}
		}
		if (org != null) {
			SearchItemDao itemDao = new SearchItemDao(this);
			searchItems = itemDao.queryByProductAndOrg(org.getProductId(), org.getOrgId());
			if (searchItems == null || searchItems.isEmpty()) {
				return;
			}

			int itemSize = searchItems.size();
			SearchItemEntity item;
			for (int i = 0; i < itemSize; i++) {
				item = searchItems.get(i);
				if (item.getSearchType().equals(searchTypeKey)) {
					itemIndex = i;
					tvBillTypeName.setText(item.getItemName());
					etPhone.setText(billClass.getBillNo());
					break;
				}

			}
			// Uses the matched index, or the earlier itemIndex (0 at first) when no search type
			// matched. Since firstLoad is still true, this also puts billClass's bill number into
			// the field.
			selectItem(itemIndex);
		}
	}

	/**
	 * The last organisation whose name contains the R.string.ct text wins, falling back to the
	 * first. Example: with names [A, B-ct, C-ct] the index ends at 2.
	 */
	private void selectDefaultOrg() {
		if (orgs == null || orgs.isEmpty()) {
			return;
		}

		orgIndex = 0;
		for (int i = 0; i < orgs.size(); i++) {
			if (orgs.get(i).getOrgName().contains(getString(R.string.ct))) {
				orgIndex = i;
			}
		}

		tvBillOrg.setText(orgs.get(orgIndex).getOrgName());

		loadItems();
	}

	/**
	 * Selects the first search item of orgs[orgIndex]. An empty result returns without calling
	 * selectItem, so the previous selection stays on screen.
	 */
	final void loadItems() {
		SearchItemDao itemDao = new SearchItemDao(this);

		searchItems = itemDao.queryByProductAndOrg(orgs.get(orgIndex).getProductId(), orgs.get(orgIndex).getOrgId());
		if (searchItems == null || searchItems.isEmpty()) {
			return;
		}

		selectItem(0);
	}

	/**
	 * Creates the AutopayRequester on first use; BroadbandQueryListener receives the server's
	 * organisation data.
	 */
	private void fetchOrgsFromServer() {
		if (billOrgRequest == null) {
			billOrgRequest = new AutopayRequester(this);
		}
		billOrgRequest.requestAutopay("1000000207", new BroadbandQueryListener(this));
	}

	/**
	 * Used when the scan entry is hidden. The array order is product id, organisation id, search
	 * type, bill number and password; the password is whatever etPwd holds, which selectItem and
	 * onResume clear.
	 */
	private void submitBillPay() {
		// 宽带电话缴费选择直接查账单
		String[] param = new String[5];
		param[0] = "1000000207";
		param[1] = orgs.get(orgIndex).getOrgId();
		param[2] = searchItems.get(itemIndex).getSearchType();
		param[3] = etPhone.getText().toString();
		String pwd = etPwd.getText().toString();
		param[4] = pwd;

		if (billPayRequest == null) {
			billPayRequest = new BillSearchRequester(this);
		}
		billPayRequest.searchBills(new BillListListener(this), param);
	}

	/**
	 * Used when the scan entry is shown; it sends product id, organisation id and bill number,
	 * with no password.
	 */
	private void queryBill() {
		// product, invoicingOrgCode, billNo
		if (billQueryRequest == null) {
			billQueryRequest = new BillSearchRequest(this);
		}
		billQueryRequest.searchBill("1000000207", orgs.get(orgIndex).getOrgId(),
				etPhone.getText().toString(), new BillSelectListener(this));
	}

	/**
	 * Lists organisation names with the current orgIndex pre-checked; OrgSelectListener handles
	 * the choice.
	 */
	private void showOrgDialog() {
		if (orgs == null || orgs.isEmpty()) {
			return;
		}
		android.app.AlertDialog.Builder orgBuilder = new android.app.AlertDialog.Builder(this);
		orgBuilder.setTitle(R.string.ple_choose_org);
		String[] str = new String[orgs.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = orgs.get(i).getOrgName();
		}
		orgBuilder.setSingleChoiceItems(str, orgIndex, new OrgSelectListener(this));
		orgBuilder.create().show();
	}

	/**
	 * Reloads the current organisation's items every time, so searchItems is refreshed before the
	 * list is built. The current itemIndex is pre-checked and AccessSwitchListener handles the
	 * choice.
	 */
	private void showItemDialog() {
		if (orgs == null || orgs.isEmpty()) {
			return;
		}

		android.app.AlertDialog.Builder orgBuilder = new android.app.AlertDialog.Builder(this);
		orgBuilder.setTitle(R.string.ple_chose);

		SearchItemDao itemDao = new SearchItemDao(this);
		OrgEntity org = orgs.get(orgIndex);
		searchItems = itemDao.queryByProductAndOrg(org.getProductId(), org.getOrgId());
		if (searchItems != null) {
			String[] str = new String[searchItems.size()];
			for (int i = 0; i < str.length; i++) {
				str[i] = searchItems.get(i).getItemName();
			}

			orgBuilder.setSingleChoiceItems(str, itemIndex, new AccessSwitchListener(this));
			orgBuilder.create().show();
		}
	}

	/**
	 * Checks stop at the first failure. Placeholder labels mean nothing was chosen. A scannable
	 * item needs exactly maxLength trimmed characters, so with maxLength 12 an 11-character entry
	 * fails; other items must match the item's pattern. A password is required only while its row
	 * is shown.
	 */
	private boolean validateInput() {
		boolean bRet = false;

		if (TextUtils.equals(tvBillOrg.getText().toString(), getString(R.string.ple_choose_org))) {
			AppUtils.showToast(this, R.string.ple_choose_org);
		} else if (TextUtils.equals(tvBillTypeName.getText().toString(), getString(R.string.ple_chose))) {
			AppUtils.showToast(this, R.string.ple_choose_bill_type);
		} else if (TextUtils.isEmpty(etPhone.getText().toString())) {
			etPhone.setError(hint);
			etPhone.requestFocus();
		} else if ("2".equals(selectedItem.getSearchType())
				&& (maxLength != etPhone.getText().toString().trim().length())) {
			etPhone.setError(selectedItem.getItemName() + this.getString(R.string.pattern_error));
			etPhone.requestFocus();
		} else if (!"2".equals(selectedItem.getSearchType())
				&& (!AppUtils.matchesPattern(etPhone.getText().toString(), selectedItem.getItemPattern()))) {
			etPhone.setError(selectedItem.getItemName() + this.getString(R.string.pattern_error));
			etPhone.requestFocus();
		} else if (llPwd.isShown() && TextUtils.isEmpty(etPwd.getText().toString())) {
			etPwd.setError(getString(R.string.ple_password));
			etPwd.requestFocus();
		} else {
			bRet = true;
		}
		return bRet;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.llBillOrg:
			showOrgDialog();
			break;

		case R.id.llBillNoType:
			showItemDialog();
			break;

		case R.id.btnScan:
			Intent intent = new Intent();
			intent.setClass(this, QRCodeCaptureActivity.class);
			intent.putExtra("scan", 2002);
			startActivityForResult(intent, 2002);
			break;

		case R.id.btnSearch:
			if (validateInput()) {
				// The scan entry is visible only for search type "2", as set in selectItem, so its
				// visibility picks the request to send.
				if (!btnScan.isShown()) {
					submitBillPay();
				} else {
					queryBill();
				}
			}
			break;

		case R.id.bar_left:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_broadband_tel);
		initViews();
		instance = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the foreground clears errors and the typed password, so a password is not
		// kept across visits.
		etPhone.setError(null);
		etPwd.setError(null);
		etPwd.setText("");
	}
}
