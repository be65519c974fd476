/*
 * Text span that draws at a fixed pixel size in the light gray text color. The color is looked up
 * through the given TradeAmountFormatter's context each time the span is drawn, so that context
 * must be set by then.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

import com.neusoft.ebpp.R;

// 指定字号的浅灰色文字
class TradeAmountSpan extends AbsoluteSizeSpan {

	final TradeAmountFormatter formatter;

	/**
	 * @param size
	 *            Text size in pixels.
	 */
	TradeAmountSpan(TradeAmountFormatter formatter, int size) {
		super(size);
		this.formatter = formatter;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(formatter.context.getResources().getColor(
                R.color.gray_light_text));
	}
}
