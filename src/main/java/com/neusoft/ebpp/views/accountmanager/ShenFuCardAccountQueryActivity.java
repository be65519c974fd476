/*
 * Runs one screen with four tabs (trade-record query, balance, password change and transfer) that
 * share one content view and are switched by showing and hiding layouts. Card numbers are either
 * typed in or picked from spinners filled with masked copies of the session's cards. The spinner
 * and radio listeners record the chosen full numbers in fields, and the query and response code
 * reads them. handleResponse turns each kind of server reply into a toast, a follow-up screen or a
 * dialog. onCreate must bind every view before loadCardAccounts or setInputsEnabled runs, because
 * both dereference the view fields directly.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.model.CardAccount;
import com.neusoft.ebpp.model.CardAccountList;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.protocol.card.BalanceResponse;
import com.neusoft.ebpp.protocol.card.ChangePwdResponse;
import com.neusoft.ebpp.protocol.card.TransferResponse;
import com.neusoft.ebpp.protocol.search.AccountSearchResponse;
import com.neusoft.ebpp.views.MainActivity;
import com.neusoft.ebpp.views.customer.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ShenFuCardAccountQueryActivity extends BaseActivity {
	/** 将月、日格式化为两位数的 MM-dd */
	private static String formatMonthDay(int month, int day) {
		// A value with one digit gets a leading zero and longer values are kept as they are, so
		// month 3 and day 7 give "03-07" and month 12 and day 25 give "12-25".
		String months = String.valueOf(month).length() == 1 ? "0" + month : month + "";
		String days = String.valueOf(day).length() == 1 ? "0" + day : day + "";
		return months + "-" + days;
	}

	/**
	 * Holds the full card numbers in the same order as maskedCardNumbers, so a spinner position
	 * can be mapped back to the real number.
	 */
	List<String> cardNumbers;

	/** 日历的年、月、日 */
	private int year, month, dayOfMonth;

	/** 日历显示的月份 */
	private int displayMonth;

	/**
	 * Compared with the normalised resultCode in handleResponse, which shows the wrong-card toast
	 * and clears the check code for that result.
	 */
	private final String cardWrongCode = "02";

	private final String passwordWrongCode = "03";

	boolean queryEnabled;
	/**
	 * Read from the session in loadCardAccounts, and null when there is no session.
	 */
	private CardAccountList cardAccountList;
	private LinearLayout balanceResultLayout;
	LinearLayout resumeLayout, balanceLayout, tradeRecordLayout, transferLayout;
	Button tradeQueryButton, balanceButton, changePwdButton, transferButton;
	private RadioGroup inCardsGroup, outCardsGroup;
	RadioButton inUsualCardButton, outUsualCardButton;
	private RadioButton inCardButton, outCardButton;
	private Spinner inUsualCardSpinner, outUsualCardSpinner;

	String tradeRecordPage = "traderecordPage";
	String tradeQueryPage = "traderecordPage";
	String balancePage = "sfkbalancePage";
	String changePwdPage = "sfkchangedpwdPage";
	String transferPage = "sfktransfer";

	/** 隐藏软键盘 */
	static void hideSoftInput(ShenFuCardAccountQueryActivity activity) {
		// Needs onCreate to have bound passwordEdit, checkCodeEdit and cardEdit, because each
		// one's window token is used to close the keyboard.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.passwordEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.checkCodeEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.cardEdit.getWindowToken(), 0);
	}

	/** 刷新验证码，未登录时跳转到登录界面 */
	static void refreshVerifyImageOrLogin(ShenFuCardAccountQueryActivity activity) {
		// The verification image is refreshed first, so it is updated whether or not the login
		// screen is opened afterwards.
		activity.refreshVerifyImage(activity.verifyImage);
		if (AppConfig.sessionInfo == null) {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		}
	}

	/** 校验金额格式，最多两位小数 */
	static boolean isValidAmount(String amount) {
		// Accepts an optional minus sign, then either a single 0 or an integer with no leading
		// zero, then an optional one or two decimals. For example "12.5" and "0.05" match, while
		// "012", "1.234" and "." do not. The input is trimmed first, so " 8 " matches.
		return Pattern.compile("^(-)?(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){1,2})?$").matcher(amount.trim()).matches();
	}

	/** 按卡号第15至18位在常用卡列表中查找完整卡号 */
	static String findFullCardNo(ShenFuCardAccountQueryActivity activity, String cardNo) {
		// The input and every stored card must have at least 18 characters, or substring throws
		// StringIndexOutOfBoundsException. Only characters 15 to 18 (indexes 14 to 17) are
		// compared.
		String tail = cardNo.substring(14, 18);
		String result = null;
		for (String card : activity.cardNumbers) {
			// The loop does not stop at a match, so when several cards share the same four
			// characters the last one in the list is returned; null means no card matched.
			if (tail.equals(card.substring(14, 18))) {
				result = card;
			}
		}
		return result;
	}

	@Override
	public final void handleResponse(BaseResponse response) {
		/** 处理响应 */
		super.handleResponse(response);
		// A null response only shows the check-out toast, but it still reaches the cardEdit reset
		// at the end.
		if (response == null) {
			ToastUtil.showToast(getString(R.string.checkout), AppConfig.currentActivity);
			/** 交易查询 */
		} else if (response instanceof AccountSearchResponse) {
			AccountSearchResponse asr = (AccountSearchResponse) response;
			// resultCode, resultMessage and resultText are shared fields that every branch
			// overwrites, so they describe only the most recent reply.
			resultCode = asr.getResultCode();
			resultMessage = asr.getResultMessage();
			// With an empty code, the message is used as a key into AppConfig.resultTexts and also
			// becomes the code. For example, code "" and message "X" give resultText =
			// resultTexts.get("X") and resultCode = "X", which is then checked against the
			// success, "02" and "03" cases below.
			if (TextUtils.isEmpty(resultCode)) {
				resultText = AppConfig.resultTexts.get(resultMessage);
				resultCode = resultMessage;
			} else {
				resultText = resultMessage.trim();
			}
			if (AppConfig.successResult.equals(resultCode)) {
				List<?> records = asr.getRecords();
				// A successful search with no records stays on this screen and asks for a new
				// check code instead of opening the result page.
				if (records.isEmpty()) {
					ToastUtil.showToast(getString(R.string.noresult), AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
				} else {
					// The whole response goes to the result screen under the key
					// "AccountSearchResponse". CLEAR_TOP reuses an existing instance of that
					// screen in the task and drops anything above it.
					Intent intent = new Intent(this, ShenFuCardAccountQueryResultActivity.class);
					intent.putExtra("AccountSearchResponse", asr);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			} else if (cardWrongCode.equals(resultCode)) {// 02就是卡号有误
				ToastUtil.showToast(getString(R.string.shenfuka_wrong), AppConfig.currentActivity);
				refreshVerifyImage(verifyImage);
				checkCodeEdit.setText("");
			} else if (passwordWrongCode.equals(resultCode)) {// 03就是密码有误
				ToastUtil.showToast(getString(R.string.shenfukapassword_wrong), AppConfig.currentActivity);
				refreshVerifyImage(verifyImage);
			} else {
				// This generic failure toast is shown only when both code and message are empty;
				// otherwise the server's text (or its mapped text) is shown as it is.
				if (TextUtils.isEmpty(resultCode) && TextUtils.isEmpty(resultMessage)) {
					ToastUtil.showToast(getString(R.string.shenfukasearchfail), AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
					checkCodeEdit.setText("");
				} else {
					ToastUtil.showToast(resultText, AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
				}
			}
		} else if (response instanceof BalanceResponse) {
			// Kept in a field, unlike the search response, and handled with the same code scheme:
			// success, "02" for a wrong card, "03" for a wrong password, or a generic message.
			balanceResponse = (BalanceResponse) response;
			resultCode = balanceResponse.getResultCode();
			resultMessage = balanceResponse.getResultMessage();
			if (TextUtils.isEmpty(resultCode)) {
				resultText = AppConfig.resultTexts.get(resultMessage);
				resultCode = resultMessage;
			} else {
				resultText = resultMessage.trim();
			}
			if (AppConfig.successResult.equals(resultCode)) {
				Intent intent = new Intent();
				// A card picked in the usual-card spinner takes precedence, and usualCardNo is the
				// fallback. Both are set together by the spinner listener.
				if (selectedCardNo != null && !selectedCardNo.equals("")) {
					intent.putExtra("cardNo", selectedCardNo);
				} else {
					intent.putExtra("cardNo", usualCardNo);
				}
				intent.putExtra("balance", balanceResponse.getBalance());
				intent.setClass(this, ShenFuCardBalanceActivity.class);
				startActivity(intent);
			} else if (cardWrongCode.equals(resultCode)) {// 02就是卡号有误
				ToastUtil.showToast(getString(R.string.shenfuka_wrong), AppConfig.currentActivity);
				refreshVerifyImage(verifyImage);
				checkCodeEdit.setText("");
			} else if (passwordWrongCode.equals(resultCode)) {// 03就是密码有误
				ToastUtil.showToast(getString(R.string.shenfukapassword_wrong), AppConfig.currentActivity);
				refreshVerifyImage(verifyImage);
			} else {
				if (TextUtils.isEmpty(resultCode) && TextUtils.isEmpty(resultMessage)) {
					ToastUtil.showToast(getString(R.string.shenfukasearchfail), AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
					checkCodeEdit.setText("");
				} else {
					ToastUtil.showToast(resultText, AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
				}
			}
		} else if (response instanceof ChangePwdResponse) {
			changePwdResponse = (ChangePwdResponse) response;
			resultCode = changePwdResponse.getResultCode();
			resultMessage = changePwdResponse.getResultMessage();
			if (TextUtils.isEmpty(resultCode)) {
				resultText = AppConfig.resultTexts.get(resultMessage);
				resultCode = resultMessage;
			} else {
				resultText = resultMessage.trim();
			}
			// On success a full-screen translucent dialog confirms the change, and its button both
			// closes the dialog and finishes this activity.
			if (AppConfig.successResult.equals(resultCode)) {
				final Dialog dialog = new Dialog(AppConfig.currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_ok);
				((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.change_success);
				((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
				((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						ShenFuCardAccountQueryActivity.this.finish();
					}
				});
				dialog.show();
			} else {
				// This reads the raw result code again, not the normalised field, so an empty code
				// shows the mapped text for the message and a present code shows the message
				// itself.
				if (TextUtils.isEmpty(changePwdResponse.getResultCode())) {
					ToastUtil.showToast(AppConfig.resultTexts.get(resultMessage), AppConfig.currentActivity);
				} else {
					ToastUtil.showToast(resultMessage, AppConfig.currentActivity);
				}
			}
			// Placed after the if/else, so a new verification image is requested after both
			// success and failure of a password change.
			refreshVerifyImage(verifyImage);
		} else if (response instanceof TransferResponse) {
			transferResponse = (TransferResponse) response;
			resultCode = transferResponse.getResultCode();
			resultMessage = transferResponse.getResultMessage();
			if (TextUtils.isEmpty(resultCode)) {
				resultText = AppConfig.resultTexts.get(resultMessage);
				resultCode = resultMessage;
			} else {
				resultText = resultMessage.trim();
			}
			// On success only the transfer inputs are emptied, and no new verification image is
			// requested in this branch.
			if (AppConfig.successResult.equals(resultCode)) {
				ToastUtil.showToast(getString(R.string.transfer_success), AppConfig.currentActivity);
				inCardEdit.setText("");
				outCardEdit.setText("");
				confirmCardNoEdit.setText("");
				amountEdit.setText("");
				outPasswordEdit.setText("");
			} else if (cardWrongCode.equals(resultCode)) {// 02就是卡号有误
				ToastUtil.showToast(getString(R.string.shenfuka_wrong), AppConfig.currentActivity);
				refreshVerifyImage(verifyImage);
				checkCodeEdit.setText("");
			} else if (passwordWrongCode.equals(resultCode)) {// 03就是密码有误
				ToastUtil.showToast(getString(R.string.shenfukapassword_wrong), AppConfig.currentActivity);
				refreshVerifyImage(verifyImage);
			} else {
				if (TextUtils.isEmpty(resultCode) && TextUtils.isEmpty(resultMessage)) {
					ToastUtil.showToast(getString(R.string.shenfukasearchfail), AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
					checkCodeEdit.setText("");
				} else {
					ToastUtil.showToast(resultText, AppConfig.currentActivity);
					refreshVerifyImage(verifyImage);
				}
			}
		} else if (response instanceof TimeoutResponse) {
			// After a timeout the user needs a new image and must type the check code again.
			ToastUtil.showToast(getString(R.string.timeout), AppConfig.currentActivity);
			refreshVerifyImage(verifyImage);
			checkCodeEdit.setText("");
		}
		// Runs after every branch, including a null response, so the typed card number never
		// survives a reply.
		cardEdit.setText("");
	}

	private RadioGroup cardsGroup;
	/**
	 * These flags mean "use the usual-card spinner" for the transfer-in card, the transfer-out
	 * card and the main card. They are passed to setInputsEnabled in the order card, in, out.
	 */
	boolean inEnabled = false;
	boolean outEnabled = false;
	boolean cardEnabled = false;
	RadioButton usualCardButton;
	private RadioButton cardButton;
	private View rootView;
	private Spinner usualCardSpinner;
	LinearLayout usualCardLayout;
	EditText cardEdit, passwordEdit, sfkPasswordEdit, accountRestEdit, effectDateEdit, oldPasswordEdit, newPasswordEdit, confirmPasswordEdit, outCardEdit, confirmCardNoEdit, inCardEdit,
			amountEdit, outPasswordEdit;
	/**
	 * A copy of AppConfig.sessionInfo taken at each loadCardAccounts call.
	 */
	UserInfo session;
	String maskedInCardNo, maskedOutCardNo;
	BalanceResponse balanceResponse;
	private List<String> maskedCardNumbers;
	private ChangePwdResponse changePwdResponse;
	private TransferResponse transferResponse;
	/**
	 * Full card numbers written by the spinner listeners from cardNumbers; they are set to null
	 * when nothing is selected.
	 */
	String inAccountNo,selectedCardNo,outAccountNo;
	private Button queryButton;
	EditText checkCodeEdit;
	ImageView verifyImage;
	String inPassword;

	String usualCardNo;

	String transferTargetNo;
	String transferAmount;
	String transferPassword;
	String confirmPassword;
	String checkCode;
	Button startDateButton, endDateButton;

	/**
	 * 设置常用卡、转入卡、转出卡的选择控件是否可用
	 */
	private void setInputsEnabled(boolean inputEnabled1, boolean inputEnabled2, boolean inputEnabled3) {

		// Each flag selects one of two modes for its card. True makes the spinner clickable and
		// locks the matching text field; false unlocks the field and shows the spinner's grey
		// background.
		usualCardSpinner.setClickable(inputEnabled1);
		inUsualCardSpinner.setClickable(inputEnabled2);
		outUsualCardSpinner.setClickable(inputEnabled3);
		if (inputEnabled1) {
			usualCardSpinner.setBackgroundResource(R.drawable.spinner_btn);
			usualCardButton.setButtonDrawable(R.drawable.radioselect);
			cardButton.setButtonDrawable(R.drawable.radionoselect);
			// 不可输入
			cardEdit.setEnabled(false);
			cardEdit.setFocusable(false);
			cardEdit.setClickable(false);
		} else {
			// 可输入
			cardEdit.setEnabled(true);
			cardEdit.setFocusableInTouchMode(true);
			cardEdit.setClickable(true);

			usualCardSpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
			cardButton.setButtonDrawable(R.drawable.radioselect);
		}
		// The transfer-in flag also controls the confirm-card field, so the card number and its
		// confirmation are locked or unlocked together.
		if (inputEnabled2) {
			inUsualCardSpinner.setBackgroundResource(R.drawable.spinner_btn);
			inUsualCardButton.setButtonDrawable(R.drawable.radioselect);
			inCardButton.setButtonDrawable(R.drawable.radionoselect);
			// 不可输入
			inCardEdit.setEnabled(false);
			inCardEdit.setFocusable(false);
			inCardEdit.setClickable(false);

			confirmCardNoEdit.setEnabled(false);
			confirmCardNoEdit.setFocusable(false);
			confirmCardNoEdit.setClickable(false);
		} else {
			// 可输入
			inCardEdit.setEnabled(true);
			inCardEdit.setFocusableInTouchMode(true);
			inCardEdit.setClickable(true);

			confirmCardNoEdit.setEnabled(true);
			confirmCardNoEdit.setFocusableInTouchMode(true);
			confirmCardNoEdit.setClickable(true);

			inUsualCardSpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
			inCardButton.setButtonDrawable(R.drawable.radioselect);
		}
		if (inputEnabled3) {
			outUsualCardSpinner.setBackgroundResource(R.drawable.spinner_btn);
			outUsualCardButton.setButtonDrawable(R.drawable.radioselect);
			outCardButton.setButtonDrawable(R.drawable.radionoselect);
			// 不可输入
			outCardEdit.setEnabled(false);
			outCardEdit.setFocusable(false);
			outCardEdit.setClickable(false);
		} else {
			// 可输入
			outCardEdit.setEnabled(true);
			outCardEdit.setFocusableInTouchMode(true);
			outCardEdit.setClickable(true);

			outUsualCardSpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
			outCardButton.setButtonDrawable(R.drawable.radioselect);
		}
	}

	/**
	 * 将卡号的第11至14位隐藏为星号
	 * 
	 * @param cardNo
	 * @return
	 */
	private static String maskCardNo(String cardNo) {
		// Characters at indexes 10 to 13 become '*', so "1234567890123456" becomes
		// "1234567890****56". A number shorter than 11 characters is returned unchanged.
		StringBuilder result = new StringBuilder();
		int i = 0;
		for (char ch : cardNo.toCharArray()) {
			if (i >= 10 && i <= 13) {
				result.append('*');
			} else {
				result.append(ch);
			}
			i++;
		}
		return result.toString();
	}

	private void loadCardAccounts() {
		// 获得卡列表
		session = AppConfig.sessionInfo;
		// Without a session there is no card list, and the inputs stay as they are.
		cardAccountList = session == null ? null : session.getCardAccountList();
		// 设置Spinner
		if (cardAccountList != null && !cardAccountList.cards.isEmpty()) {
			// Only a non-empty card list switches all three groups to spinner mode; otherwise the
			// controls keep their current state.
			usualCardButton.setClickable(true);
			inUsualCardButton.setClickable(true);
			outUsualCardButton.setClickable(true);
			inEnabled = true;
			outEnabled = true;
			cardEnabled = true;
			setInputsEnabled(true, true, true);
			// Both lists are rebuilt on every call, so each tab switch or activity result reflects
			// the current session's cards.
			cardNumbers = new ArrayList<String>();
			maskedCardNumbers = new ArrayList<String>();
			String cardNo;
			for (CardAccount card : cardAccountList.cards) {
				cardNo = card.getCardNo();
				// The shared map is created on first use and stores each card number as both key
				// and value. A number already present is not added again.
				if (AppConfig.cardMap == null) {
					AppConfig.cardMap = new HashMap<String, String>();
				}
				if (!AppConfig.cardMap.containsKey(cardNo)) {
					AppConfig.cardMap.put(cardNo, cardNo);
				}
				System.out.println(">>>>>>3>>>>>>" + AppConfig.cardMap.size());
				cardNumbers.add(cardNo);
				maskedCardNumbers.add(maskCardNo(cardNo));
			}

			// Choosing the usual card in the main group turns on all three flags. Choosing manual
			// entry turns all of them off and resets every spinner to its first item.
			cardsGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int position) {
					if (position == usualCardButton.getId()) {
						inEnabled = true;
						outEnabled = true;
						cardEnabled = true;
						usualCardButton.setChecked(true);
						usualCardButton.setButtonDrawable(R.drawable.radioselect);
						cardButton.setButtonDrawable(R.drawable.radionoselect);
						inUsualCardButton.setButtonDrawable(R.drawable.radio_no_select);
						outUsualCardButton.setButtonDrawable(R.drawable.radio_no_select);
						inCardButton.setButtonDrawable(R.drawable.radio_no_select);
						outCardButton.setButtonDrawable(R.drawable.radio_no_select);
					} else {
						inEnabled = false;
						outEnabled = false;
						usualCardSpinner.setSelection(0);
						inUsualCardSpinner.setSelection(0);
						outUsualCardSpinner.setSelection(0);
						cardEnabled = false;
						cardButton.setChecked(true);
					}
					setInputsEnabled(cardEnabled, inEnabled, outEnabled);
				}
			});
			// Choosing the usual card for the transfer-in group also turns on the other two flags,
			// but choosing manual entry here clears only the transfer-in flag and its spinner.
			inCardsGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int position) {
					if (position == inUsualCardButton.getId()) {
						inEnabled = true;
						outEnabled = true;
						cardEnabled = true;
						inUsualCardButton.setChecked(true);
						inUsualCardButton.setButtonDrawable(R.drawable.radioselect);
						outUsualCardButton.setButtonDrawable(R.drawable.radio_no_select);
						inCardButton.setButtonDrawable(R.drawable.radio_no_select);
						outCardButton.setButtonDrawable(R.drawable.radio_no_select);
					} else {
						inEnabled = false;
						inUsualCardSpinner.setSelection(0);
					}
					setInputsEnabled(cardEnabled, inEnabled, outEnabled);
				}
			});
			// Mirrors the transfer-in group: the usual-card choice turns on all flags, and manual
			// entry clears only the transfer-out flag and resets its spinner.
			outCardsGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int position) {
					if (position == outUsualCardButton.getId()) {
						inEnabled = true;
						outEnabled = true;
						cardEnabled = true;
						outUsualCardButton.setChecked(true);
						outUsualCardButton.setButtonDrawable(R.drawable.radioselect);
						inUsualCardButton.setButtonDrawable(R.drawable.radio_no_select);
						inCardButton.setButtonDrawable(R.drawable.radio_no_select);
						outCardButton.setButtonDrawable(R.drawable.radio_no_select);
					} else {
						outEnabled = false;
						outUsualCardSpinner.setSelection(0);
					}
					setInputsEnabled(cardEnabled, inEnabled, outEnabled);
				}
			});

			// All three spinners share one adapter backed by the masked list, so the same position
			// means the same card in each of them.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_text, maskedCardNumbers);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			usualCardSpinner.setAdapter(adapter);
			usualCardSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// The spinner shows masked text, so the position is used to fetch the full
					// number from the parallel cardNumbers list.
					selectedCardNo = cardNumbers.get(position);
					usualCardNo = selectedCardNo;
					cardEnabled = true;
					cardEdit.setText("");
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					// Clearing selectedCardNo makes the balance handler fall back to usualCardNo.
					cardEdit.setText("");
					selectedCardNo = null;
				}
			});
			inUsualCardSpinner.setAdapter(adapter);
			inUsualCardSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					inCardEdit.setText("");
					// The transfer-in field is cleared so that a typed number and a spinner choice
					// are not both on screen.
					inAccountNo = cardNumbers.get(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					inCardEdit.setText("");
					inAccountNo = null;
				}
			});

			outUsualCardSpinner.setAdapter(adapter);
			outUsualCardSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					outAccountNo = cardNumbers.get(position);
					outCardEdit.setText("");
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					outCardEdit.setText("");
					outAccountNo = null;
				}
			});

		}
	}

	String inCardNo;
	String outCardNo;
	private String resultCode;
	private String resultMessage;
	private String resultText;
	private final String successCode = "2";

	/**
	 * Called from onPause and onResume so that no field keeps focus while the screen is hidden or
	 * when it comes back.
	 */
	private void clearEditFocus() {
		cardEdit.clearFocus();
		checkCodeEdit.clearFocus();
		passwordEdit.clearFocus();
	}

	private EBPPApplication app;

	/**
	 * 创建时调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated once and kept as rootView; some views are looked up through it
		// and others through the activity.
		rootView = LayoutInflater.from(AppConfig.currentActivity).inflate(R.layout.shenfucardaccountquery, null);
		setContentView(rootView);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		usualCardLayout = (LinearLayout) findViewById(R.id.usualcard_public);
		resumeLayout = (LinearLayout) findViewById(R.id.sfkresumelayout);
		balanceLayout = (LinearLayout) findViewById(R.id.sfkbalancelayout);
		changePwdLayout = (LinearLayout) findViewById(R.id.sfkchangepwdlayout);
		tradeRecordLayout = (LinearLayout) findViewById(R.id.sfktraderecordlayout);
		balanceResultLayout = (LinearLayout) findViewById(R.id.sfkbalanceresultinfo);
		transferLayout = (LinearLayout) findViewById(R.id.transferaccounts);
		tradeQueryButton = (Button) findViewById(R.id.sfktradequerybutton);
		balanceButton = (Button) findViewById(R.id.sfkbalancebutton);
		changePwdButton = (Button) findViewById(R.id.sfkchangepwdbutton);
		transferButton = (Button) findViewById(R.id.sfktransferbutton);
		// One listener class serves all four tab buttons and compares the clicked view with each
		// button field.
		tradeQueryButton.setOnClickListener(new TabClickListener());
		balanceButton.setOnClickListener(new TabClickListener());
		changePwdButton.setOnClickListener(new TabClickListener());
		transferButton.setOnClickListener(new TabClickListener());

		sfkPasswordEdit = (EditText) findViewById(R.id.sfkpwd);
		accountRestEdit = (EditText) findViewById(R.id.sfkAccountRest);
		effectDateEdit = (EditText) findViewById(R.id.sfkEffectDate);
		oldPasswordEdit = (EditText) findViewById(R.id.oldpwd);
		newPasswordEdit = (EditText) findViewById(R.id.newpwd);
		confirmPasswordEdit = (EditText) findViewById(R.id.newpwdaffirm);

		outCardEdit = (EditText) findViewById(R.id.cardEditText_out);
		confirmCardNoEdit = (EditText) findViewById(R.id.confirmcardno);
		inCardEdit = (EditText) findViewById(R.id.cardEditText_in);
		amountEdit = (EditText) findViewById(R.id.amount);
		outPasswordEdit = (EditText) findViewById(R.id.password_out);
		inCardsGroup = (RadioGroup) findViewById(R.id.cardsGroup_in);
		outCardsGroup = (RadioGroup) findViewById(R.id.cardsGroup_out);
		inUsualCardButton = (RadioButton) findViewById(R.id.usualCardbut_in);
		outUsualCardButton = (RadioButton) findViewById(R.id.usualCardbut_out);
		inCardButton = (RadioButton) findViewById(R.id.cardButton_in);
		outCardButton = (RadioButton) findViewById(R.id.cardButton_out);
		inUsualCardSpinner = (Spinner) findViewById(R.id.usualCardSpinner_in);
		outUsualCardSpinner = (Spinner) findViewById(R.id.usualCardSpinner_out);

		cardsGroup = (RadioGroup) findViewById(R.id.cardsGroup);
		usualCardButton = (RadioButton) findViewById(R.id.usualCardbut);
		cardButton = (RadioButton) findViewById(R.id.cardButton);

		usualCardSpinner = (Spinner) rootView.findViewById(R.id.usualCardSpinner);
		cardEdit = (EditText) findViewById(R.id.cardEditText);
		passwordEdit = (EditText) findViewById(R.id.password);
		startDateButton = (Button) rootView.findViewById(R.id.dateStartButtonShenFuCard);
		startDateButton.setOnClickListener(new StartDateClickListener(this));
		endDateButton = (Button) rootView.findViewById(R.id.dateEndButtonShenFuCard);
		endDateButton.setOnClickListener(new EndDateClickListener(this));
		/** 起止日期按钮的初始化，开始日期为一个月前 */
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so month holds 0 to 11 while displayMonth holds the human
		// month 1 to 12.
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		displayMonth = month + 1;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// The current date is parsed back into the calendar, which sets the time to midnight.
			// If parsing fails, the calendar keeps the current time and the steps below still
			// work.
			c.setTime(df.parse(year + "-" + displayMonth + "-" + dayOfMonth));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar.add keeps the day where it can and clamps it to the shorter month's last day.
		// For example, the 31st of a month whose previous month has 30 days gives the 30th as the
		// start date.
		c.add(Calendar.MONTH, -1);
		int sYear = c.get(Calendar.YEAR);
		int sm = c.get(Calendar.MONTH);
		int sday = c.get(Calendar.DAY_OF_MONTH);
		// The start date is a month before today and the end date is today, each written as
		// yyyy-MM-dd through formatMonthDay.
		startDateButton.setText(sYear + "-" + formatMonthDay(sm + 1, sday));
		endDateButton.setText(year + "-" + formatMonthDay(displayMonth, dayOfMonth));

		checkCodeEdit = (EditText) findViewById(R.id.checkCodeEditTextShenFuCard);

		verifyImage = (ImageView) findViewById(R.id.verifyImageShenFuCard);
		// Tapping the image asks for a new verification code image.
		verifyImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshVerifyImage(verifyImage);
			}
		});

		queryButton = (Button) findViewById(R.id.queryButtonShenFuCard);
		queryButton.setOnClickListener(new QueryClickListener(this));

		// With no session, all three groups are forced into manual-entry mode and the usual-card
		// radio icons are drawn as unselected.
		if (AppConfig.sessionInfo != null) {
			loadCardAccounts();
		} else {
			inEnabled = false;
			outEnabled = false;
			cardEnabled = false;
			setInputsEnabled(inEnabled, outEnabled, cardEnabled);
			usualCardButton.setButtonDrawable(R.drawable.radio_no_select);
			inUsualCardButton.setButtonDrawable(R.drawable.radio_no_select);
			outUsualCardButton.setButtonDrawable(R.drawable.radio_no_select);
		}
	}

	/**
	 * 交易查询、余额查询、修改密码、转账四个标签按钮的监听事件
	 */
	class TabClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The trade-query tab is the only one that shows the usual-card layout, and the only
			// one that does not reload the card list first.
			if (v == tradeQueryButton) {
				usualCardLayout.setVisibility(View.VISIBLE);
				resumeLayout.setVisibility(View.VISIBLE);
				balanceLayout.setVisibility(View.GONE);
				changePwdLayout.setVisibility(View.GONE);
				tradeRecordLayout.setVisibility(View.VISIBLE);
				transferLayout.setVisibility(View.GONE);
				tradeQueryButton.setBackgroundResource(R.drawable.red_botton);
				tradeQueryButton.setTextColor(getResources().getColor(R.color.white));
				balanceButton.setBackgroundResource(R.drawable.leftbutton);
				changePwdButton.setBackgroundResource(R.drawable.leftbutton);
				transferButton.setBackgroundResource(R.drawable.rightbutton);
				balanceButton.setTextColor(getResources().getColor(R.color.black));
				changePwdButton.setTextColor(getResources().getColor(R.color.black));
				transferButton.setTextColor(getResources().getColor(R.color.black));
			} else if (v == balanceButton) {
				// The card list is reloaded before the layout switches, so the spinners reflect
				// the current session.
				loadCardAccounts();
				usualCardLayout.setVisibility(View.GONE);
				resumeLayout.setVisibility(View.VISIBLE);
				transferLayout.setVisibility(View.GONE);
				changePwdLayout.setVisibility(View.GONE);
				tradeRecordLayout.setVisibility(View.GONE);
				balanceLayout.setVisibility(View.VISIBLE);
				balanceButton.setBackgroundResource(R.drawable.red_botton);
				balanceButton.setTextColor(getResources().getColor(R.color.white));
				tradeQueryButton.setBackgroundResource(R.drawable.left_botton);
				changePwdButton.setBackgroundResource(R.drawable.middlebotton);
				transferButton.setBackgroundResource(R.drawable.rightbutton);
				tradeQueryButton.setTextColor(getResources().getColor(R.color.black));
				changePwdButton.setTextColor(getResources().getColor(R.color.black));
				transferButton.setTextColor(getResources().getColor(R.color.black));
			} else if (v == changePwdButton) {
				loadCardAccounts();
				usualCardLayout.setVisibility(View.GONE);
				resumeLayout.setVisibility(View.VISIBLE);
				transferLayout.setVisibility(View.GONE);
				balanceLayout.setVisibility(View.GONE);
				tradeRecordLayout.setVisibility(View.GONE);
				changePwdLayout.setVisibility(View.VISIBLE);
				changePwdButton.setBackgroundResource(R.drawable.red_botton);
				changePwdButton.setTextColor(getResources().getColor(R.color.white));
				transferButton.setBackgroundResource(R.drawable.rightbutton);
				tradeQueryButton.setBackgroundResource(R.drawable.left_botton);
				balanceButton.setBackgroundResource(R.drawable.middlebotton);
				transferButton.setTextColor(getResources().getColor(R.color.black));
				tradeQueryButton.setTextColor(getResources().getColor(R.color.black));
				balanceButton.setTextColor(getResources().getColor(R.color.black));
			} else if (v == transferButton) {
				loadCardAccounts();
				usualCardLayout.setVisibility(View.GONE);
				resumeLayout.setVisibility(View.GONE);
				// backButton is bound in onResume, which has already run by the time a tab can be
				// clicked.
				backButton.setText(R.string.myusualcard);
				tradeRecordLayout.setVisibility(View.GONE);
				balanceLayout.setVisibility(View.GONE);
				changePwdLayout.setVisibility(View.GONE);
				transferLayout.setVisibility(View.VISIBLE);
				transferButton.setBackgroundResource(R.drawable.red_botton);
				transferButton.setTextColor(getResources().getColor(R.color.white));
				changePwdButton.setBackgroundResource(R.drawable.leftbutton);
				tradeQueryButton.setBackgroundResource(R.drawable.left_botton);
				balanceButton.setBackgroundResource(R.drawable.middlebotton);
				changePwdButton.setTextColor(getResources().getColor(R.color.black));
				tradeQueryButton.setTextColor(getResources().getColor(R.color.black));
				balanceButton.setTextColor(getResources().getColor(R.color.black));
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 获得卡列表
		loadCardAccounts();
		// The card list is reloaded when another screen returns a result here, so cards changed
		// there show up in the spinners.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private Button homeButton, backButton;

	@Override
	protected void onPause() {
		super.onPause();
		// Focus is cleared when the screen pauses, so no field keeps focus while it is hidden.
		clearEditFocus();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs only when the activity returns from the stopped state, and it is followed
		// by onStart and onResume.
		queryButton.setText(R.string.research);
	}

	@Override
	public void onResume() {
		super.onResume();
		clearEditFocus();
		// The title bar views are looked up and their listeners attached again on each resume.
		TextView tv = (TextView) findViewById(R.id.text);
		tv.setText(R.string.shenFuCardAccountQuery);
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new ClickListener());
		backButton = (Button) findViewById(R.id.backbutton);
		
		backButton.setText(R.string.myusualcard);
		backButton.setOnClickListener(new BackClickListener());

		// Each time the screen resumes, the check code is emptied and a new image is requested, so
		// an earlier code is not left in the field.
		checkCodeEdit.setText("");
		refreshVerifyImage(verifyImage);
		
		
		queryButton.setText(R.string.ok);
	}

	/**
	 * 
	 * 主页按钮的监听事件
	 * 
	 */
	private class ClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// 如果点击的是主页按钮则回到主页，关闭其它界面
			if (id == R.id.homebutton) {
				// CLEAR_TOP brings an existing MainActivity to the front and closes the activities
				// above it in the task.
				Intent startHomeIntent = new Intent(AppConfig.currentActivity, MainActivity.class);
				startHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(startHomeIntent);
			}
		}
	}

	/**
	 * 
	 * 返回按钮的监听事件
	 * 
	 */
	private class BackClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Opens the card screen with CLEAR_TOP and then finishes this activity, so back
			// navigation does not return here.
			Intent startHomeIntent = new Intent(AppConfig.currentActivity, MyCardActivity.class);
			startHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(startHomeIntent);
			finish();
		}
	}

	/**
	 * Bound in onCreate and shown only by the password-change tab.
	 */
	LinearLayout changePwdLayout;
}
