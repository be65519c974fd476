/*
 * Recharge screen for the Ffb account held by MyAccountPagerView.accountManager. The amount is
 * typed into a field with a DecimalInputWatcher, checked by validateAmount, converted by
 * AppUtils.toFen and passed to PayFlowController.queryByAccount with the account id. When
 * onActivityResult gets RESULT_OK for request code 702, it raises the cached Ffb balance locally
 * by the amount, clears the field, and closes the screen if it was opened with the autopay_setting
 * extra. The info icon and the help button open WebViewActivity with explanatory pages.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayFlowController;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.DecimalInputWatcher;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.utils.AppUtils;

import java.math.BigDecimal;

/**
 * 描述：随心花充值
 * 
 * 
 */
public class FfbRechargeActivity extends TitleBarActivity {

	private EditText amountInput;
	/**
	 * Read from the "autopay_setting" extra in onCreate, defaulting to false. When true, a
	 * successful result closes this screen.
	 */
	private boolean autoPaySetting = false;
	/**
	 * Read once in onCreate and used as the account id of each recharge.
	 */
	private Ffb ffbAccount;

	/**
	 * 验证金额输入框输入的金额值
	 * 
	 * @return
	 */
	private boolean validateAmount() {
		// Checks run in order: a value equal to zero, a value above 2000, then empty text. The
		// first two checks only parse non-empty text. For example, "0.00" gets the input_amt
		// error, "2000" passes, "2000.01" gets the maximum error and "" gets ple_input_amt.
		boolean result = false;
		// 金额输入框的字符值
		String amount = amountInput.getText().toString();
		if (!TextUtils.isEmpty(amount)
				&& Double.parseDouble(amount) == 0) {
			amountInput.setError(getString(R.string.input_amt));
			amountInput.requestFocus();
		} else if (!TextUtils.isEmpty(amount)
				&& Double.parseDouble(amount) > 2000) {
			amountInput.setError(getString(R.string.ffb_recharge_max));
			amountInput.requestFocus();
		} else if (TextUtils.isEmpty(amount)) {
			amountInput.setError(getString(R.string.ple_input_amt));
			amountInput.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 702) {
			Ffb ffb = MyAccountPagerView.accountManager.getFfb();
			if (ffb != null) {
				String amountString = amountInput.getText().toString();
				if (!TextUtils.isEmpty(amountString)) {
					// The typed amount is scaled by 100 to match the stored balance. For example,
					// a balance of "1500" plus a typed "12.34" gives 1234 + 1500 = 2734, stored as
					// "2734". intValue drops any remaining fraction.
					BigDecimal amount = new BigDecimal(amountString).multiply(new BigDecimal(100));
					BigDecimal origin =  new BigDecimal(ffb.getAvailableBalance()).add(amount);
					ffb.setAvailableBalance(origin.intValue() + "");
				}
			}
			// The field is cleared after every successful result, even when no balance was
			// updated.
			amountInput.setText("");
			if (autoPaySetting) {
				finish();
			}
		}
		// The superclass still receives every result, including the one handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.img_info: {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.explain));
			intent.putExtra(
					"url",
					"http://app.cardpay.example/hydra/html/ffbChargeLimit.html");
			startActivity(intent);
			break;
		}
		case R.id.btn_recharge:
			if (validateAmount()) {
				String amountString = amountInput.getText().toString();
				// 交易金额
				String amt = AppUtils.toFen(amountString) + "";
				// 企业名称
				String oprName = getString(R.string.account_buyer);
				// Builds a new controller for each tap. The fixed identifier strings are passed as
				// given, together with the buyer name, the account id and the amount string.
				PayFlowController controller = new PayFlowController(this);
				controller.queryByAccount("1000000010",
						"888889900000010", oprName,
						ffbAccount.getAccountId(), amt);
			}
			break;
		case R.id.bar_left:
			this.finish();
			break;
		case R.id.bar_right: {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.explain));
			intent.putExtra(
					"url",
					"http://app.cardpay.example/hydra/html/ffbRechargeLimit.html");
			startActivity(intent);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_ffb_recharge);
		setTitleBar(R.string.ffb_recharge, true, R.drawable.bar_right_help);
		ffbAccount = MyAccountPagerView.accountManager.getFfb();
		amountInput = (EditText) findViewById(R.id.edt_amt);
		Button btnRecharge = (Button) findViewById(R.id.btn_recharge);
		btnRecharge.setOnClickListener(this);
		DecimalInputWatcher watcher = new DecimalInputWatcher(
				-1, amountInput);
		amountInput.addTextChangedListener(watcher);
		ImageView img_info = (ImageView) findViewById(R.id.img_info);
		img_info.setOnClickListener(this);
		autoPaySetting = getIntent().getBooleanExtra("autopay_setting", false);
	}
}
