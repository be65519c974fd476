/*
 * Rebuilds a MobileProviderEntity from four strings read by position out of a Parcel, and
 * allocates arrays of it; the Creator interface methods forward to the typed helpers.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值服务商实体解析
 */
class MobileProviderEntityCreator implements Parcelable.Creator {
    public MobileProviderEntity createEntity(Parcel source) {
        MobileProviderEntity entity = new MobileProviderEntity();
        // The read order must match the write order; amount and fee stay strings, with no parsing
        // here.
        entity.ispCode = source.readString();
        entity.rechargeAmount = source.readString();
        entity.rechargeFee = source.readString();
        entity.prodDefineId = source.readString();
        return entity;
    }

    public MobileProviderEntity[] newEntityArray(int size) {
        return new MobileProviderEntity[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createEntity(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEntityArray(size);
    }
}
