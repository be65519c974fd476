/*
 * Rebuilds a MobileInfoEntity from a Parcel by reading sixteen strings and then one list, and
 * allocates typed arrays of it; createFromParcel and newArray delegate to the typed methods.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手机号信息实体解析
 */
class MobileInfoEntityCreator implements Parcelable.Creator {
    public MobileInfoEntity createEntity(Parcel source) {
        MobileInfoEntity entity = new MobileInfoEntity();
        // Fields are read by position, so this sequence must mirror the write order exactly, with
        // the list coming last.
        entity.mobileRegionId = source.readString();
        entity.corpCode = source.readString();
        entity.mobile = source.readString();
        entity.toCorp = source.readString();
        entity.corp = source.readString();
        entity.provinceName = source.readString();
        entity.cityName = source.readString();
        entity.areaCode = source.readString();
        entity.postCode = source.readString();
        entity.vno = source.readString();
        entity.card = source.readString();
        entity.isSupport = source.readString();
        entity.orgId = source.readString();
        entity.orgName = source.readString();
        entity.areaSupport = source.readString();
        entity.numSupport = source.readString();
        // The list elements are loaded with the MobileProviderEntity class loader so parceled
        // provider entries can be resolved; readArrayList returns an untyped ArrayList.
        entity.providerList = source.readArrayList(MobileProviderEntity.class.getClassLoader());
        return entity;
    }

    public MobileInfoEntity[] newEntityArray(int size) {
        return new MobileInfoEntity[size];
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
