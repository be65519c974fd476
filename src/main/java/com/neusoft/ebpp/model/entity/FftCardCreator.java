/*
 * Rebuilds an FftCard from a Parcel by passing twelve strings to its setters in the same order
 * BankCardCreator uses, and creates empty FftCard arrays; the Creator callbacks delegate to these
 * helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class FftCardCreator implements Parcelable.Creator<FftCard> {

	public FftCard readEntity(Parcel in) {
		FftCard card = new FftCard();
		card.setBindCardId(in.readString());
		card.setUserId(in.readString());
		card.setIssInsMobile(in.readString());
		card.setIssInsCode(in.readString());
		card.setIssInsProvince(in.readString());
		card.setIssInsCity(in.readString());
		card.setIssInsName(in.readString());
		card.setCardType(in.readString());
		card.setAccType(in.readString());
		// cardNo is read tenth, before the two withdraw flags, which stay strings.
		card.setCardNo(in.readString());
		card.setIsWithdraw(in.readString());
		card.setIsDefaulWithdraw(in.readString());
		return card;
	}

	public FftCard[] createArray(int size) {
		return new FftCard[size];
	}

	@Override
	public FftCard createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public FftCard[] newArray(int size) {
		return createArray(size);
	}

}
