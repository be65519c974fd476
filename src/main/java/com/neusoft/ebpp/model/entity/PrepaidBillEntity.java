/*
 * Represents a prepaid bill as ten string fields that move four ways. The Cursor constructor reads
 * them from a database row, toContentValues turns them back into a row, fromJson reads them from
 * server JSON, and writeToParcel with CREATOR carries them between components. Database columns
 * use snake_case names from bill_id to upd_time, while JSON keys use camelCase from billId to
 * updTime, and every path lists the fields in the same order. A row stored with toContentValues
 * can be read back by the Cursor constructor because the column names match one for one.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class PrepaidBillEntity implements ListItem
{
    private String billId;
    
    public PrepaidBillEntity(){
        
    }
    
    /**
     * Reads the cursor's current row, so the caller must have moved the cursor onto a row first.
     * getColumnIndex returns -1 for a column missing from the query's projection, so the query
     * must select all ten columns named here.
     */
    public PrepaidBillEntity(Cursor cursor){
    	this.billId = cursor.getString(cursor.getColumnIndex("bill_id"));
    	this.productId = cursor.getString(cursor.getColumnIndex("product_id"));
    	this.billOrg  = cursor.getString(cursor.getColumnIndex("bill_org"));
    	this.billOrgName  = cursor.getString(cursor.getColumnIndex("bill_org_name"));
    	this.billNo  = cursor.getString(cursor.getColumnIndex("bill_no"));
    	this.billAmt  = cursor.getString(cursor.getColumnIndex("bill_amt"));
    	this.userId  = cursor.getString(cursor.getColumnIndex("user_id"));
    	this.status = cursor.getString(cursor.getColumnIndex("status"));
    	this.addTime  = cursor.getString(cursor.getColumnIndex("add_time"));
    	this.updTime = cursor.getString(cursor.getColumnIndex("upd_time"));
    }
    
    /**
     * @return the billId
     */
    public String getBillId()
    {
        return billId;
    }

    /**
     * @param billId the billId to set
     */
    public void setBillId(String billId)
    {
        this.billId = billId;
    }

    /**
     * These nine fields, together with billId above, make up the whole state that every conversion
     * in this class copies.
     */
    private String productId;
    private String billOrg;
    private String billOrgName;
    private String billNo;
    private String billAmt;
    private String userId;
    private String status;
    private String addTime;
    private String updTime;
    

    @Override
    public void fromJson(JSONObject json)
    {
    	// A null object is ignored and leaves every field as it was. Otherwise all ten fields are
    	// overwritten, whether or not each key is present.
    	if(json != null)
    	{
	        this.billId = JsonUtils.getString(json, "billId");
	        this.productId = JsonUtils.getString(json, "productId");
	        this.billOrg = JsonUtils.getString(json, "billOrg");
	        this.billOrgName = JsonUtils.getString(json, "billOrgName");
	        this.billNo = JsonUtils.getString(json, "billNo");
	        this.billAmt = JsonUtils.getString(json, "billAmt");
	        this.userId = JsonUtils.getString(json, "userId");
	        this.status = JsonUtils.getString(json, "status");
	        this.addTime = JsonUtils.getString(json, "addTime");
	        this.updTime = JsonUtils.getString(json, "updTime");
    	}
    }
    
    public String getProductId()
    {
        return productId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }
    
    public String getBillOrg()
    {
        return billOrg;
    }

    public void setBillOrg(String billOrg)
    {
        this.billOrg = billOrg;
    }
    
    public String getBillOrgName()
    {
		return billOrgName;
	}

	public void setBillOrgName(String billOrgName)
	{
		this.billOrgName = billOrgName;
	}

    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public String getBillNo()
    {
        return billNo;
    }

    public void setBillNo(String billNo)
    {
        this.billNo = billNo;
    }
    
    public String getBillAmt()
    {
        return billAmt;
    }

    public void setBillAmt(String billAmt)
    {
        this.billAmt = billAmt;
    }
    
    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
    
    public String getStatus()
    {
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getAddTime()
	{
        return addTime;
    }

    public void setAddTime(String addTime)
    {
        this.addTime = addTime;
    }
    
    public String getUpdTime()
    {
        return updTime;
    }

    public void setUpdTime(String updTime)
    {
        this.updTime = updTime;
    }
    
    /**
     * Builds a blank instance. newItem returns it, so callers get a new object to fill without
     * altering this one.
     */
    public PrepaidBillEntity create()
    {
        return new PrepaidBillEntity();
    }

    /**
     * Maps each field to its snake_case column. Null fields are put as null values rather than
     * left out, so all ten keys are always present.
     */
    @Override
    public ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
        values.put("bill_id", billId);
        values.put("product_id", productId);
        values.put("bill_org", billOrg);
        values.put("bill_org_name", billOrgName);
        values.put("bill_no", billNo);
        values.put("bill_amt", billAmt);
        values.put("user_id", userId);
        values.put("status", status);
        values.put("add_time", addTime);
        values.put("upd_time", updTime);
        return values;
    }
    
    @Override
    public ListItem newItem()
    {
        return create();
    }

    /**
     * The field order must match the reading side of the CREATOR field declared in this class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(billId);
        dest.writeString(productId);
        dest.writeString(billOrg);
        dest.writeString(billOrgName);
        dest.writeString(billNo);
        dest.writeString(billAmt);
        dest.writeString(userId);
        dest.writeString(status);
        dest.writeString(addTime);
        dest.writeString(updTime);
    }

    public static final Parcelable.Creator<PrepaidBillEntity> CREATOR = new Parcelable.Creator<PrepaidBillEntity>()
    {
        // Builds a blank entity and assigns the private fields directly, which the anonymous class
        // may do because it is nested in this class. The ten reads follow the order of
        // writeToParcel exactly.
        @Override
        public PrepaidBillEntity createFromParcel(Parcel source)
        {
            PrepaidBillEntity entity = new PrepaidBillEntity();
            entity.billId = source.readString();
            entity.productId = source.readString();
            entity.billOrg = source.readString();
            entity.billOrgName = source.readString();
            entity.billNo = source.readString();
            entity.billAmt = source.readString();
            entity.userId = source.readString();
            entity.status = source.readString();
            entity.addTime = source.readString();
            entity.updTime = source.readString();
            return entity;
        }

        // Returns an array whose entries all start as null.
        @Override
        public PrepaidBillEntity[] newArray(int size)
        {
            return new PrepaidBillEntity[size];
        }
    };

    

    @Override
    public String toString()
    {
    	return "";
    }
}
