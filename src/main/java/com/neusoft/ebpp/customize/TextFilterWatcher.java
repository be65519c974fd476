/*
 * Text watcher that rewrites its EditText after each edit, dropping spaces, optionally CJK
 * ideographs, and any character outside an allowed set. beforeTextChanged records the text before
 * the edit; afterTextChanged filters the new text and, if anything was removed, writes it back and
 * moves the cursor.
 */
package com.neusoft.ebpp.customize;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 *         过滤空格、可选过滤汉字并限制可输入字符的监听
 */
public class TextFilterWatcher implements TextWatcher {

    /**
     * Null or empty means no restriction beyond spaces and, when disabled, ideographs.
     */
    private String allowedChars;
    /**
     * Defaults to true, so with the one-argument constructor only spaces are stripped.
     */
    private boolean allowChinese = true;

    public TextFilterWatcher(EditText editText, String allowedChars, boolean allowChinese) {
        this.editText = editText;
        this.allowedChars = allowedChars;
        this.allowChinese = allowChinese;
    }

    private EditText editText;

    public TextFilterWatcher(EditText editText) {
        this.editText = editText;
    }

    private String lastText = "";

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // intentionally empty
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String regularText = s.toString();
        if (regularText.equals(lastText)) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < regularText.length(); i++) {
            if (' ' == regularText.charAt(i)) {
                continue;
            }
            if (allowChinese) {
                if (TextUtils.isEmpty(allowedChars)) {
                    buffer.append(regularText.charAt(i));
                } else if (allowedChars.indexOf(regularText.charAt(i)) >= 0) {
                    buffer.append(regularText.charAt(i));
                }
            } else if (regularText.charAt(i) < 0x4e00 || regularText.charAt(i) > 0x9fbb) {
                if (TextUtils.isEmpty(allowedChars)) {
                    buffer.append(regularText.charAt(i));
                } else if (allowedChars.indexOf(regularText.charAt(i)) >= 0) {
                    buffer.append(regularText.charAt(i));
                }
            }
        }
        lastText = buffer.toString();
        // When nothing was removed the text is left alone; this also ends the nested pass that
        // setText below triggers, because filtered text filters to itself.
        if (lastText.equals(regularText)) {
            return;
        }
        // Moves the cursor back by the number of removed characters: typing "a b" with the cursor
        // at 3 leaves "ab" and the cursor at 2, never below 0.
        int cursor = Math.max(0, editText.getSelectionEnd() - (regularText.length() - lastText.length()));
        editText.setText(lastText);
        // Restores the cursor after the kept characters, because setText would otherwise reset it.
        editText.setSelection(Math.min(cursor, lastText.length()));
    }
}
