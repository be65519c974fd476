/*
 * Gathers the app's static helpers: the request timestamp and MD5 signing of parameter strings,
 * fen and yuan conversion, display formats for cards, months and plates, lookups from product and
 * card-type codes to string and icon resources, regex checks on input, and toast, progress,
 * keyboard and EditText helpers. Many public methods are aliases that forward to one target, so a
 * change made in the target reaches every alias. The only state is the static ProgressDialog
 * shared by showLoading and dismissLoading, so at most one loading dialog from these helpers
 * exists at a time.
 */
package com.neusoft.ebpp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.TextFilterWatcher;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.session.AppPreferences;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 应用通用工具：请求参数、金额与卡号格式、输入校验、产品图标与名称、软键盘和提示。
 */
public class AppUtils {

	/**
	 * Static so a dialog opened in showLoading can be closed by a later dismissLoading from
	 * anywhere; dismissLoading resets it to null.
	 */
	private static ProgressDialog loadingDialog;

	/* ---------------- 请求参数 ---------------- */

	/**
	 * 请求的时间戳(yyyyMMddHHmmss)，每个请求参数表的第0项。
	 */
	public static String getTimestamp() {
		// A fresh SimpleDateFormat is made per call because that class is not thread-safe. It uses
		// the device's default time zone, so a time of 08:30:05 produces a string ending in
		// "083005".
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	public static String getAppId() {
		return getTimestamp();
	}

	public static String getUserId() {
		return getTimestamp();
	}

	public static String getServerUrl() {
		return getTimestamp();
	}

	public static String getImei() {
		return getTimestamp();
	}

	public static String getCommonParam() {
		return getTimestamp();
	}

	public static String getDeviceId() {
		return getTimestamp();
	}

	/**
	 * 按键的顺序拼成 k=v&k=v（传入 TreeMap 时已排序）。
	 */
	public static String buildParams(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// The separator is added before every entry except the first, so there is no trailing
			// '&' and an empty map yields "".
			if (sb.length() > 0) {
				sb.append('&');
			}
			// A null value becomes an empty value, so entries a=1 and b=null give "a=1&b=". Keys
			// and values are not URL-encoded, and entry order is the map's iteration order.
			sb.append(entry.getKey()).append('=')
					.append(entry.getValue() == null ? "" : entry.getValue());
		}
		return sb.toString();
	}

	public static String joinParams(Map<String, String> params) {
		return buildParams(params);
	}

	public static String toQueryString(Map<String, String> params) {
		return buildParams(params);
	}

	public static String buildQueryString(Map<String, String> params) {
		return buildParams(params);
	}

	/**
	 * 参数串的签名：UTF-8 文本的 MD5 十六进制摘要。
	 */
	public static String sign(String content) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns the signed byte into 0–255, so %02x prints exactly two
				// lowercase digits, giving 32 characters for the 16-byte digest.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Any failure, including null content, is logged and turned into an empty signature
			// instead of an exception.
			LogUtils.error(e.getMessage());
			return "";
		}
	}

	/* ---------------- 金额 ---------------- */

	/**
	 * 分转元，保留两位小数，如 "1000" → "10.00"；空串为 "0.00"，非数字原样返回。
	 */
	public static String formatAmount(String fen) {
		if (TextUtils.isEmpty(fen)) {
			return "0.00";
		}
		try {
			// movePointLeft(2) converts fen to yuan and setScale rounds half up to two places,
			// e.g. "5" → "0.05" and "1.5" → "0.02" (0.015 rounded up). toPlainString avoids
			// exponent notation.
			return new BigDecimal(fen.trim()).movePointLeft(2)
					.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return fen;
		}
	}

	public static String formatMoney(String fen) {
		return formatAmount(fen);
	}

	/**
	 * 元转分，如 "12.34" → 1234。
	 */
	public static int amountToFen(String yuan) {
		// movePointRight(2) then intValue drops digits beyond fen without rounding, e.g. "1.239" →
		// 123. Null, empty or non-numeric input throws, and values beyond int range keep only the
		// low 32 bits.
		return new BigDecimal(yuan.trim()).movePointRight(2).intValue();
	}

	public static int parseAmount(String yuan) {
		return amountToFen(yuan);
	}

	public static int toFen(String yuan) {
		return amountToFen(yuan);
	}

	/**
	 * 只留数字，如 "2024-01-31" → "20240131"。
	 */
	public static String getDateDigits(String text) {
		// \D strips every non-digit, so through normalizeAmount "12.50" becomes "1250"; null gives
		// "".
		return text == null ? "" : text.replaceAll("\\D", "");
	}

	public static String normalizeAmount(String text) {
		return getDateDigits(text);
	}

	/* ---------------- 卡号、月份等格式 ---------------- */

	/**
	 * 每四位加一个空格，如 "6222001234567" → "6222 0012 3456 7"。
	 */
	public static String formatCardNumber(String no) {
		if (no == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < no.length(); i++) {
			// A space goes before indices 4, 8, 12 and so on, never first, so a length that is a
			// multiple of four ends without a trailing space.
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(no.charAt(i));
		}
		return sb.toString();
	}

	public static String formatBillNo(String no) {
		return formatCardNumber(no);
	}

	/**
	 * 遮住中间部分，只显示前四位和后四位；八位及以下原样返回。
	 */
	public static String maskCardNo(String no) {
		if (no == null) {
			return "";
		}
		if (no.length() <= 8) {
			return no;
		}
		// The middle is always replaced by the same " **** **** " regardless of length, e.g.
		// "123456789" → "1234 **** **** 6789".
		return no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4);
	}

	public static String maskAccountNo(String no) {
		return maskCardNo(no);
	}

	public static String formatAcctNo(String no) {
		return maskCardNo(no);
	}

	public static String formatCardNo(String no) {
		return maskCardNo(no);
	}

	/**
	 * 卡号后四位；四位及以下原样返回。
	 */
	public static String getCardTail(String no) {
		if (no == null) {
			return "";
		}
		return no.length() > 4 ? no.substring(no.length() - 4) : no;
	}

	public static String getLastFourDigits(String no) {
		return getCardTail(no);
	}

	/**
	 * "尾号" 文字加卡号后四位。
	 */
	public static String getCardTail(Context context, String no) {
		return context.getString(R.string.number_end) + getCardTail(no);
	}

	public static String formatCardNo(Context context, String no) {
		return getCardTail(context, no);
	}

	/**
	 * yyyyMM → yyyy-MM；其它长度原样返回。
	 */
	public static String formatMonth(String month) {
		if (month == null || month.length() != 6) {
			return month;
		}
		return month.substring(0, 4) + "-" + month.substring(4);
	}

	/**
	 * 去掉末尾的逗号，如 "A1,B2," → "A1,B2"。
	 */
	public static String formatRecordIds(String ids) {
		// Only one trailing comma is removed, so "A,," → "A,"; a null argument throws.
		return ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids;
	}

	/**
	 * 省份简称加车牌号，第一个字符后加间隔点，与车辆列表的显示相同。
	 */
	public static String getCarNumber(CarInfoEntity carInfo) {
		// StringBuffer(null) throws, so the car must have a plate number; a one-character number
		// gets no dot.
		StringBuffer sb = new StringBuffer(carInfo.getCardNo());
		if (sb.length() > 1) {
			// The dot follows the first character of the number, not the province, e.g. province
			// "P" and number "A12345" give "PA·12345".
			sb.insert(1, '·');
		}
		return carInfo.getProvince() + sb.toString();
	}

	/* ---------------- 产品、卡类型 ---------------- */

	/**
	 * 卡类型名称：01 借记卡，02 信用卡，03 准贷记卡，00 未知；其它为空串。
	 */
	public static String getCardTypeName(Context context, String cardType) {
		if ("01".equals(cardType)) {
			return context.getString(R.string.debit_card);
		} else if ("02".equals(cardType)) {
			return context.getString(R.string.credit_card);
		} else if ("03".equals(cardType)) {
			return context.getString(R.string.zhun_credit_card);
		} else if ("00".equals(cardType)) {
			return context.getString(R.string.card_type_unknow);
		}
		return "";
	}

	public static String getBankCardType(Context context, String cardType) {
		return getCardTypeName(context, cardType);
	}

	public static String formatCardType(Context context, String cardType) {
		return getCardTypeName(context, cardType);
	}

	/**
	 * 产品名称；未知产品为空串。
	 */
	public static String getProductName(Context context, String productId) {
		// res stays 0 when nothing matches, and 0 is never a valid resource id, so it doubles as
		// the not-found marker checked on the return line.
		int res = 0;
		if ("1000000210".equals(productId)) {
			res = R.string.product_electricity;
		} else if ("1000000209".equals(productId)) {
			res = R.string.product_water;
		} else if ("1000000211".equals(productId)) {
			res = R.string.product_gas;
		} else if ("1000000206".equals(productId)) {
			res = R.string.product_mobile_bill;
		} else if ("1000000207".equals(productId)) {
			res = R.string.product_broadband_tel;
		} else if ("1000000208".equals(productId)) {
			res = R.string.product_tv;
		} else if ("1000000205".equals(productId)) {
			res = R.string.mobile_refill;
		} else if ("1000000204".equals(productId)) {
			res = R.string.car_peccancy;
		} else if ("1000000215".equals(productId)) {
			res = R.string.cc_title;
		} else if ("1000000010".equals(productId)) {
			res = R.string.ffb_recharge;
		}
		return res == 0 ? "" : context.getString(res);
	}

	public static String getBillTypeName(Context context, String productId) {
		return getProductName(context, productId);
	}

	public static String getItemName(Context context, String productId) {
		return getProductName(context, productId);
	}

	public static String getCodeText(Context context, String productId) {
		return getProductName(context, productId);
	}

	/**
	 * 产品图标；未知产品为0。
	 */
	public static int getProductIcon(String productId) {
		// Only seven ids get an icon. The car penalty, credit card and ffb_recharge ids that
		// getProductName names return 0 here, and 1000000206 uses icon_mybill_normal.
		int icon = 0;
		if ("1000000210".equals(productId)) {
			icon = R.drawable.icon_mybill_electricity;
		} else if ("1000000209".equals(productId)) {
			icon = R.drawable.icon_mybill_water;
		} else if ("1000000211".equals(productId)) {
			icon = R.drawable.icon_mybill_gas;
		} else if ("1000000206".equals(productId)) {
			icon = R.drawable.icon_mybill_normal;
		} else if ("1000000205".equals(productId)) {
			icon = R.drawable.icon_mybill_phone_pay;
		} else if ("1000000207".equals(productId)) {
			icon = R.drawable.icon_mybill_tel;
		} else if ("1000000208".equals(productId)) {
			icon = R.drawable.icon_mybill_tv;
		}
		return icon;
	}

	public static int getProductIconRes(String productId) {
		return getProductIcon(productId);
	}

	public static int getOrgIconRes(String productId) {
		return getProductIcon(productId);
	}

	public static int getAutopayIcon(String productId) {
		return getProductIcon(productId);
	}

	public static int getIconResId(String productId) {
		return getProductIcon(productId);
	}

	/**
	 * 缴费方式："01" 后付费账单（水、电、燃气、手机、宽带、电视），其它 "02"。
	 */
	public static String getPayWay(String productId) {
		// Null, unknown ids, mobile refill, car penalty, credit card and ffb_recharge all fall
		// through to "02".
		if ("1000000209".equals(productId) || "1000000210".equals(productId)
				|| "1000000211".equals(productId) || "1000000206".equals(productId)
				|| "1000000207".equals(productId) || "1000000208".equals(productId)) {
			return "01";
		}
		return "02";
	}

	/**
	 * 记下最近查看的交易类型(产品编号)。
	 */
	public static void saveTradeType(String productId) {
		AppPreferences.getInstance().putCachedValue("tradeType", productId);
	}

	/* ---------------- 校验 ---------------- */

	public static boolean isBlank(String text) {
		// Whitespace-only text counts as blank, unlike TextUtils.isEmpty. trim removes only
		// characters up to U+0020, so a full-width space is not treated as blank.
		return text == null || text.trim().length() == 0;
	}

	/**
	 * 手机号：1开头的11位数字。
	 */
	public static boolean isMobileNo(String mobile) {
		// String.matches must cover the whole text, so spaces, a country prefix or a twelfth digit
		// fail.
		return mobile != null && mobile.matches("1\\d{10}");
	}

	public static boolean isMobileNumber(String mobile) {
		return isMobileNo(mobile);
	}

	public static boolean isValidPhone(String mobile) {
		return isMobileNo(mobile);
	}

	/**
	 * 登录密码：6到16位字母或数字。
	 */
	public static boolean isValidPassword(String password) {
		return password != null && password.matches("[0-9A-Za-z]{6,16}");
	}

	public static boolean isValidLoginPassword(String password) {
		return isValidPassword(password);
	}

	/**
	 * 支付密码、卡密码：6位数字。
	 */
	public static boolean isValidPayPassword(String password) {
		return password != null && password.matches("\\d{6}");
	}

	public static boolean isValidCardPassword(String password) {
		return isValidPayPassword(password);
	}

	/**
	 * FFT 卡号：18位数字（输入框按 6+4+4+4 分组）。
	 */
	public static boolean isFftCardNo(String cardNo) {
		return cardNo != null && cardNo.matches("\\d{18}");
	}

	public static boolean isValidCardNo(String cardNo) {
		return isFftCardNo(cardNo);
	}

	/**
	 * 银行卡号：16到19位数字。
	 */
	public static boolean isValidBankCardNumber(String cardNo) {
		return cardNo != null && cardNo.matches("\\d{16,19}");
	}

	/**
	 * 身份证号：15位数字，或17位数字加数字/X。
	 */
	public static boolean isIdCardNo(String idCard) {
		return idCard != null && idCard.matches("\\d{15}|\\d{17}[0-9Xx]");
	}

	public static boolean isValidIdCard(String idCard) {
		return isIdCardNo(idCard);
	}

	/**
	 * 按查询项给出的正则校验输入；没有正则时不限制。
	 */
	public static boolean matchesPattern(String text, String pattern) {
		// A null or empty pattern passes everything, even null text. Otherwise null text fails,
		// the whole text must match, and an invalid pattern throws PatternSyntaxException.
		return TextUtils.isEmpty(pattern) || (text != null && text.matches(pattern));
	}

	/* ---------------- 提示、进度 ---------------- */

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, int resId) {
		showToast(context, resId);
	}

	public static void showLoading(Activity activity) {
		// Closing any earlier dialog first keeps the single static field from losing track of a
		// dialog still on screen.
		dismissLoading(activity);
		loadingDialog = new ProgressDialog(activity);
		// Outside touches cannot close it, but the back key still can because setCancelable is
		// left at its default.
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage(activity.getString(R.string.progress_loading));
		loadingDialog.show();
	}

	public static void dismissLoading(Activity activity) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Cleared even when the dialog was already closed elsewhere, so the next showLoading
		// starts fresh.
		loadingDialog = null;
	}

	public static void dismissProgressDialog(Activity activity) {
		dismissLoading(activity);
	}

	/* ---------------- 软键盘、输入框 ---------------- */

	public static void hideKeyboard(Activity activity, View view) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The token comes from the view, so the view must be non-null, and it has a token only
		// while attached to a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void hideKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		// Falls back to the decor view when nothing has focus, so there is still a window token to
		// hide against.
		hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
	}

	public static void hideSoftInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static void hideSoftInput(Activity activity, View view) {
		hideKeyboard(activity, view);
	}

	public static void hideSoftKeyboard(Activity activity, View view) {
		hideKeyboard(activity, view);
	}

	/**
	 * 延时后让输入框获得焦点并弹出软键盘。
	 */
	public static void showSoftInputDelayed(final View view, long delayMillis) {
		// The work is posted to the view's UI thread after the delay. Focus is requested first
		// because showSoftInput acts on the view that has input focus.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.requestFocus();
				InputMethodManager imm = (InputMethodManager) view.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(view, 0);
			}
		}, delayMillis);
	}

	public static void focusDelayed(View view, long delayMillis) {
		showSoftInputDelayed(view, delayMillis);
	}

	public static void showSoftInput(View view) {
		// A zero delay still posts, so the keyboard appears after the current UI work rather than
		// during this call.
		showSoftInputDelayed(view, 0L);
	}

	/**
	 * 进入页面时不弹出软键盘。
	 */
	public static void initSoftInputMode(Activity activity) {
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * 过滤输入中的空格。
	 */
	public static void setupInput(EditText editText) {
		editText.addTextChangedListener(new TextFilterWatcher(editText));
	}

	public static void initEditText(EditText editText) {
		setupInput(editText);
	}

	/**
	 * 禁止长按选择、复制和粘贴。
	 */
	public static void disableCopyPaste(EditText editText) {
		editText.setLongClickable(false);
		// Returning false from onCreateActionMode stops the selection toolbar from starting, which
		// blocks cut, copy and paste from it. setLongClickable(false) above removes the long-press
		// route.
		editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		});
	}

	public static void moveCursorToEnd(EditText editText) {
		editText.setSelection(editText.getText().length());
	}

	public static void setMaxInputLength(EditText editText, int maxLength) {
		// Replaces the whole filter array, so any filter set earlier on this EditText is dropped,
		// not added to.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	public static void setMaxLengthFilter(EditText editText, int maxLength) {
		setMaxInputLength(editText, maxLength);
	}

	/* ---------------- 设备 ---------------- */

	public static String getAppVersion(Context context) {
		try {
			// versionName is the display string; VersionApi sends versionCode instead, so the two
			// are not interchangeable.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils.error(e.getMessage());
			return "";
		}
	}

	/**
	 * 屏幕宽、高(像素)。
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
