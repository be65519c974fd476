/*
 * Rebuilds a TipsEntity from a Parcel by passing a key string and then a value string to its
 * setters, and creates empty TipsEntity arrays.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class TipsEntityCreator implements Parcelable.Creator<TipsEntity> {

    public TipsEntity readEntity(Parcel source) {
        TipsEntity tips = new TipsEntity();
        // The key must be written before the value, or the two swap.
        tips.setTipsKey(source.readString());
        tips.setTipsValue(source.readString());
        return tips;
    }

    public TipsEntity[] createArray(int size) {
        return new TipsEntity[size];
    }

    @Override
    public TipsEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public TipsEntity[] newArray(int size) {
        return createArray(size);
    }

}
