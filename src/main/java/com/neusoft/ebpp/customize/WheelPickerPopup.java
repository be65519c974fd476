/*
 * Bottom popup around one wheel whose contents come from an adapter the caller supplies through
 * setAdapter. The caller sets the adapter and an optional confirm callback, may preselect a row,
 * then calls show. Confirming passes the wheel's current row to the callback and then closes the
 * popup, while the negative button just closes it.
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

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.wheel.WheelView;
import com.neusoft.ebpp.customize.wheel.adapters.AbstractWheelAdapter;

public class WheelPickerPopup implements OnClickListener {

    private WheelView wheel;
    private Button positiveButton, negativeButton;

    private PopupWindow popup;
    private WheelPickerCallback callback;
    private Context context;

    public WheelPickerPopup(Context context) {
        this.context = context;
        initViews();
    }

    public void show(View anchor) {
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnConfirmListener(WheelPickerCallback callback) {
        this.callback = callback;
    }

    public void setAdapter(AbstractWheelAdapter adapter) {
        wheel.setViewAdapter(adapter);
    }

    /**
     * This method is protected and runs from the constructor, so an override in a subclass runs
     * before that subclass's own fields are initialized.
     */
    protected void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_wheel_picker, null);
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        popup.setAnimationStyle(R.style.dialog_alpha_style);

        positiveButton = (Button) layout.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);
        negativeButton = (Button) layout.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);

        wheel = (WheelView) layout.findViewById(R.id.province);
        wheel.setWheelForeground(R.drawable.fg_wheel);
        wheel.setWheelBackground(R.color.province_bg);
        wheel.setVisibleItems(5);
        // Starts at row 0 before any adapter is set, and setSelection moves it later.
        wheel.setCurrentItem(0);
    }

    public void setSelection(int position) {
        wheel.setCurrentItem(position);
    }

    public int getSelection() {
        // Reads the wheel directly rather than a recorded index, with no scroll tracking.
        return wheel.getCurrentItem();
    }

    public void dismiss() {
        // Unlike the other popups in this package, this dismisses without checking isShowing
        // first.
        popup.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_positive:
                // The callback runs before dismiss, so it can still call getSelection. The popup
                // closes whether or not a callback is set.
                if (callback != null)
                    callback.onConfirm(this, wheel.getCurrentItem());
                dismiss();
                break;
            case R.id.btn_negative:
                dismiss();
                break;
            default:
                break;
        }
    }
}
