/*
 * Bottom popup with one wheel listing a caller-supplied string array, plus an optional message,
 * extra content and two buttons. The wheel is not kept in a field. SimpleWheelChangeListener and
 * SimpleWheelScrollListener write the chosen index into selectedIndex, using the shared
 * isScrolling flag to decide when. The getters read it back and fall back to the starting index.
 * Button clicks only run their callbacks, and closing is left to dismiss.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.wheel.WheelView;

public class SimpleWheelPopup implements OnClickListener {

    private LinearLayout contentContainer;
    private TextView messageView;
    private Button positiveButton, negativeButton;

    private PopupWindow popup;
    private SimpleWheelCallback positiveCallback, negativeCallback;
    private Context context;

    /**
     * Set by SimpleWheelScrollListener during a scroll. Change events are ignored while it is
     * true, and the index is recorded when scrolling ends.
     */
    boolean isScrolling = false;
    /**
     * -1 means no index has been recorded yet, in which case the getters use defaultIndex.
     */
    int selectedIndex = -1;
    // 初始选中下标
    private int defaultIndex;
    /**
     * Read live by SimpleWheelAdapter, so it must not be null and defaultIndex must lie within it.
     */
    String[] items;

    public SimpleWheelPopup(Context context, String[] items, int defIndex) {
        this.context = context;
        this.items = items;
        defaultIndex = defIndex;

        // Runs after items and defaultIndex are stored because building the wheel reads both.
        initViews();
    }

    public String getSelectedItem() {
        // For items {"a","b","c"} and defIndex 1, this returns "b" until the wheel moves. After a
        // scroll to index 2 it returns "c".
        if (selectedIndex != -1) {
            return items[selectedIndex];
        } else {
            return items[defaultIndex];
        }
    }

    public void setMessage(int resId) {
        setMessage(context.getString(resId));
    }

    public void setPositiveButton(int resId, SimpleWheelCallback callback) {
        setPositiveButton(context.getString(resId), callback);
    }

    public void show(View anchor) {
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 单项选择器
     * 
     * @param rootView
     */
    private void setupWheel(View rootView) {
        WheelView wheeler = (WheelView) rootView.findViewById(R.id.card);
        wheeler.setWheelForeground(R.drawable.fg_wheel);
        wheeler.setWheelBackground(R.color.province_bg);
        wheeler.setVisibleItems(5);

        // The adapter reads this popup's items array.
        SimpleWheelAdapter bankAdapter = new SimpleWheelAdapter(this, context);
        wheeler.setViewAdapter(bankAdapter);

        wheeler.addChangingListener(new SimpleWheelChangeListener(this));
        wheeler.addScrollingListener(new SimpleWheelScrollListener(this, wheeler));

        // Starts the wheel on defaultIndex. The listeners are added first, so if this move raises
        // a change event, the recorded index equals defaultIndex, which the getters would return
        // anyway.
        wheeler.setCurrentItem(defaultIndex);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_simple_wheel, null);
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.dialog_alpha_style);

        contentContainer = (LinearLayout) layout.findViewById(R.id.layout_container);

        messageView = (TextView) layout.findViewById(R.id.text_message);
        positiveButton = (Button) layout.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);
        negativeButton = (Button) layout.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);

        setupWheel(layout);
    }

    /**
     * Same fallback as getSelectedItem, but returns the index instead of the text.
     */
    public int getSelectedIndex() {
        if (selectedIndex == -1) {
            return defaultIndex;
        }
        return selectedIndex;
    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }

    public void setNegativeButton(int resId, SimpleWheelCallback callback) {
        setNegativeButton(context.getString(resId), callback);
    }

    public void addContent(View view) {
        contentContainer.addView(view);
    }

    public void setNegativeButton(String label, SimpleWheelCallback callback) {
        negativeCallback = callback;
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(label);
    }

    public void setPositiveButton(String label, SimpleWheelCallback callback) {
        positiveCallback = callback;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(label);
    }

    public void dismiss() {
        // Does nothing when the popup is not showing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Neither button closes the popup, so a callback must call dismiss. A button with no
        // callback does nothing.
        switch (v.getId()) {
            case R.id.btn_positive:
                if (positiveCallback != null)
                    positiveCallback.onPicked(this);
                break;
            case R.id.btn_negative:
                if (negativeCallback != null)
                    negativeCallback.onPicked(this);
                break;
            default:
                break;
        }
    }
}
