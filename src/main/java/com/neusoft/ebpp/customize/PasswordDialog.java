/*
 * Shows a full-screen, centered popup that asks for a password, with a title, an optional message,
 * extra content, two optional buttons and a close icon. A watcher on the password field acts when
 * the field holds exactly six characters: it asks for the keyboard again and hands the text to the
 * confirm listener given at construction. Button and close clicks go through onClick, which uses
 * the view id to pick the PasswordActionListener set for each and passes the dialog so handlers
 * can dismiss it. showWithKeyboard displays the popup and opens the soft keyboard on the field.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.ebpp.R;

/**
 *         密码输入对话框
 */
public class PasswordDialog implements OnClickListener {

    /**
     * Package-visible so KeyboardShowRunnable can target this field for the soft keyboard.
     */
    MyEditText passwordEdit;

    /**
     * Only afterTextChanged acts; the other two callbacks are left empty.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The PIN is taken as complete at exactly 6 characters. Each edit that brings the
            // length back to 6 fires again, and longer input does not fire.
            if (s.length() == 6) {
                // Requests the keyboard again on a later UI-thread turn, after this text change
                // has finished.
                passwordEdit.post(new KeyboardShowRunnable(PasswordDialog.this));
                // The listener gets an immutable String of the six characters, so later edits do
                // not change what it received.
                String password = passwordEdit.getText().toString();
                // With a null confirm listener the full PIN is read but handed to no one.
                if (confirmListener != null) {
                    confirmListener.onInput(PasswordDialog.this, password);
                }

            }
        }
    };
    /**
     * Package-visible so KeyboardShowRunnable can get the input method service from it.
     */
    Context context;
    private PopupWindow popupWindow;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private PasswordActionListener positiveListener;
    private PasswordActionListener negativeListener;
    private Button negativeButton;
    private LinearLayout containerLayout;
    private PasswordActionListener closeListener;
    private ImageView closeButton;
    PasswordConfirmListener confirmListener;

    /**
     * Builds all views at once, so setters work before the dialog is shown.
     */
    public PasswordDialog(Context context, PasswordConfirmListener confirmListener) {
        this.context = context;
        this.confirmListener = confirmListener;
        initViews();
    }

    private void initViews() {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_passwordalertdialog, null);
        popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 不让外部touch
        popupWindow.setOutsideTouchable(false);
        // A focusable popup is what lets the password field receive input from the soft keyboard.
        popupWindow.setFocusable(true);

        titleView = (TextView) rootView.findViewById(R.id.text_title);
        closeButton = (ImageView) rootView.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.layout_container);
        messageView = (TextView) rootView.findViewById(R.id.text_message);
        passwordEdit = (MyEditText) rootView.findViewById(R.id.edt_dialog_psd);
        // The watcher is attached once here, and its six-character check then runs after every
        // later edit.
        passwordEdit.addTextChangedListener(textWatcher);
        positiveButton = (Button) rootView.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);

        negativeButton = (Button) rootView.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);
    }

    /**
     * Has no effect unless the popup is showing, so repeated calls do nothing extra.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setTitle(int titleResId) {
        setTitleText(context.getString(titleResId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessage(int messageResId) {
        setMessage(context.getString(messageResId));
    }

    /**
     * Forces the message visible whatever the layout default, then sets the text.
     */
    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setPositiveButton(int textResId, PasswordActionListener listener) {
        setPositiveButton(context.getString(textResId), listener);
    }

    /**
     * Showing the button and storing its listener happen together; a null listener gives a visible
     * button that does nothing.
     */
    public void setPositiveButton(String text, PasswordActionListener listener) {
        positiveListener = listener;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
    }

    public void setNegativeButton(String text, PasswordActionListener listener) {
        negativeListener = listener;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
    }

    public void setNegativeButton(int textResId, PasswordActionListener listener) {
        setNegativeButton(context.getString(textResId), listener);
    }

    public void setCloseListener(PasswordActionListener listener) {
        closeListener = listener;
    }

    /**
     * false removes the background drawable; true puts back an empty ColorDrawable as in
     * initViews.
     */
    public void setBackgroundEnabled(boolean enabled) {
        if (enabled) {
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        } else {
            popupWindow.setBackgroundDrawable(null);
        }
    }

    public void addContent(View view) {
        containerLayout.addView(view);
    }

    /**
     * Shows the popup first so the field is in a window, then posts the keyboard request with zero
     * delay so it runs after the popup is attached.
     */
    public void showWithKeyboard(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        passwordEdit.postDelayed(new KeyboardShowRunnable(this), 0);
    }

    @Override
    public void onClick(View view) {
        // Positive and negative clicks leave the popup open; close dismisses first and then calls
        // closeListener.
        switch (view.getId()) {
            case R.id.btn_positive:
                if (positiveListener != null) {
                    positiveListener.onAction(this);
                }
                break;
            case R.id.btn_negative:
                if (negativeListener != null) {
                    negativeListener.onAction(this);
                }
                break;
            case R.id.img_close:
                dismiss();
                if (closeListener != null) {
                    closeListener.onAction(this);
                }
                break;
        }
    }

}
