/*
 * Shows a prefix followed by a suffix that is drawn 2 pixels smaller and in the light gray text
 * color, inside one TextView.
 */
package com.neusoft.ebpp.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.neusoft.ebpp.R;

public class SpannedTextUtils {
    public static void setTextWithSmallSuffix(final TextView textView, String prefix, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString prefixSpan = new SpannableString(prefix);

        SpannableString suffixSpan = new SpannableString(suffix);
        // getTextSize returns pixels and this constructor takes pixels, so 30px text gives a 28px
        // suffix; the cast truncates, so 29.5 gives 27.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan((int) (textView.getTextSize() - 2)) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(textView.getContext().getResources().getColor(R.color.gray_light_text));
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the suffix from taking its
        // size and color.
        suffixSpan.setSpan(textSizeSpan, 0, suffixSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(prefixSpan).append(suffixSpan);
        textView.setText(builder);
    }
}
