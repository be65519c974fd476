/*
 * Clearable input view that inflates its own layout into itself, fills the label, input and
 * clear-button fields it inherits from ClearableEditText, and reads its value through
 * FFTCardEditText rather than the plain text.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.FFTCardEditText;

/**
 *         可清除EditText输入框
 */
public class ClearableEditView extends ClearableEditText {

    public ClearableEditView(Context context) {
        super(context);
    }

    public ClearableEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearableEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, so the
     * findViewById calls below search inside it.
     */
    @Override
    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.customize_fftcard_clear_edittext, this, true);

        label = (TextView) findViewById(R.id.clearinput_label);
        input = (FFTCardEditText) findViewById(R.id.clearinput_edittext);
        clearButton = (ImageView) findViewById(R.id.clearinput_imageview);
        clearButton.setOnClickListener(new ClearTextClickListener(this));
    }

    /**
     * Returns FFTCardEditText's own getString result instead of the raw Editable; input must hold
     * an FFTCardEditText, as initViews assigns, or the cast throws.
     */
    @Override
    public String getEditTextString() {
        return ((FFTCardEditText) input).getString();
    }

}
