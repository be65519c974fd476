package com.symetor.pay.account;

import android.app.Activity;
import android.content.Context;

/**
 * The account-pay input page's values waiting for confirmation (the first is the account to pay
 * from). The input page itself is not in this tree; the values are set when an account is chosen
 * on the history screen, or by whoever starts the pay screens.
 */
public class AccountPayInputActivity extends Activity {
	private static String[] pendingValues;

	public static String[] getPendingValues() {
		return pendingValues;
	}

	public static void setPendingValues(String... values) {
		pendingValues = values;
	}

	public static void resetInput(Context context) {
		pendingValues = null;
	}
}
