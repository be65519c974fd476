/*
 * Holds one bound card's details as strings: card number and number type, bind date and time, the
 * holder's real name, a reminder date, card status and mobile number. fromJson fills it from a
 * JSON object. writeToParcel and the package-private readFromParcel form a matched pair that
 * CardInfoEntityCreator uses to rebuild instances. The fields are protected, so subclasses can
 * reach them directly.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 绑定卡信息
 */
public class CardInfoEntity implements ListItem {
    protected String cardNo;
    protected String cardNoType;
    protected String bindDate;
    protected String bindTime;
    protected String userRealName;
    protected String remindDate;
    protected String cardStatus;
    protected String mobile;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @Override
    public void fromJson(JSONObject obj) {
        // A null object changes nothing. Otherwise all eight fields are replaced, because no key
        // is checked with has() first, so a missing key overwrites its field with whatever
        // JsonUtils.getString returns.
        if (obj != null) {
            this.cardNoType = JsonUtils.getString(obj, "cardNoType");
            this.bindDate = JsonUtils.getString(obj, "bindDate");
            this.bindTime = JsonUtils.getString(obj, "bindTime");
            this.cardNo = JsonUtils.getString(obj, "cardNo");
            this.userRealName = JsonUtils.getString(obj, "userRealName");
            this.remindDate = JsonUtils.getString(obj, "remindDate");
            this.cardStatus = JsonUtils.getString(obj, "cardStatus");
            this.mobile = JsonUtils.getString(obj, "mobile");
        }
    }

    public String getCardNoType() {
        return cardNoType;
    }

    public void setCardNoType(String cardNoType) {
        this.cardNoType = cardNoType;
    }

    public String getBindDate() {
        return bindDate;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public String getBindTime() {
        return bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public CardInfoEntity newInstance() {
        return new CardInfoEntity();
    }

    /**
     * CardInfoEntityCreator rebuilds instances through readFromParcel, which reads the fields in
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<CardInfoEntity> CREATOR = new CardInfoEntityCreator();

    /**
     * Static and package-private, so the creator can fill a blank instance's fields directly. Each
     * readString consumes the next string, so the sequence must stay identical to writeToParcel;
     * swapping bindDate and bindTime here would silently swap those two values.
     */
    static void readFromParcel(CardInfoEntity card, Parcel in) {
        card.cardNo = in.readString();
        card.cardNoType = in.readString();
        card.bindDate = in.readString();
        card.bindTime = in.readString();
        card.userRealName = in.readString();
        card.remindDate = in.readString();
        card.cardStatus = in.readString();
        card.mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight strings, cardNo first and mobile last. Adding a field means adding it here
        // and in readFromParcel at the same position.
        dest.writeString(cardNo);
        dest.writeString(cardNoType);
        dest.writeString(bindDate);
        dest.writeString(bindTime);
        dest.writeString(userRealName);
        dest.writeString(remindDate);
        dest.writeString(cardStatus);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ContentValues toContentValues() {
        // Card infos are not stored in the database.
        return null;
    }

    @Override
    public ListItem newItem() {
        // Returns a fresh empty instance of this type for ListItem callers.
        return this.newInstance();
    }
}
