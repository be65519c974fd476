/*
 * Rebuilds a PayTool from a Parcel by reading three strings, one nested parcelable, two lists,
 * then three more strings, all in a fixed order.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class PayToolCreator implements Parcelable.Creator {
    public PayTool createEntity(Parcel source) {
        PayTool entity = new PayTool();
        entity.setSupportFfb(source.readString());
        entity.setSupportFftCard(source.readString());
        entity.setSupportBankCard(source.readString());
        // The nested object and both lists load with their element classes' loaders; the read
        // order must match the write order, or the trailing strings land in the wrong setters.
        entity.setFfb((Ffb) source.readParcelable(Ffb.class.getClassLoader()));
        entity.setFftCardList(source.readArrayList(FftCard.class.getClassLoader()));
        entity.setBankCardList(source.readArrayList(BankCard.class.getClassLoader()));
        entity.setSupportBankCardType(source.readString());
        entity.setLastPayToolType(source.readString());
        entity.setLastPayToolCardNo(source.readString());
        return entity;
    }

    /**
     * The Creator methods below forward to this helper and to createEntity.
     */
    public PayTool[] newEntityArray(int size) {
        return new PayTool[size];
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
