/*
 * Creates an empty CardInfoEntity and lets the static CardInfoEntity.readFromParcel fill it, so
 * the field read order is kept in that method rather than here; the Creator callbacks delegate to
 * readEntity and createArray.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class CardInfoEntityCreator implements Parcelable.Creator<CardInfoEntity> {

	public CardInfoEntity readEntity(Parcel in) {
		CardInfoEntity card = new CardInfoEntity();
		CardInfoEntity.readFromParcel(card, in);
		return card;
	}

	public CardInfoEntity[] createArray(int size) {
		return new CardInfoEntity[size];
	}

	@Override
	public CardInfoEntity createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public CardInfoEntity[] newArray(int size) {
		return createArray(size);
	}

}
