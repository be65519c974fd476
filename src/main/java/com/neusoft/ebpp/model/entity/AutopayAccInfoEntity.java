/*
 * Holds one automatic-payment account record as eight strings: sequence number, status, holder
 * name, account id, card number and type, bank code and bank name. fromJson fills them from JSON
 * keys of the same names. writeToParcel writes them in declaration order for the CREATOR to read
 * back. createEmpty and newItem supply blank instances for code that only knows the ListItem type.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class AutopayAccInfoEntity implements ListItem{
	
	// 缴费编号
	String seqNo;
	
	// 状态
	String status;
	
	// 账户名称
	String realName;
	
	// 银联卡净分通账号
	String ffbAcctId;
	
	// 银行卡号
	String cardNo;
	
	// 卡类型
	String cardType;
	
	// 银行网点编码
	String issuBank;
	
	// 银行网点名称
	String bankName;
	
	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	@Override
	public void fromJson(JSONObject json) {
		// Null input is ignored, and every field keeps its current value.
		if(json != null){
			setSeqNo(JsonUtils.getString(json, "seqNo"));
			setStatus(JsonUtils.getString(json, "status"));
			setRealName(JsonUtils.getString(json, "realName"));
			setFfbAcctId(JsonUtils.getString(json, "ffbAcctId"));
			setCardNo(JsonUtils.getString(json, "cardNo"));
			setCardType(JsonUtils.getString(json, "cardType"));
			setIssuBank(JsonUtils.getString(json, "issuBank"));
			setBankName(JsonUtils.getString(json, "bankName"));
		}
	}
	

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getFfbAcctId() {
		return ffbAcctId;
	}

	public void setFfbAcctId(String ffbAcctId) {
		this.ffbAcctId = ffbAcctId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getIssuBank() {
		return issuBank;
	}

	public void setIssuBank(String issuBank) {
		this.issuBank = issuBank;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	

	/**
	 * Returns the concrete type, so newItem can widen it to ListItem while direct callers keep the
	 * specific class.
	 */
	public AutopayAccInfoEntity createEmpty() {
		return new AutopayAccInfoEntity();
	}

	@Override
	public ContentValues toContentValues() {
		// Returns null rather than an empty ContentValues, so any caller must check the result
		// before using it.
		return null;
	}

	@Override
	public ListItem newItem() {
		return this.createEmpty();
	}
	

	@Override
	public String toString() {
		// Always returns an empty string, so logging or concatenating this entity shows none of
		// its fields.
		return "";
	}

	/**
	 * Android finds this field under the name CREATOR. It must read the eight strings in the order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<AutopayAccInfoEntity> CREATOR = new AutopayAccInfoEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order is seqNo through bankName, matching the field declarations. Any change must be
		// mirrored in the creator, or later fields shift on read.
		dest.writeString(seqNo);
		dest.writeString(status);
		dest.writeString(realName);
		dest.writeString(ffbAcctId);
		dest.writeString(cardNo);
		dest.writeString(cardType);
		dest.writeString(issuBank);
		dest.writeString(bankName);
	}
	
}
