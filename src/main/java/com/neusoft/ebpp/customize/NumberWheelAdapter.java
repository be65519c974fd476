/*
 * Wheel adapter that lists every integer from minValue to maxValue inclusive, with both bounds set
 * by NumberWheelView. With 1 and 12 there are 12 items, and index 0 reads "1".
 */
package com.neusoft.ebpp.customize;

import android.content.Context;

import com.neusoft.ebpp.customize.wheel.adapters.AbstractWheelAdapter;

/**
 * 数字式滚轮适配器
 */
class NumberWheelAdapter extends AbstractWheelAdapter {
    int minValue;
    int maxValue;
    final NumberWheelView owner;

    protected NumberWheelAdapter(NumberWheelView owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(minValue + index);
    }
}
