/*
 * Holds one organization record as strings and converts it between a database row, a network JSON
 * object and a Parcel. The Cursor constructor and toContentValues share ten column names. hint
 * travels only through fromJson, its setter and toString: it has no column and is not written to
 * the parcel. fromJson turns autopay into "1" or "0", and that text is what goes to storage and
 * into the parcel.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * <pre>缴费单位对象</pre>
 * 
 */
public class OrgEntity implements ListItem
{
    private String orgId;
    private String orgName;
    private String catalogCode;
    private String areaCode;
    private String isPay;
    private String isDeduct;
    private String billNoType;
    private String hot;
    private String productId;
    private String autopay;
    private String hint;

    /**
     * Reads ten named columns from the row the cursor is on; hint is not among them, so it stays
     * null for entities loaded this way. The cursor must already point at a row and remains the
     * caller's to move and close.
     */
    public OrgEntity(Cursor cursor)
    {
        this.orgId = cursor.getString(cursor.getColumnIndex("org_id"));
        this.orgName = cursor.getString(cursor.getColumnIndex("org_name"));
        this.catalogCode = cursor.getString(cursor.getColumnIndex("catalog_code"));
        this.areaCode = cursor.getString(cursor.getColumnIndex("area_code"));
        this.isPay = cursor.getString(cursor.getColumnIndex("is_pay"));
        this.isDeduct = cursor.getString(cursor.getColumnIndex("is_deduct"));
        this.billNoType = cursor.getString(cursor.getColumnIndex("bill_no_type"));
        this.hot = cursor.getString(cursor.getColumnIndex("hot"));
        this.productId = cursor.getString(cursor.getColumnIndex("product_id"));
        this.autopay = cursor.getString(cursor.getColumnIndex("autopay"));
    }

    /**
     * @return the hint
     */
    public String getHint()
    {
        return hint;
    }

    /**
     * @param hint the hint to set
     */
    public void setHint(String hint)
    {
        this.hint = hint;
    }

    public OrgEntity()
    {
        super();
    }

    /**
     * The ten string fields, hint included, are set only when their key is present, so absent keys
     * keep earlier values. autopay is handled differently: whenever json is non-null it is
     * overwritten with "1" when JsonUtils.getBoolean returns true for "autopay" and with "0"
     * otherwise, so an earlier "1" becomes "0" after a later call whose object gives no true
     * value. A null argument changes nothing.
     */
    @Override
    public void fromJson(JSONObject json)
    {
        if (json != null)
        {
            if (json.has("catalogCode"))
            {
                this.setCatalogCode(JsonUtils.getString(json, "catalogCode"));
            }
            if (json.has("orgId"))
            {
                this.setOrgId(JsonUtils.getString(json, "orgId"));
            }
            if (json.has("orgName"))
            {
                this.setOrgName(JsonUtils.getString(json, "orgName"));
            }
            if (json.has("areaCode"))
            {
                this.setAreaCode(JsonUtils.getString(json, "areaCode"));
            }
            if (json.has("isPay"))
            {
                this.setIsPay(JsonUtils.getString(json, "isPay"));
            }
            if (json.has("isDeduct"))
            {
                this.setIsDeduct(JsonUtils.getString(json, "isDeduct"));
            }
            if (json.has("billNoType"))
            {
                this.setBillNoType(JsonUtils.getString(json, "billNoType"));
            }
            if (json.has("hot"))
            {
                this.setHot(JsonUtils.getString(json, "hot"));
            }
            if (json.has("productId"))
            {
                this.setProductId(JsonUtils.getString(json, "productId"));
            }
            if (json.has("hint"))
            {
                this.setHint(JsonUtils.getString(json, "hint"));
            }
            // autopay is stored as "1" / "0"
            if (JsonUtils.getBoolean(json, "autopay"))
            {
                autopay = "1";
            }
            else
            {
                autopay = "0";
            }
        }
    }

    /**
     * @return the orgId
     */
    public String getOrgId()
    {
        return orgId;
    }

    /**
     * @param orgId the orgId to set
     */
    public void setOrgId(String orgId)
    {
        this.orgId = orgId;
    }

    /**
     * @return the orgName
     */
    public String getOrgName()
    {
        return orgName;
    }

    /**
     * @param orgName the orgName to set
     */
    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    /**
     * @return the catalogCode
     */
    public String getCatalogCode()
    {
        return catalogCode;
    }

    /**
     * @param catalogCode the catalogCode to set
     */
    public void setCatalogCode(String catalogCode)
    {
        this.catalogCode = catalogCode;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * @return the areaCode
     */
    public String getAreaCode()
    {
        return areaCode;
    }

    /**
     * @param areaCode the areaCode to set
     */
    public void setAreaCode(String areaCode)
    {
        this.areaCode = areaCode;
    }

    /**
     * @return the isPay
     */
    public String getIsPay()
    {
        return isPay;
    }

    /**
     * @param isPay the isPay to set
     */
    public void setIsPay(String isPay)
    {
        this.isPay = isPay;
    }

    /**
     * @return the isDeduct
     */
    public String getIsDeduct()
    {
        return isDeduct;
    }

    /**
     * @param isDeduct the isDeduct to set
     */
    public void setIsDeduct(String isDeduct)
    {
        this.isDeduct = isDeduct;
    }

    /**
     * @return the billNoType
     */
    public String getBillNoType()
    {
        return billNoType;
    }

    /**
     * @param billNoType the billNoType to set
     */
    public void setBillNoType(String billNoType)
    {
        this.billNoType = billNoType;
    }

    /**
     * @return the hot
     */
    public String getHot()
    {
        return hot;
    }

    /**
     * @param hot the hot to set
     */
    public void setHot(String hot)
    {
        this.hot = hot;
    }

    /**
     * @return the productId
     */
    public String getProductId()
    {
        return productId;
    }

    /**
     * @param productId the productId to set
     */
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    /**
     * Holds "1" or "0" after fromJson, but setAutoPay stores any string as given without
     * normalizing it.
     */
    public String getAutoPay()
    {
        return autopay;
    }

    /**
     * 设置该单位是否已开通自缴费
     * 
     * @param autoPay
     */
    public void setAutoPay(String autoPay)
    {
        this.autopay = autoPay;
    }

    /**
     * Uses the same ten column names the Cursor constructor reads, so a saved row reloads into the
     * same fields; hint is left out, and null fields are put as null. autopay is read from the
     * field directly, while the others go through getters that return their fields unchanged.
     */
    @Override
    public ContentValues toContentValues()
    {
        ContentValues orgValues = new ContentValues();
        orgValues.put("org_id", this.getOrgId());
        orgValues.put("org_name", this.getOrgName());
        orgValues.put("catalog_code", this.getCatalogCode());
        orgValues.put("area_code", this.getAreaCode());
        orgValues.put("is_pay", this.getIsPay());
        orgValues.put("is_deduct", this.getIsDeduct());
        orgValues.put("bill_no_type", this.getBillNoType());
        orgValues.put("hot", this.getHot());
        orgValues.put("product_id", this.getProductId());
        orgValues.put("autopay", autopay);
        return orgValues;
    }

    @Override
    public ListItem newItem()
    {
        return newEmpty();
    }

    /**
     * Returns a blank OrgEntity with every field null; newItem delegates here.
     */
    public OrgEntity newEmpty()
    {
        return new OrgEntity();
    }

    @Override
    public String toString()
    {
        return "OrgEntity [orgId=" + orgId + ", orgName=" + orgName + ", catalogCode=" + catalogCode + ", areaCode=" + areaCode + ", isPay="
                + isPay + ", isDeduct=" + isDeduct + ", billNoType=" + billNoType + ", hot=" + hot + ", productId=" + productId
                + "],hint = " + hint + "]";
    }

    /**
     * Writes ten strings in field order, ending with autopay, and leaves hint out; anything
     * reading this parcel must take the same ten values in the same order. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel p1, int p2)
    {
        p1.writeString(this.orgId);
        p1.writeString(this.orgName);
        p1.writeString(this.catalogCode);
        p1.writeString(this.areaCode);
        p1.writeString(this.isPay);
        p1.writeString(this.isDeduct);
        p1.writeString(this.billNoType);
        p1.writeString(this.hot);
        p1.writeString(this.productId);
        p1.writeString(this.autopay);
    }

}
