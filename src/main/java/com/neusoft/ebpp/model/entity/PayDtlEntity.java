/*
 * Carries six payment-detail strings covering the payment tool, account number, issuer and card,
 * filled from network JSON by fromJson and moved between Android components as a Parcel.
 * writeToParcel and CREATOR keep the six values in one fixed order.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class PayDtlEntity implements ListItem
{

    /**
     * payTool 支付工具
     */
    private String payTool;

    /**
     * payAcctNo 支付账号
     */
    private String payAcctNo;

    /**
     * issueCode 发展单位标识
     */
    private String issueCode;

    /**
     * issueName 发行单位名称
     */
    private String issueName;

    /**
     * cardName 卡名称
     */
    private String cardName;

    /**
     * cardType 卡类型
     */
    private String cardType;

    public PayDtlEntity(Cursor c)
    {
        super();
    }

    public PayDtlEntity()
    {
        super();
    }

    /**
     * @return the payTool
     */
    public String getPayTool()
    {
        return payTool;
    }

    /**
     * @param payTool the payTool to set
     */
    public void setPayTool(String payTool)
    {
        this.payTool = payTool;
    }

    /**
     * Unlike OrderEntity and OrgEntity, this assigns every field on each call whether or not its
     * key is present, so a second call replaces all six values with what the new object gives;
     * what an absent key yields is decided by JsonUtils.getString. A null argument changes
     * nothing.
     */
    @Override
    public void fromJson(JSONObject json)
    {
        if (json != null)
        {
            this.payTool = JsonUtils.getString(json, "payTool");
            this.payAcctNo = JsonUtils.getString(json, "payAcctNo");
            this.issueCode = JsonUtils.getString(json, "issueCode");
            this.issueName = JsonUtils.getString(json, "issueName");
            this.cardName = JsonUtils.getString(json, "cardName");
            this.cardType = JsonUtils.getString(json, "cardType");
        }
    }

    /**
     * @return the payAcctNo
     */
    public String getPayAcctNo()
    {
        return payAcctNo;
    }

    /**
     * @param payAcctNo the payAcctNo to set
     */
    public void setPayAcctNo(String payAcctNo)
    {
        this.payAcctNo = payAcctNo;
    }

    /**
     * @return the issueCode
     */
    public String getIssueCode()
    {
        return issueCode;
    }

    /**
     * @param issueCode the issueCode to set
     */
    public void setIssueCode(String issueCode)
    {
        this.issueCode = issueCode;
    }

    /**
     * @return the issueName
     */
    public String getIssueName()
    {
        return issueName;
    }

    /**
     * @param issueName the issueName to set
     */
    public void setIssueName(String issueName)
    {
        this.issueName = issueName;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the six fields in declaration order; CREATOR reads them back in the same order, so
     * the two must change together. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel p1, int p2)
    {
        p1.writeString(this.payTool);
        p1.writeString(this.payAcctNo);
        p1.writeString(this.issueCode);
        p1.writeString(this.issueName);
        p1.writeString(this.cardName);
        p1.writeString(this.cardType);
    }

    /**
     * Restores an entity written by writeToParcel, assigning the private fields directly, which
     * the anonymous class can do because it is nested inside PayDtlEntity.
     */
    public static final Parcelable.Creator<PayDtlEntity> CREATOR = new Parcelable.Creator<PayDtlEntity>()
    {
        @Override
        public PayDtlEntity createFromParcel(Parcel in)
        {
            PayDtlEntity e = new PayDtlEntity();
            e.payTool = in.readString();
            e.payAcctNo = in.readString();
            e.issueCode = in.readString();
            e.issueName = in.readString();
            e.cardName = in.readString();
            e.cardType = in.readString();
            return e;
        }

        @Override
        public PayDtlEntity[] newArray(int size)
        {
            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            return new PayDtlEntity[size];
        }
    };

    /**
     * @return the cardName
     */
    public String getCardName()
    {
        return cardName;
    }

    /**
     * @param cardName the cardName to set
     */
    public void setCardName(String cardName)
    {
        this.cardName = cardName;
    }

    /**
     * @return the cardType
     */
    public String getCardType()
    {
        return cardType;
    }

    /**
     * @param cardType the cardType to set
     */
    public void setCardType(String cardType)
    {
        this.cardType = cardType;
    }

    /**
     * Returns a blank PayDtlEntity with every field null; newItem delegates here.
     */
    public PayDtlEntity newEmpty()
    {
        return new PayDtlEntity();
    }

    @Override
    public ContentValues toContentValues()
    {
        return new ContentValues();
    }

    @Override
    public ListItem newItem()
    {
        return newEmpty();
    }

    @Override
    public String toString()
    {
        return "";
    }

}
