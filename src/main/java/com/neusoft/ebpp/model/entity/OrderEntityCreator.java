/*
 * Rebuilds an OrderEntity from a Parcel by reading thirty-three strings in a fixed order and
 * passing each to its setter, and supplies typed arrays. The Parcelable.Creator methods
 * createFromParcel and newArray simply forward to createEntity and newEntityArray.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package-private, so only code in this package can reach it directly.
 */
class OrderEntityCreator implements Parcelable.Creator {
    public OrderEntity createEntity(Parcel source) {
        OrderEntity entity = new OrderEntity();
        // Parcel reads are positional: this order must match the writing side exactly, because a
        // missing or extra read shifts every following value into the wrong setter.
        entity.setOrderId(source.readString());
        entity.setProductId(source.readString());
        entity.setUserId(source.readString());
        entity.setUserIp(source.readString());
        entity.setOrderType(source.readString());
        entity.setOrderName(source.readString());
        // Fees, dates and times are carried as strings and are not parsed here, so no format check
        // happens while unparceling.
        entity.setOrderTotalFee(source.readString());
        entity.setOrderPayFee(source.readString());
        entity.setOrderCharge(source.readString());
        entity.setOrderPayStatus(source.readString());
        entity.setOrderDesc(source.readString());
        entity.setOrderDate(source.readString());
        entity.setFiscalDate(source.readString());
        entity.setOrderCreateTime(source.readString());
        entity.setOrderPayTime(source.readString());
        entity.setOrderFinishTime(source.readString());
        entity.setUpdateTime(source.readString());
        entity.setDisterId(source.readString());
        entity.setOutOrderNo(source.readString());
        entity.setOutTxnTime(source.readString());
        entity.setLoginName(source.readString());
        entity.setDisterName(source.readString());
        entity.setBuyerId(source.readString());
        entity.setBuyerName(source.readString());
        entity.setReturnUrl(source.readString());
        entity.setNotifyUrl(source.readString());
        entity.setOrderDeliverStatus(source.readString());
        entity.setOrderDeliverDate(source.readString());
        entity.setOrderDeliverTime(source.readString());
        entity.setExpiresMins(source.readString());
        entity.setReserver1(source.readString());
        entity.setReserver2(source.readString());
        entity.setOrderDiscount(source.readString());

        return entity;
    }

    /**
     * Only allocates the array; every slot starts null and no entities are created.
     */
    public OrderEntity[] newEntityArray(int size) {
        return new OrderEntity[size];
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
