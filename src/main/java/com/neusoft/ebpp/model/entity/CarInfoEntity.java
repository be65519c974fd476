/*
 * Holds a vehicle's registration details: plate abbreviation, province, city and city code, frame
 * and engine ids, a card number and an extra string. Two flags say whether the frame and engine
 * ids are needed. It fills from a cursor (abbr, province, city, city code and the two flags), from
 * JSON (every field but extra) or from a Parcel. writeToParcel stores the booleans as "1"/"0"
 * strings. toContentValues returns null, so this class itself produces no database row.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class CarInfoEntity  implements ListItem {
	String abbr;
	String province;
	String city;
	String cityCode;
	String frameId;
	String engineId;
	boolean needFrame;
	boolean needEngine;
	String cardNo;
	String extra;	
	
	
	public String getCardNo() {
		return cardNo;
	}
	
	
	public void loadFromCursor(Cursor cursor) {
		// A null or empty cursor, or one that cannot move to its first row, leaves the entity
		// untouched. Otherwise only the first row is read, and frameId, engineId, cardNo and extra
		// keep their values.
		int count = cursor != null ? cursor.getCount() : 0;
		if (count == 0 || !cursor.moveToFirst()) {
			return;
		}
		this.abbr = cursor.getString(cursor.getColumnIndex("abbr"));
		this.city = cursor.getString(cursor.getColumnIndex("city"));
		this.cityCode = cursor.getString(cursor.getColumnIndex("cityCode"));
		// The flag is true only for the exact string "1"; "0", "true", null or any other value
		// give false.
		this.needEngine = "1".equals(cursor.getString(cursor.getColumnIndex("needEngine")));
		this.needFrame = "1".equals(cursor.getString(cursor.getColumnIndex("needFrame")));
		this.province = cursor.getString(cursor.getColumnIndex("province"));
	}


	/**
	 * @param cardNo the cardNo to set
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * @param needFrame the needFrame to set
	 */
	public void setNeedFrame(boolean needFrame) {
		this.needFrame = needFrame;
	}


	public String getExtra() {
		return extra;
	}


	public void setExtra(String extra) {
		this.extra = extra;
	}


	/**
	 * @param needEngine the needEngine to set
	 */
	public void setNeedEngine(boolean needEngine) {
		this.needEngine = needEngine;
	}


	public CarInfoEntity newInstance() {		
		return new CarInfoEntity();
	}


	/**
	 * @param abbr
	 *            the abbr to set
	 */
	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	/**
	 * @return the abbr
	 */
	public String getAbbr() {
		return abbr;
	}

	/**
	 * @param province
	 *            the province to set
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	/**
	 * @return the province
	 */
	public String getProvince() {
		return province;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param cityCode
	 *            the cityCode to set
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * @return the cityCode
	 */
	public String getCityCode() {
		return cityCode;
	}

	public void setFrameId(String id) {
		frameId = id;
	}
	
	public String getFrameId() {
		return frameId;
	}

	public void setEngineId(String id) {
		engineId = id;
	}
	
	public String getEngineId() {
		return engineId;
	}	
	
	public boolean isNeedFrame() {
		return needFrame;
	}

	public boolean isNeedEngine() {
		return needEngine;
	}

	@Override
	public void fromJson(JSONObject obj) {
		// Every key is set unconditionally through the setters, so each call replaces all fields
		// except extra with what JsonUtils returns for the key.
		setAbbr(JsonUtils.getString(obj, "abbr"));
		setCity(JsonUtils.getString(obj, "city"));
		setCityCode(JsonUtils.getString(obj, "cityCode"));
		setFrameId(JsonUtils.getString(obj, "frameId"));
		setEngineId(JsonUtils.getString(obj, "engineId"));
		setNeedEngine(JsonUtils.getBoolean(obj, "needEngine"));
		setNeedFrame(JsonUtils.getBoolean(obj, "needFrame"));
		setProvince(JsonUtils.getString(obj,
				"province"));
		setCardNo(JsonUtils.getString(obj, "cardNo"));
	}

	@Override
	public ContentValues toContentValues() {		
		return null;
	}

	@Override
	public ListItem newItem() {
		return this.newInstance();
	}
	
	@Override
	public String toString() {
		return "CarInfoEntity [abbr = " + abbr + ", province = " + province
				+ ", city =" + city + ", cityCode=" + cityCode + ", frame="
				+ frameId + ", engine=" + engineId + ", needFrame=" + needFrame
				+ ", needEngine=" + needEngine + "]";
	}

	public static final Parcelable.Creator<CarInfoEntity> CREATOR = new CarInfoEntityCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes in the order abbr, city, cityCode, engineId, frameId, needEngine, needFrame,
		// province, cardNo, extra. This differs from the field order, so CarInfoEntityCreator has
		// to read in this sequence and turn "1" back into true.
		dest.writeString(this.getAbbr());
		dest.writeString(this.getCity());
		dest.writeString(this.getCityCode());
		dest.writeString(this.getEngineId());
		dest.writeString(this.getFrameId());
		// Booleans travel as "1"/"0" strings, the same encoding loadFromCursor accepts; for
		// example, needEngine true writes "1".
		dest.writeString(this.isNeedEngine() ? "1" : "0");
		dest.writeString(this.isNeedFrame() ? "1" : "0");
		dest.writeString(this.getProvince());
		dest.writeString(this.getCardNo());
		dest.writeString(this.getExtra());
	}
}
