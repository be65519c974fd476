/*
 * Rebuilds an AutopayAccInfoEntity from a Parcel by reading eight strings into its fields in a
 * fixed order, and creates empty typed arrays; the two Parcelable.Creator methods simply delegate.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class AutopayAccInfoEntityCreator implements
        Parcelable.Creator<AutopayAccInfoEntity> {

    public AutopayAccInfoEntity readEntity(Parcel source) {
        AutopayAccInfoEntity accInfo = new AutopayAccInfoEntity();
        // seqNo is read first, so the entity must write it first; reads and writes must match one
        // for one.
        accInfo.seqNo = source.readString();
        accInfo.status = source.readString();
        accInfo.realName = source.readString();
        accInfo.ffbAcctId = source.readString();
        accInfo.cardNo = source.readString();
        accInfo.cardType = source.readString();
        accInfo.issuBank = source.readString();
        accInfo.bankName = source.readString();
        return accInfo;
    }

    public AutopayAccInfoEntity[] createArray(int size) {
        return new AutopayAccInfoEntity[size];
    }

    @Override
    public AutopayAccInfoEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public AutopayAccInfoEntity[] newArray(int size) {
        return createArray(size);
    }

}
