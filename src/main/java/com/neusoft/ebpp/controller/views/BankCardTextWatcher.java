/*
 * Formats a bank card field as it is typed, in groups of four characters separated by spaces.
 * beforeTextChanged records the old length and space count, onTextChanged copies the new text into
 * a buffer and decides whether to format, and afterTextChanged rebuilds the spaced text, writes it
 * back and moves the cursor past any spaces added.
 */
package com.neusoft.ebpp.controller.views;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;

class BankCardTextWatcher implements TextWatcher {
    private char[] charBuffer;
    final BankCardEditText editText;
    int lastLength = 0;
    int currentLength = 0;
    boolean formatting = false;
    int cursorPos = 0;
    private StringBuffer textBuffer = new StringBuffer();
    int spaceCount = 0;

    BankCardTextWatcher(BankCardEditText bankCardEditText) {
        this.editText = bankCardEditText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // setText below calls this watcher again; in that inner pass onTextChanged finds
        // formatting still true and clears it, so the inner afterTextChanged does nothing and the
        // formatting does not recurse.
        if (this.formatting) {
            this.cursorPos = this.editText.getSelectionEnd();
            int index = 0;
            while (index < this.textBuffer.length()) {
                if (this.textBuffer.charAt(index) == ' ') {
                    this.textBuffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }
            // 每四位数字后插入一个空格
            int iter = 0;
            // A space goes in wherever (i + 1) % 5 == 0, and the loop bound grows as spaces are
            // added; for example "123456789" becomes "1234 5678 9", with no trailing space after a
            // full group.
            for (int i = 0; i < this.textBuffer.length(); i++) {
                if ((i + 1) % 5 == 0) {
                    this.textBuffer.insert(i, ' ');
                    iter++;
                }
            }
            // Only added spaces move the cursor. Typing a fifth digit after "1234" gives cursor 5,
            // iter 1 and spaceCount 0, so the cursor moves to 6, just after "1234 5".
            if (iter > this.spaceCount) {
                this.cursorPos = (iter - this.spaceCount) + this.cursorPos;
            }
            this.charBuffer = new char[this.textBuffer.length()];
            this.textBuffer.getChars(0, this.textBuffer.length(), this.charBuffer, 0);
            String formatted = this.textBuffer.toString();
            // Keeps the cursor inside the new text so setSelection gets a valid offset.
            if (this.cursorPos > formatted.length()) {
                this.cursorPos = formatted.length();
            } else if (this.cursorPos < 0) {
                this.cursorPos = 0;
            }
            this.editText.setText(formatted);
            Editable text = this.editText.getText();
            if (this.cursorPos > -1) {
                Selection.setSelection(text, this.cursorPos);
            }
            this.formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The buffer is emptied here so that the append in onTextChanged leaves only the new text
        // in it.
        this.lastLength = charSequence.length();
        if (this.textBuffer.length() > 0) {
            this.textBuffer.delete(0, this.textBuffer.length());
        }
        this.spaceCount = 0;
        for (int pos = 0; pos < charSequence.length(); pos++) {
            if (charSequence.charAt(pos) == ' ') {
                this.spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!TextUtils.isEmpty(charSequence)) {
            this.currentLength = charSequence.length();
            this.textBuffer.append(charSequence.toString());
            // No formatting when the length did not change, the text has three characters or
            // fewer, or the inner pass from setText is running.
            if (this.currentLength == this.lastLength || this.currentLength <= 3 || this.formatting) {
                this.formatting = false;
            } else {
                this.formatting = true;
            }
        }
    }
}
