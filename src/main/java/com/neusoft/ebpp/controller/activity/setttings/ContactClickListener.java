package com.neusoft.ebpp.controller.activity.setttings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.ebpp.R;

/**
 * 联系客服：打开拨号界面并填入客服电话。
 */
class ContactClickListener implements View.OnClickListener {

	final ContactCustomerServiceActivity activity;

	ContactClickListener(ContactCustomerServiceActivity activity) {
		this.activity = activity;
	}

	/**
	 * The number comes from the contact_service_tel string resource and can change without code
	 * changes.
	 */
	@Override
	public void onClick(View v) {
		// ACTION_DIAL only fills in the number; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ activity.getString(R.string.contact_service_tel)));
		// ACTION_DIAL needs no call permission.
		activity.startActivity(intent);
	}
}
