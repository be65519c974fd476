/*
 * Holds a merchant or store listing as ten string fields, loaded from a database row by the Cursor
 * constructor. The fields travel between components through writeToParcel and CREATOR, and the
 * parcel order matches the constructor's column order. toContentValues returns an empty set, so
 * none of the fields become columns.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;

import org.json.JSONObject;

/**
 * Merchant or store record. It is read from a database cursor, and fromJson does nothing.
 */
public class StoreEntity implements ListItem
{
    /**
     * Fields are package-private, so classes in this package can assign them directly without the
     * setters.
     */
    String serialNo;

    String merchantName;

    String parentMerchantName;

    String shortName;

    String address;

    String region;

    String phone;

    String industry;

    String industryCode;

    String merchantCode;

    public StoreEntity()
    {
        super();
    }

    /**
     * Reads the cursor's current row, so the caller must have positioned the cursor on a row. Each
     * column name must appear in the query exactly as written, since getColumnIndex returns -1 for
     * a column the result set lacks.
     */
    public StoreEntity(Cursor cursor)
    {
        this.serialNo = cursor.getString(cursor.getColumnIndex("XH"));
        this.merchantName = cursor.getString(cursor.getColumnIndex("SHMC"));
        this.parentMerchantName = cursor.getString(cursor.getColumnIndex("SHFDMC"));
        this.shortName = cursor.getString(cursor.getColumnIndex("FDJC"));
        this.address = cursor.getString(cursor.getColumnIndex("ADR"));
        this.region = cursor.getString(cursor.getColumnIndex("QY"));
        this.phone = cursor.getString(cursor.getColumnIndex("DH"));
        this.industry = cursor.getString(cursor.getColumnIndex("HY"));
        this.industryCode = cursor.getString(cursor.getColumnIndex("HYBH"));
        this.merchantCode = cursor.getString(cursor.getColumnIndex("SHMCBH"));
    }

    public String getSerialNo()
    {
        return serialNo;
    }

    public void setSerialNo(String serialNo)
    {
        this.serialNo = serialNo;
    }

    @Override
    public void fromJson(JSONObject json)
    {

    }

    public String getMerchantName()
    {
        return merchantName;
    }

    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }

    public String getParentMerchantName()
    {
        return parentMerchantName;
    }

    public void setParentMerchantName(String parentMerchantName)
    {
        this.parentMerchantName = parentMerchantName;
    }

    public String getShortName()
    {
        return shortName;
    }

    public void setShortName(String shortName)
    {
        this.shortName = shortName;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getRegion()
    {
        return region;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getIndustry()
    {
        return industry;
    }

    public void setIndustry(String industry)
    {
        this.industry = industry;
    }

    public String getIndustryCode()
    {
        return industryCode;
    }

    public void setIndustryCode(String industryCode)
    {
        this.industryCode = industryCode;
    }

    public String getMerchantCode()
    {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode)
    {
        this.merchantCode = merchantCode;
    }

    /**
     * Builds a blank store. newItem returns it, so callers get a new object instead of this one.
     */
    public StoreEntity create()
    {
        return new StoreEntity();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns an empty ContentValues rather than null, so a caller gets a usable but empty set of
     * values.
     */
    @Override
    public ContentValues toContentValues()
    {
        return new ContentValues();
    }

    @Override
    public ListItem newItem()
    {
        return create();
    }

    /**
     * Writes the ten fields in the same order the Cursor constructor reads its columns. The
     * reading side of the parcel must read ten strings in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.serialNo);
        dest.writeString(this.merchantName);
        dest.writeString(this.parentMerchantName);
        dest.writeString(this.shortName);
        dest.writeString(this.address);
        dest.writeString(this.region);
        dest.writeString(this.phone);
        dest.writeString(this.industry);
        dest.writeString(this.industryCode);
        dest.writeString(this.merchantCode);
    }

    /**
     * Android locates this factory by its field name when it rebuilds a StoreEntity from a parcel.
     */
    public static final Parcelable.Creator<StoreEntity> CREATOR = new StoreEntityCreator();

    @Override
    public String toString()
    {
        return "";
    }

}
