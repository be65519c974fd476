/*
 * Rebuilds an AutopayBillEntity from a Parcel by reading sixteen strings, covering the bill and
 * the paying card, into its fields in one fixed sequence. createFromParcel goes through readEntity
 * and newArray through createArray, so either helper can be called directly with the same result.
 */
package com.neusoft.ebpp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

class AutopayBillEntityCreator implements Parcelable.Creator<AutopayBillEntity> {

    /**
     * Amounts and dates such as billAmt and transTime stay as strings. Each read's position must
     * equal its write position in the entity, or later fields receive the wrong values.
     */
    public AutopayBillEntity readEntity(Parcel source) {
        AutopayBillEntity autopaybill = new AutopayBillEntity();
        autopaybill.seqNo = source.readString();
        autopaybill.productId = source.readString();
        autopaybill.orgId = source.readString();
        autopaybill.orgName = source.readString();
        autopaybill.billNo = source.readString();
        autopaybill.billAmt = source.readString();
        autopaybill.billName = source.readString();
        autopaybill.billMonth = source.readString();
        autopaybill.showName = source.readString();
        autopaybill.billNoType = source.readString();
        autopaybill.status = source.readString();
        // payToolType sits between status and the card fields, and the card details come as
        // cardNo, cardType, bankName in that order.
        autopaybill.payToolType = source.readString();
        autopaybill.cardNo = source.readString();
        autopaybill.cardType = source.readString();
        autopaybill.bankName = source.readString();
        autopaybill.transTime = source.readString();
        return autopaybill;
    }

    public AutopayBillEntity[] createArray(int size) {
        // The array is sized as asked and left full of nulls, and a size of zero gives an empty
        // array.
        return new AutopayBillEntity[size];
    }

    @Override
    public AutopayBillEntity createFromParcel(Parcel source) {
        return readEntity(source);
    }

    @Override
    public AutopayBillEntity[] newArray(int size) {
        return createArray(size);
    }

}
