/*
 * Shows the contact customer service screen under its title bar and passes clicks on the contact
 * layout to a ContactClickListener that holds this activity.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import android.os.Bundle;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

/**
 * 联系客服
 * 
 */
public class ContactCustomerServiceActivity extends TitleBarActivity {

	View contactLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_contact_customer_serivce);

		setTitleBar(R.string.contact_customer_service, true, 0);

		findViewById(R.id.layout_contact).setOnClickListener(new ContactClickListener(this));
	}
}
