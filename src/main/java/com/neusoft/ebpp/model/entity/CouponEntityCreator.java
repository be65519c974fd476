/*
 * Rebuilds a CouponEntity from a Parcel, reading string fields and three ScopeEntity lists in one
 * interleaved sequence, and creates empty coupon arrays; the Creator callbacks delegate to
 * readEntity and createArray.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class CouponEntityCreator implements Parcelable.Creator<CouponEntity> {

    /**
     * readArrayList returns an untyped list, and the annotation silences the unchecked warning
     * from storing it.
     */
    @SuppressWarnings("unchecked")
    public CouponEntity readEntity(Parcel source) {
        CouponEntity coupon = new CouponEntity();
        coupon.couponId = source.readString();
        coupon.couponName = source.readString();
        coupon.couponCode = source.readString();
        coupon.startDate = source.readString();
        coupon.endDate = source.readString();
        coupon.status = source.readString();
        coupon.userId = source.readString();
        coupon.amount = source.readString();
        coupon.isAllPayOrg = source.readString();
        coupon.isAllBuyer = source.readString();
        // Each list read passes ScopeEntity's class loader so the Parcel can load the element
        // classes it finds; the three lists sit at reads eleven, twelve and fourteen, with
        // needAmount between them.
        coupon.payOrgScopes = source
                .readArrayList(ScopeEntity.class.getClassLoader());
        coupon.buyerScopes = source
                .readArrayList(ScopeEntity.class.getClassLoader());
        coupon.needAmount = source.readString();
        coupon.disterScopes = source
                .readArrayList(ScopeEntity.class.getClassLoader());
        coupon.isAllDister = source.readString();
        coupon.description = source.readString();
        return coupon;
    }

    public CouponEntity[] createArray(int size) {
        return new CouponEntity[size];
    }

    @Override
    public CouponEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public CouponEntity[] newArray(int size) {
        return createArray(size);
    }
}
