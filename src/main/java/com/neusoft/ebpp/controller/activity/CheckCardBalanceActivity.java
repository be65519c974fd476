/*
 * Screen where the user types a card number and password and queries that card's balance. Tapping
 * the list icon either shows a wheel of the card numbers already held by
 * MyAccountPagerView.accountManager or, when that list is null or empty, first loads the cards
 * through PayToolRequest with a PayToolListener. The submit button runs validateInput and then
 * submitQuery, whose BalanceQueryListener is given this activity. Both request objects are created
 * on first use and reused after that. Several members are package-private, so classes in this
 * package can reach them.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.SimpleWheelPopup;
import com.neusoft.ebpp.model.action.BalanceRequest;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

/**
 * 描述： 卡余额查询界面
 * 
 */
public class CheckCardBalanceActivity extends TitleBarActivity {

	FFTCardEditText cardInput;
	EditText passwordInput;
	private Button submitButton;
	private BalanceRequest queryRequest;
	private PayToolRequest cardListRequest; 
	private ImageView cardListIcon;
	/**
	 * Sent as the card type of every balance query; nothing in this class reassigns it.
	 */
	private String cardType = "02";
	
	/**
	 * 显示查询结果
	 * @param result
	 */
	void showBalanceDialog(String result) {
		// The resource string is a format pattern, and result fills its placeholder.
		String message = String.format(
				getResources().getString(
				R.string.fft_querybalance_result),
				result);
		AlertPopupDialog dialog = new AlertPopupDialog(this);
		dialog.setTitle(R.string.query_balance);
		dialog.setMessage(message);
		dialog.setPositiveButton(getString(R.string.confirm),
				new ConfirmDialogListener(this));
		// A new TextView that is not in the layout is passed only because showAt needs an anchor
		// view.
		dialog.showAt(new TextView(this));
	}
	
	void showCardChooser(View anchor) {
		// The list must be non-null here; onClick only calls this method after checking that the
		// list is neither null nor empty.
		List<FftCard> accounts = MyAccountPagerView.accountManager.getFftCards();
		String[] values = new String[accounts.size()];
		// Preselects the wheel row whose number equals the typed card number. For example, with
		// cards A, B and C and B typed, offset is 1. With no match it stays 0, and with duplicate
		// numbers the last match wins.
		int offset = 0;
		for (int i = 0; i < values.length; i++) {
			values[i] = accounts.get(i).getCardNo();
			if (TextUtils.equals(cardInput.getString(), values[i])) {
				offset = i;
			}
		}
		SimpleWheelPopup wheel = new SimpleWheelPopup(this, values, offset);
		wheel.setPositiveButton(R.string.positive, new SelectConfirmListener(this, wheel));
		wheel.setNegativeButton(R.string.negative, new SelectCancelListener(this, wheel));
		wheel.show(anchor);
	}
	

	private void loadCards(View anchor) {
		if (cardListRequest == null) {
			cardListRequest = new PayToolRequest(this);
		}
		// PayToolListener receives both this activity and the tapped anchor view.
		cardListRequest.queryPayTool("", "", "", true, new PayToolListener(this, anchor));
	}

	final void submitQuery() {
		// The keyboard is hidden before the request goes out.
		AppUtils.hideKeyboard(this);
		if (queryRequest == null) {
			queryRequest = new BalanceRequest(this);
		}
		// Only the password is trimmed here; the card number comes as FFTCardEditText.getString
		// returns it.
		queryRequest.queryBalance(cardType, cardInput.getString(), passwordInput.getText().toString().trim(),
				new BalanceQueryListener(this));
	}
	/**
	 * Checks run in order: empty card number, invalid card number, invalid password. Only the
	 * first failure gets an error and focus, and the method returns false.
	 */
	final boolean validateInput() {
		boolean result = false;
		if (TextUtils.isEmpty(cardInput.getString())){
			cardInput.setError(getString(R.string.input_cardnumber));
			cardInput.requestFocus();
		} else if (!AppUtils.isValidCardNo(cardInput.getString())) {
			cardInput.setError(getString(R.string.please_input_fft_card_no));
			cardInput.requestFocus();
		} else if(!AppUtils.isValidCardPassword(passwordInput.getText().toString().trim())) {
			passwordInput.setError(getString(R.string.please_input_six_card_password));
			passwordInput.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 页面点击事件回调
	 */
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bar_left:
			this.finish();
			break;
		case R.id.checkcardbalance_submit:
			if (validateInput()) {
				// 提交查询
				submitQuery();
			}
			break;
		case R.id.ivCardList:
			// The keyboard is hidden on both paths, whether the cards are loaded or the chooser is
			// shown.
			AppUtils.hideKeyboard(this);
			List<FftCard> accounts = MyAccountPagerView.accountManager.getFftCards();
			if (accounts == null || accounts.isEmpty()) {
				loadCards(v);
			} else {
				showCardChooser(v);
			}
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_checkcardbalance);
		setTitleBar(R.string.query_balance, true, 0);
		cardInput = (FFTCardEditText) findViewById(R.id.clearinput_edittext);
		cardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		cardListIcon =  (ImageView) findViewById(R.id.ivCardList);
		cardListIcon.setOnClickListener(this);
		passwordInput = (EditText) findViewById(R.id.checkcardbalance_psw);
		submitButton = (Button) findViewById(R.id.checkcardbalance_submit);
		submitButton.setOnClickListener(this);
		passwordInput
				.setOnEditorActionListener(new CardEditorActionListener(this));

		// 获取卡号
		cardInput.setString(getIntent().getStringExtra("cardNo"));
	}
}
