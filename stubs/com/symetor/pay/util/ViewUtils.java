// Stand-in for the bank pay SDK's ViewUtils (com.symetor.pay.util.ViewUtils; also imported as
// com.symetor.pay.f.ViewUtils): the members the pay screens call.
package com.symetor.pay.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.pay.constants.DimenConstants;
import com.symetor.pay.constants.StringConstants;

public class ViewUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	/** A one-pixel grey line across the layout. */
	public static void addDivider(LinearLayout layout, Context context) {
		android.view.View divider = new android.view.View(context);
		divider.setBackgroundColor(0xff888888);
		layout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
	}

	/** A row of black text. */
	public static void addInfoRow(LinearLayout layout, String text, Context context) {
		TextView row = new TextView(context);
		row.setTextColor(0xff000000);
		row.setTextSize(DimenConstants.TEXT_SIZE);
		row.setPadding(DimenConstants.ROW_PADDING, DimenConstants.ROW_PADDING, DimenConstants.ROW_PADDING,
				DimenConstants.ROW_PADDING);
		row.setText(text);
		layout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/** The pay pages' title, in bold. */
	public static void initTitle(TextView title) {
		title.setText(StringConstants.TITLE_TEXT);
		title.setTypeface(Typeface.DEFAULT_BOLD);
	}
}
