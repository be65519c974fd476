/*
 * Holds one app version record as ten string fields. fromJson fills the fields from a JSON object,
 * and writeToParcel flattens them to a Parcel. newItem and createEmpty hand out blank instances of
 * the same type, so code working through the ListItem interface can make a fresh object and then
 * fill it. The CREATOR rebuilds records from a Parcel and must follow the field order used in
 * writeToParcel. The Cursor constructor reads no columns, and toContentValues produces no entries.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class AppVersionEntity implements ListItem{
	
	// 版本id
	String verId;
	
	// 版本类型
	String appType;
	
	// 版本代码
	String verCode;
	
	// 版本名
	String verName;
	
	// 版本公告
	String verDesc;
	
	// 版本大小
	String verSize;
	
	// 版本URL
	String loadUrl;
	
	// 版本发布时间
	String pubTime;
	
	// 版本登记时间
	String addTime;
	
	// 版本标题
	String verTitle;

	/**
	 * Returns a new instance with every field null. The return type is the concrete class, so
	 * direct callers need no cast from ListItem.
	 */
	public AppVersionEntity createEmpty() {
		return new AppVersionEntity();
	}

	@Override
	public ContentValues toContentValues() {
		// Yields a ContentValues with no entries rather than null, unlike the sibling entities
		// whose toContentValues returns null.
		ContentValues values = new ContentValues();
		
		return values;
	}

	@Override
	public ListItem newItem() {
		return this.createEmpty();
	}
	
	
	public String getVerId() {
		return verId;
	}

	public void setVerId(String verId) {
		this.verId = verId;
	}
	

	public AppVersionEntity() {
	}

	/**
	 * Reads nothing from the cursor, so the result matches the no-argument constructor, with every
	 * field null.
	 */
	public AppVersionEntity(Cursor cur) {
	}
	
	@Override
	public void fromJson(JSONObject json) {
		// A null object is skipped, so an instance being refilled keeps its earlier values.
		// Otherwise each field is looked up under the JSON key with its own name.
		if(json != null){
			setVerId(JsonUtils.getString(json, "verId"));
			setAppType(JsonUtils.getString(json, "appType"));
			setVerCode(JsonUtils.getString(json, "verCode"));
			setVerName(JsonUtils.getString(json, "verName"));
			setVerDesc(JsonUtils.getString(json, "verDesc"));
			setVerSize(JsonUtils.getString(json, "verSize"));
			setLoadUrl(JsonUtils.getString(json, "loadUrl"));
			setPubTime(JsonUtils.getString(json, "pubTime"));
			setAddTime(JsonUtils.getString(json, "addTime"));
			setVerTitle(JsonUtils.getString(json, "verTitle"));
		}
	}
	

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}
	

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and no file descriptors.
		return 0;
	}

	public String getVerDesc() {
		return verDesc;
	}

	public void setVerDesc(String verDesc) {
		this.verDesc = verDesc;
	}

	public String getVerSize() {
		return verSize;
	}

	public void setVerSize(String verSize) {
		this.verSize = verSize;
	}

	public String getLoadUrl() {
		return loadUrl;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	
	

	public String getVerTitle() {
		return verTitle;
	}

	public void setVerTitle(String verTitle) {
		this.verTitle = verTitle;
	}
	
	
	

	/**
	 * Android finds this static field by the name CREATOR when rebuilding an instance from a
	 * Parcel. It must read the strings in exactly the order writeToParcel writes them.
	 */
	public static final Parcelable.Creator<AppVersionEntity> CREATOR = new AppVersionEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes ten strings in declaration order, from verId to verTitle. Adding, removing or
		// reordering one here without the same change in the creator shifts every later field.
		// Parcel.writeString accepts null, so unset fields round-trip as null.
		dest.writeString(verId);
		dest.writeString(appType);
		dest.writeString(verCode);
		dest.writeString(verName);
		dest.writeString(verDesc);
		dest.writeString(verSize);
		dest.writeString(loadUrl);
		dest.writeString(pubTime);
		dest.writeString(addTime);
		dest.writeString(verTitle);
	}
	
}
