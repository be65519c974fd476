/*
 * Rebuilds an AutopayAuthEntity from a Parcel by reading ten strings into its fields, status and
 * isNew included, and creates empty typed arrays; createFromParcel and newArray just delegate to
 * the helper methods.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class AutopayAuthEntityCreator implements
        Parcelable.Creator<AutopayAuthEntity> {

    public AutopayAuthEntity readEntity(Parcel source) {
        AutopayAuthEntity autopayauth = new AutopayAuthEntity();
        autopayauth.seqNo = source.readString();
        autopayauth.productId = source.readString();
        autopayauth.orgId = source.readString();
        autopayauth.orgName = source.readString();
        autopayauth.billNo = source.readString();
        autopayauth.billName = source.readString();
        autopayauth.showName = source.readString();
        autopayauth.billNoType = source.readString();
        autopayauth.status = source.readString();
        // isNew is stored exactly as read, with no conversion to a boolean.
        autopayauth.isNew = source.readString();
        return autopayauth;
    }

    public AutopayAuthEntity[] createArray(int size) {
        // Every slot of the returned array starts null.
        return new AutopayAuthEntity[size];
    }

    @Override
    public AutopayAuthEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public AutopayAuthEntity[] newArray(int size) {
        return createArray(size);
    }

}
