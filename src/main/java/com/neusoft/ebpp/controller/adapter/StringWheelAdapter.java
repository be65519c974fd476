/*
 * Supplies fixed strings to the wheel widget: the item count is the array length, and each index
 * returns the string at that position. Only the array constructor sets items. The other two pass
 * layout resources to the base class and leave items null.
 */
package com.neusoft.ebpp.controller.adapter;

import android.content.Context;

import com.neusoft.ebpp.customize.wheel.adapters.AbstractWheelAdapter;

public class StringWheelAdapter extends AbstractWheelAdapter {

    String[] items;

    public StringWheelAdapter(Context context, int itemResource) {
        super(context, itemResource);
    }


    public StringWheelAdapter(Context context, int itemResource, int itemTextResource) {
        super(context, itemResource, itemTextResource);
    }

    public StringWheelAdapter(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items[index];
    }
}
