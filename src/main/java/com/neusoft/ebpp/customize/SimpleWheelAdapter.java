/*
 * Wheel adapter that reads the count and texts straight from the picker's items array on each
 * call, so it shows that array as it currently stands. Indexes must lie within the array.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.customize.wheel.adapters.AbstractWheelAdapter;

class SimpleWheelAdapter extends AbstractWheelAdapter {

    private SimpleWheelPopup picker;

    protected SimpleWheelAdapter(SimpleWheelPopup picker, Context context) {
        super(context);
        this.picker = picker;
    }

    @Override
    public int getItemsCount() {
        return picker.items.length;
    }

    @Override
    public View getView(int index, View cachedView, ViewGroup parent) {
        return super.getView(index, cachedView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        return picker.items[index];
    }
}
