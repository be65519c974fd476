/*
 * Rebuilds an Ffb from a Parcel by passing eleven strings, in fixed order, to its setters, and
 * creates empty Ffb arrays for Parcel's typed-array reads.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class FfbCreator implements Parcelable.Creator<Ffb> {

	public Ffb readEntity(Parcel in) {
		Ffb ffb = new Ffb();
		// balance, availableBalance and frozenAmount stay strings, and nothing is parsed as a
		// number here.
		ffb.setBalance(in.readString());
		ffb.setAvailableBalance(in.readString());
		ffb.setFrozenAmount(in.readString());
		ffb.setUserName(in.readString());
		ffb.setUserId(in.readString());
		ffb.setMobile(in.readString());
		ffb.setStatus(in.readString());
		ffb.setAuthIn(in.readString());
		ffb.setTxnLogSeq(in.readString());
		ffb.setFiscalDate(in.readString());
		ffb.setAccountId(in.readString());
		return ffb;
	}

	public Ffb[] createArray(int size) {
		return new Ffb[size];
	}

	@Override
	public Ffb createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public Ffb[] newArray(int size) {
		return createArray(size);
	}

}
