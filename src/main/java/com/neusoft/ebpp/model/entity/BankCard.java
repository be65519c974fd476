/*
 * Models a bank card bound to a user, as twelve strings. They cover the binding id, user id,
 * reserved mobile number, issuing institution code, province, city and name, card and account
 * type, card number, and two withdrawal flags. fromJson fills the twelve fields from same-named
 * JSON keys. writeToParcel writes the same twelve in the same order for the CREATOR to rebuild.
 * toString lists every field, and createEmpty and newItem provide blank instances for code typed
 * on ListItem.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 银行卡的数据模型
 * 
 */
public class BankCard implements ListItem{
	
	/**
	 * Fields here are private, so unlike the package-private autopay entities, other classes reach
	 * them only through the accessors.
	 */
	private String bindCardId;
	
	// 用户Id
	private String userId;

	// 银行预留手机号
	private String issInsMobile;
	
	// 银行卡开户机构代码
	private String issInsCode;
	
	// 银行卡开户省代码
	private String issInsProvince;
	
	// 银行卡开户市代码
	private String issInsCity;
	
	// 银行卡开户机构名称
	private String issInsName;
	
	// 卡类型
	private String cardType;
	
	// 账户性质
	private String accType;
	
	// 银行卡号
	private String cardNo;

	// 是否支持提现
	private String isWithdraw;
	
	//是否默认提现
	private String isDefaulWithdraw;

	
	public String getBindCardId() {
		return bindCardId;
	}

	public void setBindCardId(String bindCardId) {
		this.bindCardId = bindCardId;
	}


	
	@Override
	public void fromJson(JSONObject json) {
		// Unlike the autopay entities, there is no null check before the lookups. What a null
		// object yields therefore depends entirely on JsonUtils.getString.
		setBindCardId(JsonUtils.getString(json, "bindCardId"));
		setUserId(JsonUtils.getString(json, "userId"));
		setIssInsMobile(JsonUtils.getString(json, "issInsMobile"));
		setIssInsCode(JsonUtils.getString(json, "issInsCode"));
		setIssInsProvince(JsonUtils.getString(json, "issInsProvince"));
		setIssInsCity(JsonUtils.getString(json, "issInsCity"));
		setIssInsName(JsonUtils.getString(json, "issInsName"));
		setCardType(JsonUtils.getString(json, "cardType"));
		setAccType(JsonUtils.getString(json, "accType"));
		setCardNo(JsonUtils.getString(json, "cardNo"));
		// isWithdraw and isDefaulWithdraw stay strings; this class does not interpret their values
		// as booleans.
		setIsWithdraw(JsonUtils.getString(json, "isWithdraw"));
		setIsDefaulWithdraw(JsonUtils.getString(json, "isDefaulWithdraw"));
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getIssInsMobile() {
		return issInsMobile;
	}

	public void setIssInsMobile(String issInsMobile) {
		this.issInsMobile = issInsMobile;
	}

	public String getIssInsCode() {
		return issInsCode;
	}

	public void setIssInsCode(String issInsCode) {
		this.issInsCode = issInsCode;
	}
	
	
	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings.
		return 0;
	}

	public String getIssInsProvince() {
		return issInsProvince;
	}

	public void setIssInsProvince(String issInsProvince) {
		this.issInsProvince = issInsProvince;
	}

	public String getIssInsCity() {
		return issInsCity;
	}

	public void setIssInsCity(String issInsCity) {
		this.issInsCity = issInsCity;
	}

	public String getIssInsName() {
		return issInsName;
	}

	public void setIssInsName(String issInsName) {
		this.issInsName = issInsName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getAccType() {
		return accType;
	}

	public void setAccType(String accType) {
		this.accType = accType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	

	public String getIsWithdraw() {
		return isWithdraw;
	}

	public void setIsWithdraw(String isWithdraw) {
		this.isWithdraw = isWithdraw;
	}


	@Override
	public ContentValues toContentValues() {
		// Returns null instead of an empty ContentValues, so any caller must test the result.
		return null;
	}
	
	public void setIsDefaulWithdraw(String isDefaulWithdraw) {
		this.isDefaulWithdraw = isDefaulWithdraw;
	}

	@Override
	public ListItem newItem() {
		return this.createEmpty();
	}
	
	public String getIsDefaulWithdraw() {
		return isDefaulWithdraw;
	}

	/**
	 * Returns a fresh card with all twelve fields null, typed as BankCard so direct callers avoid
	 * a cast.
	 */
	public BankCard createEmpty() {
		return new BankCard();
	}
	
	

	@Override
	public String toString() {
		// Lists all twelve fields in declaration order. String concatenation turns a null field
		// into the text null, for example cardType=null.
		return "BankCard [bindCardId=" + bindCardId + ", userId=" + userId
				+ ", issInsMobile=" + issInsMobile + ", issInsCode="
				+ issInsCode + ", issInsProvince=" + issInsProvince
				+ ", issInsCity=" + issInsCity + ", issInsName=" + issInsName
				+ ", cardType=" + cardType + ", accType=" + accType
				+ ", cardNo=" + cardNo + ", isWithdraw=" + isWithdraw
				+ ", isDefaulWithdraw=" + isDefaulWithdraw + "]";
	}

	/**
	 * Android finds this field by the name CREATOR. It must read the strings in the order used by
	 * writeToParcel.
	 */
	public static final Parcelable.Creator<BankCard> CREATOR = new BankCardCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes twelve strings, bindCardId to isDefaulWithdraw, in declaration order. If the
		// creator read them in another order, cardNo, written tenth, would land in another field.
		dest.writeString(bindCardId);
		dest.writeString(userId);
		dest.writeString(issInsMobile);
		dest.writeString(issInsCode);
		dest.writeString(issInsProvince);
		dest.writeString(issInsCity);
		dest.writeString(issInsName);
		dest.writeString(cardType);
		dest.writeString(accType);
		dest.writeString(cardNo);
		dest.writeString(isWithdraw);
		dest.writeString(isDefaulWithdraw);
	}
}
