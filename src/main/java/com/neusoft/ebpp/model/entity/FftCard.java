/*
 * Holds one bound bank card as twelve text fields, filled from JSON and flattened into a Parcel.
 * fromJson passes each value through its setter, so setter logic also applies during parsing.
 * CREATOR delegates to FftCardCreator, which must read the twelve strings in the order
 * writeToParcel writes them. toString lists every field by name.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class FftCard implements ListItem {
	private String bindCardId;// 卡绑定编号
	private String userId;// 用户编号
	private String issInsMobile;// 预留手机号
	private String issInsCode;// 发卡机构代码
	private String issInsProvince;// 发卡机构省份
	private String issInsCity;// 发卡机构城市
	private String issInsName;// 发卡机构名称
	private String cardType;// 卡类型
	private String accType;// 账户类型
	private String cardNo;// 卡号
	/**
	 * Both withdraw flags are kept as the received strings; no values are defined or checked here.
	 */
	private String isWithdraw;// 提现状态
	private String isDefaulWithdraw;// 是否默认提现

	public String getBindCardId() {
		return bindCardId;
	}

	public void setBindCardId(String bindCardId) {
		this.bindCardId = bindCardId;
	}

	/**
	 * Each key matches its field name exactly, including isDefaulWithdraw as spelled, so
	 * respelling that field or key breaks the match with the incoming JSON.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		this.setBindCardId(JsonUtils.getString(jo, "bindCardId"));
		this.setUserId(JsonUtils.getString(jo, "userId"));
		this.setIssInsMobile(JsonUtils.getString(jo, "issInsMobile"));
		this.setIssInsCode(JsonUtils.getString(jo, "issInsCode"));
		this.setIssInsProvince(JsonUtils.getString(jo, "issInsProvince"));
		this.setIssInsCity(JsonUtils.getString(jo, "issInsCity"));
		this.setIssInsName(JsonUtils.getString(jo, "issInsName"));
		this.setCardType(JsonUtils.getString(jo, "cardType"));
		this.setAccType(JsonUtils.getString(jo, "accType"));
		this.setCardNo(JsonUtils.getString(jo, "cardNo"));
		this.setIsWithdraw(JsonUtils.getString(jo, "isWithdraw"));
		this.setIsDefaulWithdraw(JsonUtils.getString(jo, "isDefaulWithdraw"));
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

	/**
	 * Returns 0 because the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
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
		return null;
	}

	public void setIsDefaulWithdraw(String isDefaulWithdraw) {
		this.isDefaulWithdraw = isDefaulWithdraw;
	}

	/**
	 * Returns a new, empty FftCard rather than this object, so each caller gets a distinct
	 * instance to fill.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}

	public String getIsDefaulWithdraw() {
		return isDefaulWithdraw;
	}

	public FftCard newInstance() {
		return new FftCard();
	}

	@Override
	public String toString() {
		return "FftCard [bindCardId=" + bindCardId + ", userId=" + userId
				+ ", issInsMobile=" + issInsMobile + ", issInsCode="
				+ issInsCode + ", issInsProvince=" + issInsProvince
				+ ", issInsCity=" + issInsCity + ", issInsName=" + issInsName
				+ ", cardType=" + cardType + ", accType=" + accType
				+ ", cardNo=" + cardNo + ", isWithdraw=" + isWithdraw
				+ ", isDefaulWithdraw=" + isDefaulWithdraw + "]";
	}

	/**
	 * Android looks up this static field by name to rebuild an FftCard from a Parcel.
	 */
	public static final Parcelable.Creator<FftCard> CREATOR = new FftCardCreator();

	/**
	 * Writes the twelve fields as strings in declaration order, ending with isDefaulWithdraw. The
	 * reader depends on position alone, so adding, removing or reordering a write needs the same
	 * change in the creator's reads.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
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
