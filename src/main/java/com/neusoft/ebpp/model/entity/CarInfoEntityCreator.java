/*
 * Rebuilds a CarInfoEntity from a Parcel through its setters, reading ten strings and turning two
 * of them into booleans, and creates empty typed arrays.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class CarInfoEntityCreator implements Parcelable.Creator<CarInfoEntity> {

	public CarInfoEntity readEntity(Parcel source) {
		CarInfoEntity carInfo = new CarInfoEntity();
		carInfo.setAbbr(source.readString());
		carInfo.setCity(source.readString());
		carInfo.setCityCode(source.readString());
		carInfo.setEngineId(source.readString());
		carInfo.setFrameId(source.readString());
		// Only the exact string "1" gives true, while "0", "true" or null all give false, so the
		// writer must encode both need flags as "1".
		carInfo.setNeedEngine("1".equals(source.readString()));
		carInfo.setNeedFrame("1".equals(source.readString()));
		carInfo.setProvince(source.readString());
		carInfo.setCardNo(source.readString());
		carInfo.setExtra(source.readString());
		return carInfo;
	}

	public CarInfoEntity[] createArray(int size) {
		return new CarInfoEntity[size];
	}

	@Override
	public CarInfoEntity createFromParcel(Parcel source) {
		return readEntity(source);
	}

	@Override
	public CarInfoEntity[] newArray(int size) {
		return createArray(size);
	}

}
