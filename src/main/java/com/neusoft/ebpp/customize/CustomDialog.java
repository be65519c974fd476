/*
 * Builds a styled modal dialog on Android's Dialog, with a title, an optional message, extra
 * content views, two optional buttons and a close icon. The one-argument constructor sets up the
 * window, inflates the layout and binds the views; the setters then fill them in. Every click
 * lands in onClick, which maps the view id to the matching DialogActionListener, and of the three
 * controls only the close icon also dismisses the dialog.
 */
package com.neusoft.ebpp.customize;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;

/**
 *         多种状态的美化自定义对话框
 */
public class CustomDialog extends Dialog implements OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private DialogActionListener positiveListener;
    private DialogActionListener negativeListener;
    private Button negativeButton;
    private LinearLayout containerLayout;
    private DialogActionListener closeListener;
    private Context context;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        // requestWindowFeature must run before setContentView below or the platform throws; with
        // the title bar removed, a title shows only through titleView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The back key and outside touches do not close the dialog; the close icon or a dismiss
        // call from code closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog, null);
        setContentView(rootView);
        initViews(rootView);
    }

    /**
     * This constructor and the next one neither inflate nor bind any view, so the title, message,
     * button and content setters need the one-argument constructor.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private void initViews(View parent) {
        containerLayout = (LinearLayout) parent.findViewById(R.id.layout_container);
        titleView = (TextView) parent.findViewById(R.id.text_title);

        messageView = (TextView) parent.findViewById(R.id.text_message);

        positiveButton = (Button) parent.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);

        negativeButton = (Button) parent.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);

        parent.findViewById(R.id.img_close).setOnClickListener(this);
    }

    /**
     * Dismisses only while showing, so a close click after the dialog is already hidden does
     * nothing extra.
     */
    public void dismissIfShowing() {
        if (this != null && isShowing()) {
            dismiss();
        }
    }

    /**
     * Overrides Dialog.setTitle so a string resource goes into titleView rather than the removed
     * window title bar.
     */
    @Override
    public void setTitle(int titleResId) {
        setTitleText(context.getString(titleResId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessage(int messageResId) {
        setMessage(context.getString(messageResId));
    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setPositiveButton(int textResId, DialogActionListener listener) {
        setPositiveButton(context.getString(textResId), listener);
    }

    /**
     * Makes the button visible and replaces any earlier listener; the text comes from the
     * argument.
     */
    public void setPositiveButton(String text, DialogActionListener listener) {
        positiveListener = listener;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
    }

    /**
     * Shows the button and sets its listener but keeps whatever text the layout or an earlier
     * setPositiveButton call gave it.
     */
    public void setPositiveListener(DialogActionListener listener) {
        positiveListener = listener;
        positiveButton.setVisibility(View.VISIBLE);
    }


    /**
     * Same as setPositiveListener for the negative button: its text is left as it is.
     */
    public void setNegativeListener(DialogActionListener listener) {
        negativeListener = listener;
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, DialogActionListener listener) {
        negativeListener = listener;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
    }

    public void setNegativeButton(int textResId, DialogActionListener listener) {
        setNegativeButton(context.getString(textResId), listener);
    }

    public void setCloseListener(DialogActionListener listener) {
        closeListener = listener;
    }

    public void addContent(View view) {
        containerLayout.addView(view);
    }


    @Override
    public void onClick(View view) {
        // Positive and negative clicks only call their listener, which gets no argument, so it
        // must hold its own reference to dismiss the dialog.
        switch (view.getId()) {
            case R.id.btn_positive:
                if (positiveListener != null) {
                    positiveListener.onAction();
                }
                break;
            case R.id.btn_negative:
                if (negativeListener != null) {
                    negativeListener.onAction();
                }
                break;
            case R.id.img_close:
                // Dismissal happens before closeListener runs, so the listener sees the dialog
                // already closed.
                dismissIfShowing();
                if (closeListener != null) {
                    closeListener.onAction();
                }
                break;
        }
    }

}
