/*
 * Compound view that pairs a label, a text field and a clear icon, all inflated from one layout
 * into this LinearLayout. initViews wires the icon to ClearInputClickListener, which empties the
 * field. The two XML constructors then apply styleable attributes for text, hint, length, line
 * mode, icon visibility, input type, sizes and colors. The getters return trimmed label and input
 * text, and the setters ignore null or empty values.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;

public class ClearableEditText extends LinearLayout {
    protected TextView label;
    protected EditText input;
    protected ImageView clearButton;

    /**
     * Instances created in code skip attribute parsing, so they keep the layout's defaults.
     */
    public ClearableEditText(Context context) {
        super(context);
        initViews();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The child views must exist before attributes are applied, since applyAttributes writes
        // into them.
        initViews();
        applyAttributes(context, attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    public EditText getEditText() {
        return input;
    }

    public String getEditTextString() {
        // Trimmed, so "  12 " is returned as "12", while the EditText itself keeps the spaces.
        return input.getText().toString().trim();
    }

    public TextView getLabel() {
        return label;
    }

    public String getLabelText() {
        return label.getText().toString().trim();
    }

    public void setEditTextHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            input.setHint(hint);
        }
    }

    public void setEditTextInputType(int type) {
        input.setInputType(type);
    }

    /**
     * Null or empty input is ignored, so this never clears the field; the clear icon does that by
     * setting empty text.
     */
    public void setEditTextString(String string) {
        if (!TextUtils.isEmpty(string)) {
            input.setText(string.trim());
        }
    }

    public void setLabelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            label.setText(text.trim());
        }
    }

    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, this view becomes the parent of the inflated children, so
        // the findViewById calls below search them.
        inflater.inflate(R.layout.customize_clear_edittext, this, true);
        label = (TextView) findViewById(R.id.clearinput_label);
        input = (EditText) findViewById(R.id.clearinput_edittext);
        clearButton = (ImageView) findViewById(R.id.clearinput_imageview);

        clearButton.setOnClickListener(new ClearInputClickListener(this));
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearableEditText);
        // The loop visits only the attributes present on this view, so an attribute left out of
        // the XML keeps the layout's setting rather than the defaults written below.
        final int size = array.getIndexCount();

        for (int i = 0; i < size; i++) {
            int attr = array.getIndex(i);
            // attribute indices within the ClearableEditText styleable
            switch (attr) {
                case 0:
                    label.setText(array.getString(attr));
                    break;
                case 1:
                    input.setText(array.getString(attr));
                    break;
                case 2:
                    input.setHint(array.getString(attr));
                    break;
                case 3:
                    // The default is 20 characters. setFilters replaces any filters already on the
                    // field with this single LengthFilter.
                    int maxLen = array.getInteger(attr, 20);
                    input.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(maxLen)
                    });
                    break;
                case 4:
                    boolean yes = array.getBoolean(attr, false);
                    input.setSingleLine(yes);
                    break;
                case 5:
                    boolean hidden = array.getBoolean(attr, false);
                    if (hidden) {
                        clearButton.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    // The values map as follows: 0 gives a numeric password, 1 a text password, 3
                    // a plain number, and any other value, 2 included, plain text.
                    int inputType = array.getInteger(attr, 0);
                    if (inputType == 0) {
                        setEditTextInputType(InputType.TYPE_CLASS_NUMBER |
                                InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    } else if (inputType == 1) {
                        setEditTextInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else if (inputType == 3) {
                        setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        setEditTextInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                case 7:
                    int textSize = array.getInteger(attr, 16);
                    // The integer is read as scale-independent pixels, so 16 means 16sp.
                    input.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    break;
                case 8:
                    String textColor = array.getString(attr);
                    if (TextUtils.isEmpty(textColor)) {
                        textColor = "#2B2B2B"; // default color
                    }
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; only empty values fall back to the default above.
                    input.setTextColor(Color.parseColor(textColor));
                    break;
                case 9:
                    String labelColor = array.getString(attr);
                    if (TextUtils.isEmpty(labelColor)) {
                        labelColor = "#A2A2A2"; // default color
                    }
                    label.setTextColor(Color.parseColor(labelColor));
                    break;
                case 10:
                    int labelTextSize = array.getInteger(attr, 16);
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
                    break;
                case 11:
                    String hintColor = array.getString(attr);
                    if (TextUtils.isEmpty(hintColor)) {
                        hintColor = "#A2A2A2"; // default color
                    }
                    input.setHintTextColor(Color.parseColor(hintColor));
                    break;
                default:
                    break;
            }
        }

        // Returns the TypedArray for reuse, so it must not be read after this call.
        array.recycle();
    }
}
