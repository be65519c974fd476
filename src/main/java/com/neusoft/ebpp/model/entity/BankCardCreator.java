/*
 * Rebuilds a BankCard from a Parcel through its setters, reading twelve strings in a fixed order,
 * and creates empty BankCard arrays; the Parcelable.Creator methods delegate to these helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class BankCardCreator implements Parcelable.Creator<BankCard> {

	public BankCard readEntity(Parcel in) {
		BankCard card = new BankCard();
		card.setBindCardId(in.readString());
		card.setUserId(in.readString());
		card.setIssInsMobile(in.readString());
		card.setIssInsCode(in.readString());
		card.setIssInsProvince(in.readString());
		card.setIssInsCity(in.readString());
		card.setIssInsName(in.readString());
		card.setCardType(in.readString());
		card.setAccType(in.readString());
		card.setCardNo(in.readString());
		// isWithdraw and isDefaulWithdraw arrive as strings and are passed to the setters
		// unchanged.
		card.setIsWithdraw(in.readString());
		card.setIsDefaulWithdraw(in.readString());
		return card;
	}

	public BankCard[] createArray(int size) {
		return new BankCard[size];
	}

	@Override
	public BankCard createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public BankCard[] newArray(int size) {
		return createArray(size);
	}

}
