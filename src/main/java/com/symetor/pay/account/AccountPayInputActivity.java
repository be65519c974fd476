package com.symetor.pay.account;

import android.content.Context;

/**
 * The account-pay input page's values waiting for confirmation (the first is the account to pay
 * from). The input page's screen is not in this tree, only these values: they are set when an
 * account is chosen on the history screen, or by whoever starts the pay screens.
 */
public class AccountPayInputActivity {
	/**
	 * Null until set and again after resetInput; one value shared by every screen of the process.
	 */
	private static String[] pendingValues;

	public static String[] getPendingValues() {
		return pendingValues;
	}

	/**
	 * Keeps the array it is given.
	 */
	public static void setPendingValues(String... values) {
		pendingValues = values;
	}

	public static void resetInput(Context context) {
		pendingValues = null;
	}
}
