/*
 * Rebuilds a CardBinEntity from a Parcel by passing four strings, in fixed order, to its setters,
 * and creates empty arrays of it.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class CardBinEntityCreator implements Parcelable.Creator<CardBinEntity> {

	public CardBinEntity readEntity(Parcel source) {
		CardBinEntity bin = new CardBinEntity();
		bin.setIssueCode(source.readString());
		bin.setIssueName(source.readString());
		bin.setCardName(source.readString());
		// cardType is the last read, so the entity must write exactly these four strings in this
		// order.
		bin.setCardType(source.readString());
		return bin;
	}

	public CardBinEntity[] createArray(int size) {
		return new CardBinEntity[size];
	}

	@Override
	public CardBinEntity createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public CardBinEntity[] newArray(int size) {
		return createArray(size);
	}

}
