/*
 * Rebuilds a BillClassEntity from a Parcel by reading eleven strings directly into its fields and
 * creates empty arrays of the type; createFromParcel and newArray forward to readEntity and
 * createArray.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class BillClassEntityCreator implements Parcelable.Creator<BillClassEntity> {

    public BillClassEntity readEntity(Parcel source) {
        BillClassEntity billclass = new BillClassEntity();
        billclass.classId = source.readString();
        billclass.productId = source.readString();
        billclass.orgId = source.readString();
        billclass.orgName = source.readString();
        // billNoType is read before billNo here, so the entity's write order must put them the
        // same way round.
        billclass.billNoType = source.readString();
        billclass.billNo = source.readString();
        billclass.billPwd = source.readString();
        billclass.userId = source.readString();
        billclass.addTime = source.readString();
        billclass.updTime = source.readString();
        // billNoTitle comes last, after the two timestamps.
        billclass.billNoTitle = source.readString();
        return billclass;
    }

    public BillClassEntity[] createArray(int size) {
        return new BillClassEntity[size];
    }

    @Override
    public BillClassEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public BillClassEntity[] newArray(int size) {
        return createArray(size);
    }

}
