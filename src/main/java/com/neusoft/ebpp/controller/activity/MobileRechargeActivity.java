/*
 * Lets the user top up a phone: typing a number feeds PhoneTextWatcher, queryMobileInfo asks the
 * server about it through a JsonRequest, and the answer lives in mobileInfo. The pay button runs
 * checkInput and then hands the number, the provider's product id, amount, fee, area code and corp
 * to PayFlowController.queryByTool. A result with RESULT_OK for request code 702 sets the static
 * MyBillPagerView.needRemoteLoad flag and closes the screen. Both the amount picker and the
 * payment require mobileInfo to be non-null, so the lookup must finish first.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayFlowController;
import com.neusoft.ebpp.controller.views.MyBillPagerView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.JsonRequest;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.MobileInfoEntity;
import com.neusoft.ebpp.model.entity.MobileProviderEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class MobileRechargeActivity extends TitleBarActivity implements
		View.OnClickListener {
	EditText phoneEdit;
	EditText amountEdit;
	TextView localeText;
	TextView operatorText;
	TextView remindText;
	TextView amountText;
	MobileInfoEntity mobileInfo;
	MobileProviderEntity provider;
	LinearLayout amountLayout;
	ImageView arrowIcon;
	private ImageView infoIcon;
	private BillClassEntity billClass;
	JsonRequest mobileInfoService;

	/**
	 * Index of the checked row in the amount picker; -1 opens the single-choice list with no row
	 * checked.
	 */
	int selectedIndex = -1;

	/**
	 * Shows an alert popup anchored at the given view, with its positive button handled by
	 * MobileRechargeDialogAction.
	 */
	private void showReminder(View source, String message) {
		AlertPopupDialog dialog = new AlertPopupDialog(this);
		dialog.setTitle(R.string.remind);
		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.positive,
				new MobileRechargeDialogAction(this, dialog));
		dialog.showAt(source);
	}

	private void initViews() {
		setTitleBar(R.string.mobile_refill, true, 0);
		findViewById(R.id.btnPay).setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.etPhone);
		amountEdit = (EditText) findViewById(R.id.etAmt);
		// The watcher is attached before the phone field is prefilled from the intent below, so
		// that prefilled number passes through the watcher like typed text.
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		infoIcon = (ImageView) findViewById(R.id.ivInfomation);
		infoIcon.setOnClickListener(this);
		amountLayout = (LinearLayout) findViewById(R.id.llMobileAmt);
		arrowIcon = (ImageView) findViewById(R.id.ivArrow);
		localeText = (TextView) findViewById(R.id.tvLocale);
		operatorText = (TextView) findViewById(R.id.tvOperator);
		remindText = (TextView) findViewById(R.id.tvRemind);
		amountText = (TextView) findViewById(R.id.tvAmt);
		amountLayout.setBackgroundResource(R.drawable.selector_btn);
		amountLayout.setOnClickListener(this);

		// When launched from a saved bill, its bill number is used as the phone number.
		billClass = getIntent().getParcelableExtra("BillClassEntity");
		if (billClass != null) {
			phoneEdit.setText(billClass.getBillNo());
		}
	}

	private void showAmountChoices() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.ple_choose_amount);
		// The builder is created before this check, but nothing is shown when the provider list is
		// null or empty.
		if (mobileInfo.getProviderList() == null
				|| mobileInfo.getProviderList().isEmpty()) {
			return;
		}
		String[] arr = new String[mobileInfo.getProviderList().size()];
		for (int i = 0; i < mobileInfo.getProviderList().size(); i++) {
			String amt = ((MobileProviderEntity) mobileInfo.getProviderList().get(i)).getRechargeAmount();
			// 10000 -> 100
			arr[i] = amt.substring(0, amt.length() - 2);
		}
		// selectedIndex keeps the previous choice checked when the picker is reopened.
		builder.setSingleChoiceItems(arr, selectedIndex,
				new MobileProviderSelectListener(this));
		builder.create().show();
	}

	/**
	 * Checks run in order and only the first failure is flagged and focused. Empty phone, then an
	 * empty visible amount field or chooser, then the phone format, then a corp-specific range on
	 * the chosen amount. The range checks run only when every earlier check passed.
	 */
	private boolean checkInput() {
		boolean result = true;
		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			phoneEdit.setError(getString(R.string.ple_input_phone));
			phoneEdit.requestFocus();
			result = false;
		} else if (amountEdit.isShown()
				&& TextUtils.isEmpty(amountEdit.getText().toString())) {
			amountEdit.setError(getString(R.string.ple_input_amt));
			amountEdit.requestFocus();
			result = false;
		} else if (amountText.isShown()
				&& TextUtils.isEmpty(amountText.getText().toString())) {
			amountText.setError(getString(R.string.ple_choose_amt));
			amountText.requestFocus();
			result = false;
		} else if (!AppUtils.isMobileNumber(phoneEdit.getText().toString())) {
			phoneEdit.setError(getString(R.string.error_phone));
			phoneEdit.requestFocus();
			result = false;
		} else if (mobileInfo != null
				&& getString(R.string.ct).equals(mobileInfo.getCorp())) {
			// The chosen amount (yuan) must be 50 to 1200 when the corp matches R.string.ct.
			float val = Float.parseFloat(amountText.getText().toString());
			if (val < 50 || val > 1200) {
				amountText.setError(getString(R.string.up_from_fifty_ct));
				amountText.requestFocus();
				result = false;
			}
		} else if (mobileInfo != null
				&& getString(R.string.cmcc).equals(mobileInfo.getCorp())) {
			float val = Float.parseFloat(amountText.getText().toString());
			if (val < 20 || val > 2000) {
				amountText.setError(getString(R.string.up_from_fifty_cmcc));
				amountText.requestFocus();
				result = false;
			}
		}
		return result;
	}

	/**
	 * The JsonRequest is created on first use and reused; each query sends the current phone text
	 * and reports to a new MobileInfoCallback.
	 */
	final void queryMobileInfo() {
		if (mobileInfoService == null) {
			mobileInfoService = new JsonRequest(this);
		}
		mobileInfoService.queryJson(phoneEdit.getText().toString(),
				new MobileInfoCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 充值成功，标记账单需刷新并关闭
		if (resultCode == RESULT_OK && requestCode == 702) {
			Log.d("test", "充值成功");
			MyBillPagerView.needRemoteLoad = true;
			finish();
		}
		// super is called whatever the result or request code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left:
			finish();
			break;
		case R.id.ivInfomation:
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.mobile_support_title));
			intent.putExtra("url", "http://app.billpay.example/hydra/html/supportMobile.html");
			startActivity(intent);
			break;
		case R.id.llMobileAmt:
			// Without a looked-up number there is nothing to choose from, so the user is prompted
			// for the phone instead.
			if (mobileInfo != null) {
				showAmountChoices();
			} else {
				AppUtils.showToast(this, R.string.ple_input_phone);
			}
			break;
		case R.id.btnPay:
			// queryByTool reads its values from both provider and mobileInfo.
			if (checkInput() && mobileInfo != null) {
				new PayFlowController(this).queryByTool(phoneEdit
						.getText().toString(), provider.getProdDefineId(), provider
						.getRechargeAmount(), provider.getRechargeFee(), mobileInfo
						.getAreaCode(), mobileInfo.getCorp());
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mobile_recharge);
		initViews();
	}
}
