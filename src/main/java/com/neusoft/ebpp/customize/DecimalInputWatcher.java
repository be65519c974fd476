/*
 * TextWatcher that keeps an EditText to a decimal with at most two fraction digits. When maxValue
 * is positive, it also limits the integer part to maxValue. It saves the text before each edit and
 * writes that saved text back when the new integer part is too large.
 */
package com.neusoft.ebpp.customize;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;

public class DecimalInputWatcher implements TextWatcher {
    private int maxValue;
    private String previousText;
    private EditText editText;

    public DecimalInputWatcher(int max, EditText editText) {
        maxValue = max;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved before each change so that afterTextChanged can roll back.
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.contains(".")) {
            int pos = text.indexOf(".");
            // A leading dot is dropped, so ".5" becomes "5".
            if (pos == 0) {
                s.delete(0, 1);
            } else {
                int length = text.length() - pos - 1;
                if (length > 2) {
                    // Removes only the third fraction digit: in "12.345" the dot is at 2 with
                    // three digits after it, so the text becomes "12.34".
                    s.delete(pos + 1 + 2, pos + 1 + 3);
                }
            }
        }

        if (maxValue > 0) {
            String input = s.toString();
            if (input.contains(".")) {
                String[] strings = input.split("\\.");
                if (strings.length > 0) {
                    BigInteger integer = new BigInteger(strings[0]);
                    // With a dot, the integer part must be below maxValue; without one, it may
                    // equal it. For a max of 100, "100" stays but "100.5" is rolled back.
                    if (integer.compareTo(BigInteger.valueOf(maxValue)) >= 0) {
                        String restored = previousText;
                        editText.setText(restored);
                        editText.setSelection(Math.max(0, restored.length() - 1));
                    }
                }
            } else if (!TextUtils.isEmpty(input) && new BigInteger(input).compareTo(BigInteger.valueOf(maxValue)) > 0) {
                String restored = previousText;
                editText.setText(restored);
                editText.setSelection(Math.max(0, restored.length() - 1));
            }
        }
    }
}
