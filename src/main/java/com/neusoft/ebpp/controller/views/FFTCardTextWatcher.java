/*
 * Formats a card number field as it is typed: six characters, a space, then groups of four.
 * beforeTextChanged records the old length and space count, onTextChanged copies the new text and
 * decides whether to format, and afterTextChanged rebuilds the spaced text, writes it back and
 * moves the cursor past any spaces added.
 */
package com.neusoft.ebpp.controller.views;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

class FFTCardTextWatcher implements TextWatcher {

    private char[] charBuffer;
    final FFTCardEditText editText;

    int lastLength = 0;
    int currentLength = 0;
    boolean formatting = false;
    int cursorPos = 0;
    private StringBuffer textBuffer = new StringBuffer();
    int spaceCount = 0;

    FFTCardTextWatcher(FFTCardEditText cardEditText) {
        editText = cardEditText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // setText below calls this watcher again while formatting is still true; the inner
        // onTextChanged clears it, so the inner pass skips this block and does not recurse.
        if (formatting) {
            cursorPos = editText.getSelectionEnd();
            int index = 0;
            while (index < textBuffer.length()) {
                if (textBuffer.charAt(index) == ' ') {
                    textBuffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }
            // 前六位后插入空格，之后每四位插入一个空格
            int spaces = 0;
            // Spaces go in at index 6 and then at 11, 16 and so on, where (i - 6) % 5 == 0; for
            // example "12345678901" becomes "123456 7890 1".
            for (int i = 0; i < textBuffer.length(); i++) {
                if (i + 1 == 7) {
                    textBuffer.insert(i, ' ');
                    spaces++;
                } else if (i > 7 && (i - 6) % 5 == 0) {
                    textBuffer.insert(i, ' ');
                    spaces++;
                }
            }
            // Typing a seventh digit after "123456" gives cursor 7, spaces 1 and spaceCount 0, so
            // the cursor moves to 8, right after "123456 7".
            if (spaces > spaceCount) {
                cursorPos = (spaces - spaceCount) + cursorPos;
            }
            charBuffer = new char[textBuffer.length()];
            textBuffer.getChars(0, textBuffer.length(), charBuffer, 0);
            String formatted = textBuffer.toString();
            if (cursorPos > formatted.length()) {
                cursorPos = formatted.length();
            } else if (cursorPos < 0) {
                cursorPos = 0;
            }
            editText.setText(formatted);
            Editable text = editText.getText();
            if (cursorPos > -1) {
                Selection.setSelection(text, cursorPos);
            }
            formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        lastLength = charSequence.length();
        if (textBuffer.length() > 0) {
            textBuffer.delete(0, textBuffer.length());
        }
        spaceCount = 0;
        for (int pos = 0; pos < charSequence.length(); pos++) {
            if (charSequence.charAt(pos) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!TextUtils.isEmpty(charSequence)) {
            currentLength = charSequence.length();
            textBuffer.append(charSequence.toString());
            // No formatting when the length did not change, the text has five characters or fewer,
            // or the inner pass from setText is running.
            if (currentLength == lastLength || currentLength <= 5 || formatting) {
                formatting = false;
            } else {
                formatting = true;
            }
        }
    }
}
