/*
 * Rebuilds a BillEntity from a Parcel by reading twenty strings straight into its fields, and
 * supplies empty typed arrays. Both Parcelable.Creator callbacks only forward to readEntity and
 * createArray, so the read sequence in readEntity is the whole contract with the entity's writer.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class BillEntityCreator implements Parcelable.Creator<BillEntity> {

    public BillEntity readEntity(Parcel source) {
        BillEntity bill = new BillEntity();
        bill.billId = source.readString();
        bill.billOrg = source.readString();
        bill.billOrgName = source.readString();
        bill.billBarcode = source.readString();
        bill.billNo = source.readString();
        bill.billNoType = source.readString();
        bill.billMonth = source.readString();
        bill.billRecordTimes = source.readString();
        // The amount fields billAmt, payAmt, surchargeAmt and forfeitAmt stay strings, and no
        // number parsing happens here.
        bill.billAmt = source.readString();
        bill.billCreateDate = source.readString();
        bill.billDeadDate = source.readString();
        bill.contractNo = source.readString();
        bill.payAmt = source.readString();
        bill.surchargeAmt = source.readString();
        bill.forfeitAmt = source.readString();
        // billDetail is read as one single string.
        bill.billDetail = source.readString();
        bill.status = source.readString();
        bill.productId = source.readString();
        bill.billNoTitle = source.readString();
        bill.insuranceFlag = source.readString();
        return bill;
    }

    public BillEntity[] createArray(int size) {
        return new BillEntity[size];
    }

    @Override
    public BillEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public BillEntity[] newArray(int size) {
        return createArray(size);
    }

}
