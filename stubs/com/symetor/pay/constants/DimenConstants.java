// Stand-in for the bank pay SDK's DimenConstants (com.symetor.pay.constants.DimenConstants; also
// imported as com.symetor.pay.d.DimenConstants): the sizes the pay screens use, in pixels for the
// device's density (text sizes in sp).
package com.symetor.pay.constants;

import android.content.res.Resources;

/**
 * Holds the pay screens' sizes as static constants, grouped by screen, all fixed once when the
 * class is first loaded. Paddings, margins, widths and heights go through dp(), which scales them
 * by the density of Resources.getSystem() rather than of any activity's resources, so a later
 * density change is not picked up. Text sizes are plain numbers, left for the caller to apply as
 * sp.
 */
public class DimenConstants {
	/**
	 * Multiplies by the density and rounds to the nearest pixel: at density 1.5, dp(6) is 6 × 1.5
	 * = 9 and dp(48) is 72; at density 2.0, dp(48) is 96.
	 */
	private static int dp(int value) {
		return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
	}

	// shared
	public static final int TEXT_SIZE = 15;
	public static final int ROW_PADDING = dp(6);

	// confirm screen
	public static final int TITLE_BAR_HEIGHT = dp(48);
	public static final int TITLE_BAR_PADDING_LEFT = dp(8);
	public static final int TITLE_BAR_PADDING_RIGHT = dp(8);
	public static final int TITLE_PADDING_TOP = dp(10);
	public static final int TITLE_TEXT_SIZE = 20;
	public static final int CONTENT_PADDING_LEFT = dp(12);
	public static final int CONTENT_PADDING_TOP = dp(12);
	public static final int CONTENT_PADDING_RIGHT = dp(12);
	public static final int CONTENT_PADDING_BOTTOM = dp(12);
	public static final int ACCOUNT_ROW_PADDING_LEFT = dp(6);
	public static final int PIN_ROW_PADDING_LEFT = dp(6);
	public static final int FIRST_INPUT_ROW_PADDING_LEFT = dp(6);
	public static final int SECOND_INPUT_ROW_PADDING_LEFT = dp(6);
	public static final int LINK_PADDING_LEFT = dp(6);
	public static final int LINK_PADDING_TOP = dp(8);
	public static final int AGREEMENT_ROW_PADDING_TOP = dp(4);
	public static final int ORDER_TITLE_PADDING_TOP = dp(12);
	public static final int ORDER_TITLE_PADDING_BOTTOM = dp(6);
	public static final int SMS_CONTEXT_PADDING_TOP = dp(10);
	public static final int SMS_CONTEXT_PADDING_BOTTOM = dp(6);
	public static final int SMS_INPUT_TEXT_SIZE = 15;
	public static final int COUNTDOWN_BUTTON_WIDTH = dp(90);
	public static final int COUNTDOWN_BUTTON_HEIGHT = dp(40);
	public static final int COUNTDOWN_MARGIN_LEFT = dp(6);
	public static final int COUNTDOWN_MARGIN_TOP = dp(0);
	public static final int COUNTDOWN_MARGIN_RIGHT = dp(0);
	public static final int COUNTDOWN_MARGIN_BOTTOM = dp(0);
	public static final int COUNTDOWN_TEXT_SIZE = 13;
	public static final int NOTICE_PADDING_TOP = dp(8);
	public static final int NOTICE_PADDING_BOTTOM = dp(8);
	public static final int EXTRA_PADDING_LEFT = dp(0);
	public static final int EXTRA_PADDING_TOP = dp(8);
	public static final int EXTRA_PADDING_RIGHT = dp(0);
	public static final int BUTTON_WIDTH = dp(120);
	public static final int BUTTON_HEIGHT = dp(44);

	// history screen
	public static final int titleBarHeight = dp(48);
	public static final int titleBarPaddingLeft = dp(6);
	public static final int titleBarPaddingTop = dp(6);
	public static final int titleBarPaddingRight = dp(6);
	public static final int titleBarPaddingBottom = dp(6);
	public static final int titleTextSize = 20;
	public static final int buttonTextSize = 14;
	public static final int backButtonHeight = dp(36);
	public static final int backPaddingLeft = dp(10);
	public static final int backPaddingTop = dp(0);
	public static final int backPaddingRight = dp(10);
	public static final int backPaddingBottom = dp(0);
	public static final int menuPaddingLeft = dp(10);
	public static final int menuPaddingTop = dp(0);
	public static final int menuPaddingRight = dp(10);
	public static final int menuPaddingBottom = dp(0);
	public static final int tabHeight = dp(44);
	public static final int tabLeftPaddingLeft = dp(24);
	public static final int tabRightPaddingRight = dp(24);
	public static final int tabTextSize = 16;
	public static final int contentPaddingLeft = dp(10);
	public static final int contentPaddingTop = dp(10);
	public static final int contentPaddingRight = dp(10);
	public static final int contentPaddingBottom = dp(10);
	public static final int listPaddingLeft = dp(6);
	public static final int listPaddingTop = dp(6);
	public static final int listPaddingRight = dp(6);
	public static final int listPaddingBottom = dp(6);
	public static final int historyPaddingLeft = dp(6);
	public static final int historyPaddingTop = dp(6);
	public static final int historyPaddingRight = dp(6);
	public static final int historyPaddingBottom = dp(6);
	public static final int placeholderPaddingLeft = dp(6);
	public static final int placeholderPaddingTop = dp(6);
	public static final int placeholderPaddingRight = dp(6);
	public static final int placeholderPaddingBottom = dp(6);

	// result screen
	public static final int titleHeight = dp(48);
	public static final int resultTitlePaddingLeft = dp(8);
	public static final int resultTitlePaddingRight = dp(8);
	public static final int resultTitleTextSize = 20;
	public static final int resultTitleTextPaddingTop = dp(10);
	public static final int resultBodyPaddingLeft = dp(12);
	public static final int resultBodyPaddingTop = dp(12);
	public static final int resultBodyPaddingRight = dp(12);
	public static final int resultBodyPaddingBottom = dp(12);
	public static final int contentTextSize = 15;
	public static final int paySuccessPaddingLeft = dp(6);
	public static final int paySuccessPaddingTop = dp(10);
	public static final int paySuccessPaddingRight = dp(6);
	public static final int resultTipPaddingLeft = dp(6);
	public static final int resultTipPaddingTop = dp(10);
	public static final int resultTipPaddingRight = dp(6);
	public static final int notifyPaddingLeft = dp(6);
	public static final int notifyPaddingTop = dp(10);
	public static final int notifyPaddingRight = dp(6);
	public static final int buttonWidth = dp(120);
	public static final int buttonHeight = dp(44);

	// web page screen
	public static final int webTitlePaddingLeft = dp(8);
	public static final int webTitlePaddingRight = dp(8);
	public static final int webTitleTextSize = 18;
	public static final int menuButtonHeight = dp(36);
	public static final int menuButtonTextSize = 14;
	public static final int toolBarHeight = dp(48);
	public static final int toolBarPaddingHorizontal = dp(12);
	public static final int toolBarPaddingTop = dp(4);
	public static final int toolBarPaddingBottom = dp(4);
	public static final int toolButtonWidth = dp(40);
}
