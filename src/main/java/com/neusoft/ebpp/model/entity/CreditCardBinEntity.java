/*
 * Holds the BIN data of one card product as ten text fields, filled from JSON by fromJson and read
 * back through getters. It takes part in the ListItem contract, but writeToParcel writes no fields
 * and toContentValues returns null, so JSON and the getters and setters are the only way its data
 * moves.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class CreditCardBinEntity implements ListItem {
	private String issueName;// 发卡行名称
	private String issueCode;// 发卡方编号
	private String cardName;// 卡产品名称
	private String fitScope;// 适合范围
	/**
	 * The account number fields, lengths included, stay as strings; callers must parse panLen or
	 * panPriLen before using them as numbers.
	 */
	private String pan;// 主账户
	private String panLen;// 主账户长度
	private String panPri;// 主账户前缀
	private String panPriLen;// 主账户前缀长度
	private String cardType;// 卡类型
	private String cardBinId;// 卡BIN编号

	public CreditCardBinEntity newInstance() {
		return new CreditCardBinEntity();
	}

	public void setIssueName(String issueName) {
		this.issueName = issueName;
	}

	/**
	 * Copies each field from the JSON key of the same name, except cardBinId, which comes from the
	 * key cardbinID. That key is matched exactly as spelled, so renaming the field does not change
	 * parsing and respelling the key does.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		this.issueName = JsonUtils.getString(jo, "issueName");
		this.issueCode = JsonUtils.getString(jo, "issueCode");
		this.cardName = JsonUtils.getString(jo, "cardName");
		this.fitScope = JsonUtils.getString(jo, "fitScope");
		this.pan = JsonUtils.getString(jo, "pan");
		this.panLen = JsonUtils.getString(jo, "panLen");
		this.panPri = JsonUtils.getString(jo, "panPri");
		this.panPriLen = JsonUtils.getString(jo, "panPriLen");
		this.cardType = JsonUtils.getString(jo, "cardType");
		this.cardBinId = JsonUtils.getString(jo, "cardbinID");
	}

	public String getIssueName() {
		return issueName;
	}

	public void setIssueCode(String issueCode) {
		this.issueCode = issueCode;
	}

	public String getIssueCode() {
		return issueCode;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardName() {
		return cardName;
	}

	public void setFitScope(String fitScope) {
		this.fitScope = fitScope;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFitScope() {
		return fitScope;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getPan() {
		return pan;
	}

	public void setPanLen(String panLen) {
		this.panLen = panLen;
	}

	public String getPanLen() {
		return panLen;
	}

	public void setPanPri(String panPri) {
		this.panPri = panPri;
	}

	public String getPanPri() {
		return panPri;
	}

	public void setPanPriLen(String panPriLen) {
		this.panPriLen = panPriLen;
	}

	public String getPanPriLen() {
		return panPriLen;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardBinId(String cardBinId) {
		this.cardBinId = cardBinId;
	}

	public String getCardBinId() {
		return cardBinId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	@Override
	public ContentValues toContentValues() {
		return null;
	}

	/**
	 * Gives code that holds only a ListItem a new, empty CreditCardBinEntity rather than this
	 * object.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}

}
