/*
 * Holds one provider entry from the "mpList" array: an ISP code, a recharge amount, a recharge fee
 * and a product definition id, all as strings. fromJson fills these fields, writeToParcel writes
 * them as four strings in that order, and newItem hands out a fresh empty instance. The Cursor
 * constructor reads nothing, and toContentValues returns an empty ContentValues.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class MobileProviderEntity implements ListItem {
	String ispCode;
	String rechargeAmount;
	String rechargeFee;
	String prodDefineId;

	public MobileProviderEntity() {
	}

	public MobileProviderEntity(Cursor c) {
	}

	public String getIspCode() {
		return ispCode;
	}

	public void setIspCode(String ispCode) {
		this.ispCode = ispCode;
	}

	/**
	 * Each field is assigned on every call, whether or not its key is present. The product id is
	 * read from the key "prodDefinId". A null object changes nothing.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		if (jo != null) {
			ispCode = JsonUtils.getString(jo, "ispCode");
			rechargeAmount = JsonUtils.getString(jo, "rechargeAmount");
			rechargeFee = JsonUtils.getString(jo, "rechargeFee");
			prodDefineId = JsonUtils.getString(jo, "prodDefinId");

		}

	}

	/**
	 * @return the rechargeAmount
	 */
	public String getRechargeAmount() {
		return rechargeAmount;
	}

	/**
	 * @param rechargeAmount
	 *            the rechargeAmount to set
	 */
	public void setRechargeAmount(String rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	/**
	 * @return the rechargeFee
	 */
	public String getRechargeFee() {
		return rechargeFee;
	}

	/**
	 * @param rechargeFee
	 *            the rechargeFee to set
	 */
	public void setRechargeFee(String rechargeFee) {
		this.rechargeFee = rechargeFee;
	}

	/**
	 * @return the prodDefineId
	 */
	public String getProdDefineId() {
		return prodDefineId;
	}

	/**
	 * @param prodDefineId
	 *            the prodDefineId to set
	 */
	public void setProdDefineId(String prodDefineId) {
		this.prodDefineId = prodDefineId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public MobileProviderEntity newInstance() {
		return new MobileProviderEntity();
	}

	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		return values;
	}

	/**
	 * Returns a fresh, empty MobileProviderEntity, not a copy of this one.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}

	public String toString() {
		return "";
	}

	public static final Parcelable.Creator<MobileProviderEntity> CREATOR = new MobileProviderEntityCreator();

	/**
	 * Writes four strings in field order, and a reader must take them back in that same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(ispCode);
		dest.writeString(rechargeAmount);
		dest.writeString(rechargeFee);
		dest.writeString(prodDefineId);
	}

}
