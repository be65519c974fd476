/*
 * Shows a full-size popup anchored to the bottom of the window, with two choice buttons and a
 * cancel button. The popup and its buttons are built once in the constructor, and setButtonTexts
 * and setListener can be called before or after show. A choice button reports index 0 or 1 to the
 * ItemSelectedCallback but does not close the popup, so the callback must call dismiss to close
 * it. Only the cancel button dismisses on its own.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.neusoft.ebpp.R;

public class BottomDialog implements View.OnClickListener {
	private PopupWindow popup;
	private Context context;
	private ItemSelectedCallback listener;
	private Button negativeButton, positiveButton, cancelButton;
	public BottomDialog(Context context) {
		this.context = context;
		initView();
	}

	private void initView() {
		LinearLayout popupRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_alert_bottom_dialog, null);
		popup = new PopupWindow(popupRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		popup.setBackgroundDrawable(new ColorDrawable());
		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		positiveButton = (Button) popupRoot.findViewById(R.id.btn_positive);
		positiveButton.setOnClickListener(this);

		negativeButton = (Button) popupRoot.findViewById(R.id.btn_negative);
		negativeButton.setOnClickListener(this);
		
		cancelButton = (Button) popupRoot.findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(this);
	}
	public void dismiss() {
		if(popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}
	/**
	 * 显示dialog
	 * @param v
	 * */
	public void show(View v) {
		popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
	/**
	 * 设置监听器
	 * */
	public void setListener(ItemSelectedCallback listener) {
		this.listener = listener;
	}
	/**
	 * 设置按钮
	 * @param btnTexts
	 * */
	public void setButtonTexts(String[] btnTexts) {
		// A null array leaves both labels unchanged, one entry hides the negative button, and from
		// two entries on only the first two are used. Element 0 is read directly, so the array
		// must not be empty.
		if(null != btnTexts) {
			positiveButton.setText(btnTexts[0]);
			if (1 == btnTexts.length) {
				negativeButton.setVisibility(View.GONE);
			} else {
				negativeButton.setText(btnTexts[1]);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_positive:
			if(null != listener) {
				listener.onItemSelected(this, 0);
			}
			break;

		case R.id.btn_negative:
			if(null != listener) {
				listener.onItemSelected(this, 1);
			}
			break;
		case R.id.btnCancel:
			dismiss();
			break;

		default:
			break;
		}
	}
}
