/*
 * Models one banner as six strings: its number and name, the URL its image loads from, the URL it
 * leads to when tapped, and its add and update times. fromJson fills the six fields from
 * same-named JSON keys. writeToParcel writes them in declaration order for the CREATOR to read
 * back. createEmpty and newItem give blank instances to ListItem-based code.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 广告位的数据模型
 * 
 * 
 */
public class BannerEntity implements ListItem {

	// 公告ID（Banner ID）
	private String bannerNo;

	// 公告名称(Banner 名称)
	private String bannerName;

	// 公告图片加载 URL
	private String loadUrl;

	// 点击公告动作后转向公告目标 URL
	private String targetUrl;

	// 登记时间
	private String addTime;

	// 更新时间
	private String updTime;

	public String getBannerNo() {
		return bannerNo;
	}

	public void setBannerNo(String bannerNo) {
		this.bannerNo = bannerNo;
	}

	@Override
	public void fromJson(JSONObject json) {
		// There is no null guard here, so a null object is passed straight to JsonUtils.getString
		// for each of the six keys.
		setBannerNo(JsonUtils.getString(json, "bannerNo"));
		setBannerName(JsonUtils.getString(json, "bannerName"));
		setLoadUrl(JsonUtils.getString(json, "loadUrl"));
		setTargetUrl(JsonUtils.getString(json, "targetUrl"));
		setAddTime(JsonUtils.getString(json, "addTime"));
		setUpdTime(JsonUtils.getString(json, "updTime"));
	}

	public String getBannerName() {
		return bannerName;
	}

	public void setBannerName(String bannerName) {
		this.bannerName = bannerName;
	}

	public String getLoadUrl() {
		return loadUrl;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getUpdTime() {
		return updTime;
	}

	public void setUpdTime(String updTime) {
		this.updTime = updTime;
	}

	/**
	 * Returns a new banner with all six fields null, typed as the concrete class.
	 */
	public BannerEntity createEmpty() {
		return new BannerEntity();
	}

	@Override
	public ContentValues toContentValues() {
		// Returns null rather than empty values, so callers must check before use.
		return null;
	}

	@Override
	public ListItem newItem() {
		return this.createEmpty();
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings are parceled.
		return 0;
	}

	@Override
	public String toString() {
		// Shows all six fields in declaration order; any null field appears as the text null.
		return "BannerEntity [bannerNo=" + bannerNo + ", bannerName="
				+ bannerName + ", loadUrl=" + loadUrl + ", targetUrl="
				+ targetUrl + ", addTime=" + addTime + ", updTime=" + updTime
				+ "]";
	}

	/**
	 * Resolved by Android under the name CREATOR. It must read the six strings in the order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<BannerEntity> CREATOR = new BannerEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes bannerNo first and updTime sixth. Changing this order without matching the
		// creator would put values into the wrong fields on read.
		dest.writeString(bannerNo);
		dest.writeString(bannerName);
		dest.writeString(loadUrl);
		dest.writeString(targetUrl);
		dest.writeString(addTime);
		dest.writeString(updTime);
	}

}
