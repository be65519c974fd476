/*
 * Holds what is known about one mobile number: carrier, region, support flags, organisation and a
 * list of provider entries. Values come in three ways: fromJson fills them from a server object,
 * the Cursor constructor fills them from a database row, and setters set them one at a time. They
 * go out through toContentValues to a database row and through writeToParcel to a Parcel. The two
 * outgoing forms differ: the row keeps fourteen string columns, while the Parcel also carries
 * areaSupport, numSupport and the provider list.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileInfoEntity implements ListItem {
	String mobileRegionId;
	String corpCode;// IOS 400
	String mobile;
	String toCorp;// IOS 3
	String corp;// IOS 联通

	String provinceName;// IOS 北京市
	String cityName;// IOS 北京市
	String areaCode;// IOS 010
	String postCode;// IOS 100000
	String vno;// IOS
	String card;// IOS 00
	/**
	 * Kept as a string flag; fromJson sets it to "1" or "0" from the boolean "support" key.
	 */
	String isSupport;// IOS 1
	String orgId;
	String orgName;

	/**
	 * areaSupport and numSupport use the same "1"/"0" form. Only fromJson or their setters fill
	 * them, and they are neither read from nor written to the database row.
	 */
	String areaSupport;
	String numSupport;

	public MobileInfoEntity() {
	}

	/**
	 * Reads one row whose column names must match the keys written by toContentValues.
	 * areaSupport, numSupport and providerList are not columns, so they stay null here.
	 */
	public MobileInfoEntity(Cursor c) {
		mobileRegionId = c.getString(c.getColumnIndex("mobile_region_id"));
		corpCode = c.getString(c.getColumnIndex("corp_code"));
		mobile = c.getString(c.getColumnIndex("mobile"));
		toCorp = c.getString(c.getColumnIndex("to_corp"));
		corp = c.getString(c.getColumnIndex("corp"));

		provinceName = c.getString(c.getColumnIndex("province_name"));
		cityName = c.getString(c.getColumnIndex("city_name"));
		areaCode = c.getString(c.getColumnIndex("area_code"));
		postCode = c.getString(c.getColumnIndex("post_code"));
		vno = c.getString(c.getColumnIndex("vno"));
		card = c.getString(c.getColumnIndex("card"));
		isSupport = c.getString(c.getColumnIndex("is_support"));
		orgId = c.getString(c.getColumnIndex("org_id"));
		orgName = c.getString(c.getColumnIndex("org_name"));
	}

	public String getMobileRegionId() {
		return mobileRegionId;
	}

	public void setMobileRegionId(String mobileRegionId) {
		this.mobileRegionId = mobileRegionId;
	}


	public void setProviderList(List<MobileProviderEntity> providerList) {
		this.providerList = providerList;
	}

	/**
	 * Provider entries taken from the "mpList" array. The getter and setter hand over this same
	 * list object, so a change made through either is seen here.
	 */
	List<MobileProviderEntity> providerList;

	/**
	 * Keys guarded by has() keep their current value when absent, so a partial object updates only
	 * what it carries. corp, cityName, orgId and orgName are read without that guard, so they are
	 * assigned on every call. A null object changes nothing.
	 */
	@Override
	public void fromJson(JSONObject jo) throws JSONException {
		if (jo != null) {
			if (jo.has("mobileRegionId"))
				mobileRegionId = JsonUtils.getString(jo, "mobileRegionId");
			if (jo.has("corpCode"))
				corpCode = JsonUtils.getString(jo, "corpCode");
			if (jo.has("mobile"))
				mobile = JsonUtils.getString(jo, "mobile");
			if (jo.has("toCorp"))
				toCorp = JsonUtils.getString(jo, "toCorp");
			corp = JsonUtils.getString(jo, "corp");

			if (jo.has("provinceName"))
				provinceName = JsonUtils.getString(jo, "provinceName");
			cityName = JsonUtils.getString(jo, "cityName");
			if (jo.has("areaCode"))
				areaCode = JsonUtils.getString(jo, "areaCode");
			if (jo.has("postCode"))
				postCode = JsonUtils.getString(jo, "postCode");
			if (jo.has("vno"))
				vno = JsonUtils.getString(jo, "vno");
			if (jo.has("card"))
				card = JsonUtils.getString(jo, "card");
			// Example: "support": true gives isSupport "1", and false gives "0".
			if (jo.has("support"))
				isSupport = jo.getBoolean("support") ? "1" : "0";
			orgId = JsonUtils.getString(jo, "orgId");
			orgName = JsonUtils.getString(jo, "orgName");
			// Unlike "support", these two keys have no has() check. getBoolean throws
			// JSONException if either is missing or is neither a boolean nor a "true"/"false"
			// string, and by then the fields above are already assigned.
			areaSupport = jo.getBoolean("areaSupport") ? "1" : "0";
			numSupport = jo.getBoolean("numSupport") ? "1" : "0";
			// Replaces any earlier list. A fresh MobileProviderEntity is the item object passed to
			// JsonUtils.getList for the "mpList" entries.
			providerList = JsonUtils.getList(jo, "mpList",
					new MobileProviderEntity());
		}
	}

	/**
	 * @return the corpCode
	 */
	public String getCorpCode() {
		return corpCode;
	}

	/**
	 * @param corpCode
	 *            the corpCode to set
	 */
	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @return the toCorp
	 */
	public String getToCorp() {
		return toCorp;
	}

	/**
	 * @param toCorp
	 *            the toCorp to set
	 */
	public void setToCorp(String toCorp) {
		this.toCorp = toCorp;
	}

	/**
	 * Returns 0 because no file descriptors are written to the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the corp
	 */
	public String getCorp() {
		return corp;
	}

	/**
	 * @param corp
	 *            the corp to set
	 */
	public void setCorp(String corp) {
		this.corp = corp;
	}

	/**
	 * @return the provinceName
	 */
	public String getProvinceName() {
		return provinceName;
	}

	/**
	 * @param provinceName
	 *            the provinceName to set
	 */
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return cityName;
	}

	/**
	 * @param cityName
	 *            the cityName to set
	 */
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * @param areaCode
	 *            the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * @return the postCode
	 */
	public String getPostCode() {
		return postCode;
	}

	/**
	 * @param postCode
	 *            the postCode to set
	 */
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	/**
	 * @return the vno
	 */
	public String getVno() {
		return vno;
	}

	/**
	 * @param vno
	 *            the vno to set
	 */
	public void setVno(String vno) {
		this.vno = vno;
	}

	/**
	 * @return the card
	 */
	public String getCard() {
		return card;
	}

	/**
	 * @param card
	 *            the card to set
	 */
	public void setCard(String card) {
		this.card = card;
	}

	/**
	 * Uses the same fourteen column names the Cursor constructor reads, so a saved row can be read
	 * back. areaSupport, numSupport and providerList are left out, so they do not survive a round
	 * trip through the database.
	 */
	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("mobile_region_id", mobileRegionId);
		values.put("corp_code", corpCode);
		values.put("mobile", mobile);
		values.put("to_corp", toCorp);
		values.put("corp", corp);
		values.put("province_name", provinceName);
		values.put("city_name", cityName);
		values.put("area_code", areaCode);
		values.put("post_code", postCode);
		values.put("vno", vno);
		values.put("card", card);
		values.put("is_support", isSupport);
		values.put("org_id", orgId);
		values.put("org_name", orgName);
		return values;
	}

	/**
	 * @param isSupport
	 *            the isSupport to set
	 */
	public void setIsSupport(String isSupport) {
		this.isSupport = isSupport;
	}

	/**
	 * Returns a new empty entity through newInstance, not a copy of this one.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}

	/**
	 * @param orgId
	 *            the orgId to set
	 */
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	/**
	 * @return the isSupport
	 */
	public String getIsSupport() {
		return isSupport;
	}

	/**
	 * @param orgName
	 *            the orgName to set
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * @return the orgId
	 */
	public String getOrgId() {
		return orgId;
	}

	public void setAreaSupport(String areaSupport) {
		this.areaSupport = areaSupport;
	}

	/**
	 * @return the orgName
	 */
	public String getOrgName() {
		return orgName;
	}

	public void setNumSupport(String numSupport) {
		this.numSupport = numSupport;
	}

	public String getAreaSupport() {
		return areaSupport;
	}

	public String getNumSupport() {
		return numSupport;
	}

	public List<MobileProviderEntity> getProviderList() {
		return providerList;
	}

	public MobileInfoEntity newInstance() {
		return new MobileInfoEntity();
	}

	public String toString() {
		return "";
	}

	/**
	 * Parcelable requires this public static field. Whatever it reads must follow the order that
	 * writeToParcel writes.
	 */
	public static final Parcelable.Creator<MobileInfoEntity> CREATOR = new MobileInfoEntityCreator();

	/**
	 * Writes sixteen strings in a fixed order, then the provider list. writeList writes each
	 * MobileProviderEntity as a Parcelable through that entity's own writeToParcel. Adding,
	 * removing or reordering a line here breaks any reader that keeps the old order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(mobileRegionId);
		dest.writeString(corpCode);
		dest.writeString(mobile);
		dest.writeString(toCorp);
		dest.writeString(corp);

		dest.writeString(provinceName);
		dest.writeString(cityName);
		dest.writeString(areaCode);
		dest.writeString(postCode);
		dest.writeString(vno);
		dest.writeString(card);
		dest.writeString(isSupport);
		dest.writeString(orgId);
		dest.writeString(orgName);
		dest.writeString(areaSupport);
		dest.writeString(numSupport);
		dest.writeList(providerList);
	}

}
