/*
 * Centered full-screen popup with a title, a message, an optional close icon, room for extra views
 * and up to two buttons. Callers set texts and callbacks, then call show. Each button or message
 * setter also makes its view visible, and the negative button brings its divider with it. The
 * close icon dismisses the popup before running its callback, while button clicks only run theirs.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.ebpp.R;

public class UpdateVersionPopup implements OnClickListener {

    private TextView titleView, messageView;
    private LinearLayout contentContainer;
    private ImageView closeButton;
    private Button positiveButton, negativeButton;
    private View divider;

    private PopupWindow popup;
    private UpdateDialogCallback positiveCallback, negativeCallback, closeCallback;
    private Context context;

    public UpdateVersionPopup(Context context) {
        this.context = context;

        initViews();
    }

    public void showCloseButton() {
        // The only place in this class that makes the close icon visible; until then, its
        // visibility comes from the layout.
        closeButton.setVisibility(View.VISIBLE);
    }

    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    public void setPositiveButton(int resId, UpdateDialogCallback callback) {
        setPositiveButton(context.getString(resId), callback);
    }

    /**
     * When centerGrying is true, the message is centered horizontally. When it is false, the
     * gravity stays as it was rather than being reset.
     */
    public void setMessage(int resId, boolean centerGrying) {
        setMessage(context.getString(resId));
        if (centerGrying) {
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public void show(View anchor) {
        // Shown at the center of the window that holds the anchor; only the anchor's window is
        // used, not its position.
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_update_version_dialog,
                null);
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Transparent default backdrop, which setTransparentBackground can swap later.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);

        titleView = (TextView) layout.findViewById(R.id.text_title);
        closeButton = (ImageView) layout.findViewById(R.id.img_close);
        // The close icon shares this class's click handler and is told apart by R.id.img_close.
        closeButton.setOnClickListener(this);
        contentContainer = (LinearLayout) layout.findViewById(R.id.layout_container);

        messageView = (TextView) layout.findViewById(R.id.text_message);
        positiveButton = (Button) layout.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);
        negativeButton = (Button) layout.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);
        // Divider between the buttons, which setNegativeButton makes visible.
        divider = layout.findViewById(R.id.line);
    }

    public void setCloseCallback(UpdateDialogCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    public void setNegativeButton(int resId, UpdateDialogCallback callback) {
        setNegativeButton(context.getString(resId), callback);
    }

    public void addContent(View view) {
        contentContainer.addView(view);
    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setPositiveButton(String label, UpdateDialogCallback callback) {
        positiveCallback = callback;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(label);
    }

    public void setNegativeButton(String label, UpdateDialogCallback callback) {
        negativeCallback = callback;
        negativeButton.setVisibility(View.VISIBLE);
        // The divider appears only with the negative button, so a popup with just a positive
        // button shows no separator.
        divider.setVisibility(View.VISIBLE);
        negativeButton.setText(label);
    }

    public void setTransparentBackground(boolean transparent) {
        if (transparent) {
            // Passing true restores an empty ColorDrawable, and passing false removes the
            // background drawable.
            popup.setBackgroundDrawable(new ColorDrawable());
        } else {
            popup.setBackgroundDrawable(null);
        }
    }

    public void dismiss() {
        // Does nothing when the popup is not showing, so the close path and the callbacks may both
        // call it.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Button clicks do not close the popup; their callbacks must call dismiss.
            case R.id.btn_positive:
                if (positiveCallback != null)
                    positiveCallback.onClicked(this);
                break;
            case R.id.btn_negative:
                if (negativeCallback != null)
                    negativeCallback.onClicked(this);
                break;
            case R.id.img_close:
                // Dismiss runs before closeCallback, so the popup is already closed when the
                // callback runs.
                dismiss();
                if (closeCallback != null) {
                    closeCallback.onClicked(this);
                }
                break;
            default:
                break;
        }
    }
}
