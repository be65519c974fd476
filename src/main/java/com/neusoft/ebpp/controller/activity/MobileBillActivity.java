/*
 * Lets the user look up a bill for the fixed product id "1000000206" by choosing an org and a
 * bill-number type, typing or scanning the number, and submitting. initViews either fetches the
 * org list through AutopayRequester, while MainActivity.orgLoadPending is still set, or reads it
 * straight from OrgDao via loadOrgs. loadOrgs then selects either the org and type carried in the
 * BillClassEntity extra, or the first org and its first item. selectItem configures the input
 * fields for the chosen search item; validateInput checks the entries against that item before the
 * search button sends a single-bill request or a bill search, depending on whether the scan row is
 * shown. The static current field holds the most recently created instance.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.AlertDialog;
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

public class MobileBillActivity extends TitleBarActivity implements View.OnClickListener {
	public static MobileBillActivity current;
	Button searchButton;
	EditText phoneEdit;
	EditText passwordEdit;
	TextView billOrgText;
	TextView billTypeText;
	private TextView remindText;
	List<OrgEntity> orgs;
	/**
	 * Indexes into searchItems and orgs; submitQuery, loadSearchItems and the choice dialogs read
	 * those lists at these positions.
	 */
	private int selectedItemIndex = 0;
	int selectedOrgIndex = 0;
	private BillSearchRequest phoneQueryTask;
	private BillSearchRequester queryTask;
	private SearchItemEntity selectedItem;
	private String phoneHint;
	private AutopayRequester orgTask;
	private BillClassEntity billClass;
	/**
	 * Cleared by the first selectItem call that finds billClass set; from then on, a selection
	 * clears the number field.
	 */
	private boolean firstLoad = true;
	private List<SearchItemEntity> searchItems;
	private LinearLayout billOrgLayout;
	private LinearLayout billTypeLayout;
	private LinearLayout passwordLayout;
	/**
	 * The last item length that parsed. validateInput compares against it for search type "2", and
	 * it keeps the previous item's value when a new item's length does not parse.
	 */
	private int phoneLength;
	private LinearLayout scanLayout;

	/**
	 * Requires searchItems to hold index. On every selection it clears error marks and the
	 * password so input for one type is not carried over to another. needPwd "1" shows the
	 * password row; a tip that is empty or the literal text "null" hides the reminder. Search type
	 * "2" shows the scan row, which onClick later uses to choose the single-bill request.
	 */
	void selectItem(int index) {
		selectedItemIndex = index;
		selectedItem = searchItems.get(selectedItemIndex);
		billTypeText.setText(selectedItem.getItemName());
		phoneHint = getString(R.string.ple_input) + selectedItem.getItemName();
		phoneEdit.setHint(phoneHint);
		phoneEdit.setError(null);
		passwordEdit.setError(null);
		passwordEdit.setText("");

		// Prefill the bill number passed in by the caller only once
		if ((billClass != null) && (firstLoad == true)) {
			phoneEdit.setText(billClass.getBillNo());
			firstLoad = false;
		} else {
			phoneEdit.setText("");
		}

		if ("1".equals(selectedItem.getNeedPwd())) {
			passwordLayout.setVisibility(View.VISIBLE);
		} else {
			passwordLayout.setVisibility(View.GONE);
		}

		String sPwdTip = selectedItem.getPwdTip();

		if (TextUtils.isEmpty(sPwdTip) || "null".equals(sPwdTip)) {
			remindText.setVisibility(View.GONE);
		} else {
			remindText.setVisibility(View.VISIBLE);
			remindText.setText(sPwdTip);
		}
		if ("2".equals(selectedItem.getSearchType())) {
			scanLayout.setVisibility(View.VISIBLE);
		} else {
			scanLayout.setVisibility(View.GONE);
		}
		// An empty or non-numeric length leaves the length and input rules as they were.
		try {
			phoneLength = Integer.parseInt(selectedItem.getItemLength());
		} catch (NumberFormatException e) {
			return;
		}
		// Example: length "11" on a non-"2" item sets an 11-character LengthFilter and a numeric
		// keyboard, replacing any earlier filters. A "2" item instead gets its maximum length
		// through AppUtils.setMaxInputLength and a text keyboard.
		if ("2".equals(selectedItem.getSearchType())) {
			AppUtils.setMaxInputLength(phoneEdit, phoneLength);
			phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (!TextUtils.isEmpty(selectedItem.getItemLength()) && !"2".equals(selectedItem.getSearchType())) {
			InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(phoneLength) };
			phoneEdit.setFilters(filters);
			phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	/**
	 * The BillClassEntity extra is read before the orgs load because loadOrgs chooses between the
	 * saved and the first org from it. The static flag is cleared before the fetch, so only the
	 * first bill screen after MainActivity resets the flag calls fetchOrgList; later ones read the
	 * database.
	 */
	private void initViews() {
		setTitleBar(R.string.mobile_bill, true, 0);
		searchButton = (Button) findViewById(R.id.btnSearch);
		searchButton.setOnClickListener(this);
		billOrgLayout = (LinearLayout) findViewById(R.id.llBillOrg);
		billOrgLayout.setOnClickListener(this);
		passwordLayout = (LinearLayout) findViewById(R.id.llPwd);
		billOrgText = (TextView) findViewById(R.id.tvBillOrg);
		phoneEdit = (EditText) findViewById(R.id.etPhone);
		passwordEdit = (EditText) findViewById(R.id.etPwd);
		AppUtils.moveCursorToEnd(passwordEdit);
		remindText = (TextView) findViewById(R.id.tvRemind);
		billTypeLayout = (LinearLayout) findViewById(R.id.llBillNoType);
		billTypeLayout.setOnClickListener(this);
		billTypeText = (TextView) findViewById(R.id.tvBillTypeName);
		scanLayout = (LinearLayout) findViewById(R.id.btnScan);
		scanLayout.setOnClickListener(this);
		phoneEdit.requestFocus();
		billClass = getIntent().getParcelableExtra("BillClassEntity");
		if (MainActivity.orgLoadPending) {
			MainActivity.orgLoadPending = false;
			fetchOrgList();
		} else {
			loadOrgs();
		}
	}

	/**
	 * With a null or empty result the org label stays unchanged, since selectSavedOrg and
	 * selectFirstOrg then select nothing.
	 */
	final void loadOrgs() {
		orgs = new OrgDao(this).queryByProductId("1000000206");
		if (billClass != null) {
			selectSavedOrg();
		} else {
			selectFirstOrg();
		}
	}

	/**
	 * Finds the org whose id matches the saved org id, then the search item whose search type
	 * equals the saved bill-number type. It passes that index to selectItem, whose first call
	 * prefills the saved bill number. If no item matches, selectedItemIndex keeps its current
	 * value, 0 on first load.
	 */
	private void selectSavedOrg() {
		String billOrgId = billClass.getOrgId();
		String billNoType = billClass.getBillNoType();
		if ((orgs == null) || (billClass == null)) {
			return;
		}
		int i = 0;
		int size = orgs.size();
		OrgEntity org = null;
		for (; i < size; i++) {
			org = orgs.get(i);
			if (org.getOrgId().equals(billOrgId)) {
				selectedOrgIndex = i;
				billOrgText.setText(org.getOrgName());
				break;
			}
		}
		if (org != null) {
			searchItems = new SearchItemDao(this).queryByProductAndOrg(org.getProductId(), org.getOrgId());
			if ((searchItems == null) || (searchItems.isEmpty())) {
				return;
			}
			for (i = 0, size = searchItems.size(); i < size; i++) {
				SearchItemEntity item = searchItems.get(i);
				if (item.getSearchType().equals(billNoType)) {
					selectedItemIndex = i;
					billTypeText.setText(item.getItemName());
					phoneEdit.setText(billClass.getBillNo());
					break;
				}
			}
			selectItem(selectedItemIndex);
		}
	}

	/**
	 * Used when no saved bill was passed in; a null or empty org list leaves the org label
	 * unchanged.
	 */
	private void selectFirstOrg() {
		if ((orgs == null) || (orgs.isEmpty())) {
			return;
		}
		selectedOrgIndex = 0;
		billOrgText.setText(orgs.get(selectedOrgIndex).getOrgName());
		loadSearchItems();
	}

	/**
	 * Re-queries the items for the selected org and selects the first one; with no items, the
	 * previous selection and field setup stay in place.
	 */
	final void loadSearchItems() {
		searchItems = new SearchItemDao(this).queryByProductAndOrg(orgs.get(selectedOrgIndex).getProductId(), orgs
				.get(selectedOrgIndex).getOrgId());
		if ((searchItems != null) && (!searchItems.isEmpty())) {
			selectItem(0);
		}
	}

	/**
	 * Parameters go in the order product id, org id, search type, entered number, password, and
	 * the password is sent even when its row is hidden. The requester is created once and reused.
	 */
	private void submitQuery() {
		String[] params = { "1000000206", orgs.get(selectedOrgIndex).getOrgId(),
				searchItems.get(selectedItemIndex).getSearchType(), phoneEdit.getText().toString(),
				passwordEdit.getText().toString() };

		if (queryTask == null) {
			queryTask = new BillSearchRequester(this);
		}
		queryTask.searchBills(new MobileBillQueryCallback(this), params);
	}

	/**
	 * Used when the scan row is shown; sends only the product id, the org id and the entered
	 * number, with no search type or password.
	 */
	private void submitPhoneQuery() {
		if (phoneQueryTask == null) {
			phoneQueryTask = new BillSearchRequest(this);
		}
		phoneQueryTask.searchBill("1000000206", orgs.get(selectedOrgIndex).getOrgId(), phoneEdit.getText()
				.toString(), new MobileBillDetailCallback(this));
	}

	private void fetchOrgList() {
		if (orgTask == null) {
			orgTask = new AutopayRequester(this);
		}
		orgTask.requestAutopay("1000000206", new MobileBillRetryCallback(this));
	}

	/**
	 * Lists org names in list order, so a chosen position maps straight to an index into orgs; the
	 * current selectedOrgIndex is shown as checked.
	 */
	private void showOrgDialog() {
		if ((orgs == null) || (orgs.isEmpty())) {
			return;
		}
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(R.string.ple_choose_org);
		int i = 0;
		int size = orgs.size();
		String[] orgItems = new String[size];
		for (; i < size; i++) {
			orgItems[i] = orgs.get(i).getOrgName();
		}
		ad.setSingleChoiceItems(
				orgItems,
				selectedOrgIndex,
				new MobileOrgSelectListener(this));
		ad.create().show();
	}

	/**
	 * Re-reads the selected org's search items from the database each time it opens, replacing
	 * searchItems, and shows selectedItemIndex as checked. A null query result shows no dialog,
	 * while an empty one shows a dialog with no choices.
	 */
	private void showBillTypeDialog() {
		if ((orgs == null) || (orgs.isEmpty())) {
			return;
		}
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle(R.string.ple_chose);
		OrgEntity org = orgs.get(selectedOrgIndex);
		searchItems = new SearchItemDao(this).queryByProductAndOrg(org.getProductId(), org.getOrgId());
		if (searchItems == null) {
			return;
		}
		int size = searchItems.size();
		String[] billTypes = new String[size];
		for (int i = 0; i < size; i++) {

			billTypes[i] = searchItems.get(i).getItemName();
		}
		ad.setSingleChoiceItems(
				billTypes,
				selectedItemIndex,
				new MobileBillOrgChangeListener(this));
		ad.create().show();
	}

	/**
	 * Checks run in order and stop at the first failure, which marks and focuses the offending
	 * field. A label still showing its prompt string counts as no choice. For type "2" the trimmed
	 * number must match phoneLength; for example, with length 20 a 19-character entry is rejected.
	 * Other types must match the item's pattern through AppUtils.matchesPattern. The password is
	 * required only while its row is on screen.
	 */
	private boolean validateInput() {
		if (TextUtils.equals(billOrgText.getText().toString(), getString(R.string.ple_choose_org))) {
			AppUtils.showToast(this, R.string.ple_choose_org);
			return false;
		}

		if (TextUtils.equals(billTypeText.getText().toString(), getString(R.string.ple_chose))) {
			AppUtils.showToast(this, R.string.ple_choose_bill_type);
			return false;
		}

		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			phoneEdit.setError(phoneHint);
			phoneEdit.requestFocus();
			return false;
		}

		if (("2".equals(selectedItem.getSearchType())) && (phoneLength != phoneEdit.getText().toString().trim().length())) {
			phoneEdit.setError(selectedItem.getItemName() + getString(R.string.pattern_error));
			phoneEdit.requestFocus();
			return false;
		}
		if ((!"2".equals(selectedItem.getSearchType()))
				&& !AppUtils.matchesPattern(phoneEdit.getText().toString(),
						selectedItem.getItemPattern())) {
			phoneEdit.setError(selectedItem.getItemName() + getString(R.string.pattern_error));
			phoneEdit.requestFocus();
			return false;
		}

		if ((passwordLayout.isShown()) && (TextUtils.isEmpty(passwordEdit.getText().toString()))) {
			passwordEdit.setError(getString(R.string.ple_password));
			passwordEdit.requestFocus();
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2002 is the request code the scan button starts the scanner with; its "result" extra
		// replaces the typed number. A 500 result code instead shows the permission dialog
		// anchored on the scan row. This runs before onResume, which then clears the password but
		// keeps the scanned number.
		if (resultCode == RESULT_OK) {
			if (requestCode == 2002) {
				String tempResult = data.getStringExtra("result");
				phoneEdit.setText(tempResult);
				phoneEdit.setError(null);
			}
		} else if (500 == resultCode) {
			showPermissionDialog(scanLayout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llBillOrg:
			showOrgDialog();
			break;
		case R.id.llBillNoType:
			showBillTypeDialog();
			break;
		case R.id.btnScan:
			Intent is = new Intent();
			is.setClass(this, QRCodeCaptureActivity.class);
			is.putExtra("scan", 2002);
			startActivityForResult(is, 2002);
			break;
		case R.id.btnSearch:
			if (validateInput()) {
				// The scan row is visible only for search type "2" items, so this sends the
				// single-bill request for them and the general search for other types.
				if (scanLayout.isShown()) {
					submitPhoneQuery();
				} else {
					submitQuery();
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
		setContentView(R.layout.act_mobile_bill);
		initViews();
		// Set after initViews, so the static reference is assigned only once the views and org
		// loading have been set up.
		current = this;
	}

	@Override
	protected void onResume() {
		// Runs on the first start and on every return, including from the scanner, so error marks
		// and the password are cleared each time the screen comes back.
		super.onResume();
		phoneEdit.setError(null);
		passwordEdit.setError(null);
		passwordEdit.setText("");
	}

}
