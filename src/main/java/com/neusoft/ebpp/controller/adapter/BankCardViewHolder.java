/*
 * Caches the bank name, card number and card type views of one BankCardAdapter row behind getters
 * and setters, with a reference to the adapter. BankCardAdapter sets all three views when it
 * inflates a row and reads them back when it rebinds one.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.TextView;

class BankCardViewHolder{
	final BankCardAdapter adapter;
	private TextView 	nameView;
	private TextView 	numberView;
	private TextView 	typeView;
	
	BankCardViewHolder(BankCardAdapter bankCardAdapter){
		this.adapter = bankCardAdapter;
	}

	public TextView getNameView() {
		return nameView;
	}

	public void setNameView(TextView nameView) {
		this.nameView = nameView;
	}

	public TextView getNumberView() {
		return numberView;
	}

	public void setNumberView(TextView numberView) {
		this.numberView = numberView;
	}

	public TextView getTypeView() {
		return typeView;
	}

	public void setTypeView(TextView typeView) {
		this.typeView = typeView;
	}
}
