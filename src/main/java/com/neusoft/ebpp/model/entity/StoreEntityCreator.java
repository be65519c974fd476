/*
 * Rebuilds a StoreEntity from a Parcel by reading ten strings straight into its fields, and
 * creates empty StoreEntity arrays; createFromParcel and newArray only forward to readEntity and
 * createArray.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class StoreEntityCreator implements Parcelable.Creator<StoreEntity> {

    public StoreEntity readEntity(Parcel in) {
        StoreEntity store = new StoreEntity();
        // serialNo must be the entity's first written string, because a missing or extra write
        // shifts every field after it, so that address could receive region's value.
        store.serialNo = in.readString();
        store.merchantName = in.readString();
        store.parentMerchantName = in.readString();
        store.shortName = in.readString();
        store.address = in.readString();
        store.region = in.readString();
        store.phone = in.readString();
        store.industry = in.readString();
        store.industryCode = in.readString();
        store.merchantCode = in.readString();
        return store;
    }

    public StoreEntity[] createArray(int size) {
        return new StoreEntity[size];
    }

    @Override
    public StoreEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public StoreEntity[] newArray(int size) {
        return createArray(size);
    }

}
