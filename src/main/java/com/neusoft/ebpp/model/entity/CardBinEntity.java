/*
 * Holds a card BIN lookup result: issuer code and name, card name and card type. It is filled from
 * JSON and passed between components as a Parcel. It has no database mapping, since
 * toContentValues returns null.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class CardBinEntity implements ListItem {

	private String issueCode; /* 卡BIN代码 */
	private String issueName;
	private String cardName;
	private String cardType; /* 卡种 */

	public String getIssueCode() {
		return issueCode;
	}

	public void setIssueCode(String issueCode) {
		this.issueCode = issueCode;
	}

	@Override
	public void fromJson(JSONObject obj) {
		// Each setter runs for every key whether or not the object has it, so all four fields are
		// replaced on each call.
		this.setIssueCode(JsonUtils.getString(obj,
				"issueCode"));
		this.setIssueName(JsonUtils.getString(obj,
				"issueName"));
		this.setCardName(JsonUtils.getString(obj, "cardName"));
		this.setCardType(JsonUtils.getString(obj, "cardType"));
	}

	public String getIssueName() {
		return issueName;
	}

	public void setIssueName(String issueName) {
		this.issueName = issueName;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public CardBinEntity newInstance() {
		return new CardBinEntity();
	}

	@Override
	public ContentValues toContentValues() {
		return null;
	}

	@Override
	public ListItem newItem() {
		// Returns a fresh empty CardBinEntity, not a copy.
		return this.newInstance();
	}

	@Override
	public String toString() {
		return "CardBinEntity [issueCode=" + issueCode + ", issueName="
				+ issueName + ", cardName=" + cardName + ", cardType="
				+ cardType + "]";
	}

	public static final Parcelable.Creator<CardBinEntity> CREATOR = new CardBinEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes four strings in declaration order, and CardBinEntityCreator must read them in
		// this order.
		dest.writeString(this.issueCode);
		dest.writeString(this.issueName);
		dest.writeString(this.cardName);
		dest.writeString(this.cardType);
	}

}
