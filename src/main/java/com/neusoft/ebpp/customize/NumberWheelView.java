/*
 * Number picker popup that maps wheel positions to integers through a NumberWheelAdapter; setRange
 * must come first, since the adapter is attached only there.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.view.View;

public class NumberWheelView extends WheelPickerPopup {

    private NumberWheelAdapter numberAdapter;

    public NumberWheelView(Context context) {
        super(context);
        numberAdapter = new NumberWheelAdapter(this, context);
    }

    /**
     * The selection is an offset from the range start: with range 2000 to 2030 and selection 5
     * this returns 2005.
     */
    public int getValue() {
        return getSelection() + numberAdapter.minValue;
    }

    /**
     * Inverse of getValue: in that range, 2005 selects index 5.
     */
    public void setValue(int number) {
        setSelection(number - numberAdapter.minValue);
    }

    public void setRange(int rangeStart, int rangeEnd) {
        numberAdapter.minValue = rangeStart;
        numberAdapter.maxValue = rangeEnd;
        setAdapter(numberAdapter);
    }

    @Override
    public void show(View view) {
        super.show(view);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
