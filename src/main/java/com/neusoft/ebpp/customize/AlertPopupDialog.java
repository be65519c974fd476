/*
 * Builds a centered, full-screen popup alert from an inflated layout, with a title, an optional
 * message, extra content views, up to two buttons and a close icon. Callers set texts and
 * listeners through the setters, then call showAt with any view that is already in a window.
 * Clicks on both buttons and the close icon all arrive at onClick, which routes them by view id to
 * the stored listener and passes the dialog itself so the handler can dismiss it.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
 *         警告对话框
 */
public class AlertPopupDialog implements OnClickListener {

    private PopupWindow popupWindow;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private AlertActionListener positiveListener;
    private AlertActionListener negativeListener;
    private Button negativeButton;
    private LinearLayout containerLayout;
    private AlertActionListener closeListener;
    private ImageView closeButton;
    private Context context;

    /**
     * Inflates and wires every view at once, so the setters work right after construction, before
     * or after the popup is shown.
     */
    public AlertPopupDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_my_alertdialog, null);
        // MATCH_PARENT in both directions makes the popup cover the whole parent window, so a
        // touch outside the dialog box still lands inside the popup.
        popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 不让外部touch
        popupWindow.setOutsideTouchable(false);
        // Focusable lets the popup take focus and key events from the window underneath while it
        // is shown.
        popupWindow.setFocusable(true);

        titleView = (TextView) rootView.findViewById(R.id.text_title);
        closeButton = (ImageView) rootView.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.layout_container);
        messageView = (TextView) rootView.findViewById(R.id.text_message);

        positiveButton = (Button) rootView.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);

        negativeButton = (Button) rootView.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);
    }

    /**
     * Does nothing when the popup is not showing, so calling it twice or before showAt has no
     * effect.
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
     * Forces the message view visible whatever its visibility in the layout, then sets the text; a
     * null message shows as empty text.
     */
    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setPositiveButton(int textResId, AlertActionListener listener) {
        setPositiveButton(context.getString(textResId), listener);
    }

    /**
     * Storing the listener also makes the button visible; with a null listener the button still
     * shows, and clicks on it then do nothing.
     */
    public void setPositiveButton(String text, AlertActionListener listener) {
        positiveListener = listener;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
    }

    public void setNegativeButton(String text, AlertActionListener listener) {
        negativeListener = listener;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
    }

    public void setNegativeButton(int textResId, AlertActionListener listener) {
        setNegativeButton(context.getString(textResId), listener);
    }

    public void setCloseListener(AlertActionListener listener) {
        closeListener = listener;
    }

    /**
     * Passing false removes the background drawable entirely; true puts back an empty
     * ColorDrawable like the one set in initViews.
     */
    public void setBackgroundEnabled(boolean enabled) {
        if (enabled) {
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        } else {
            popupWindow.setBackgroundDrawable(null);
        }
    }

    /**
     * Appends the view to the container in call order; a view that already has a parent makes
     * ViewGroup.addView throw.
     */
    public void addContent(View view) {
        containerLayout.addView(view);
    }

    /**
     * The parent view only supplies the window to attach to; Gravity.CENTER with zero offsets
     * centers the popup in that window.
     */
    public void showAt(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // Positive and negative clicks only notify their listener and leave the popup open, so the
        // listener must call dismiss itself to close it.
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
                // The close icon dismisses before notifying, so closeListener sees the popup
                // already hidden.
                dismiss();
                if (closeListener != null) {
                    closeListener.onAction(this);
                }
                break;
        }
    }

}
