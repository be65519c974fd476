/*
 * Holds one merchant record as nineteen text fields and moves it among three forms: JSON through
 * fromJson, an Android Parcel through writeToParcel and CREATOR, and a database row through
 * toContentValues and the Cursor constructor. The Parcel pair must keep one order of fields, and
 * the database pair must keep one set of snake_case column names. Every value, coordinates
 * included, stays a String.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class MerchantEntity implements ListItem {

	private String merchantId;// 商户ID
	private String merchant;// 商户
	private String merchantName;// 商户名称
	private String shopName;// 店铺名称
	private String address;// 商户地址
	private String areaCode;// 地区代码
	private String areaName;// 地区名称
	private String industryCode;// 所属行业代码
	private String industryName;// 所属行业名称
	/**
	 * Longitude and latitude stay as text; callers must parse them before using them as numbers.
	 */
	private String longitude;// 经度
	private String latitude;// 纬度
	private String phone;// 商户联系方式
	private String remark1;// 备注1
	private String remark2;// 备注2

	/**
	 * These five fields follow the descriptive ones in every form: JSON, parcel, row values and
	 * cursor reads.
	 */
	private String createTime;// 创建时间
	private String updateTime;// 最后更新时间
	private String serialNo;// 序号
	private String operation;// 操作方式
	private String versionNo;// 版本
				

	/**
	 * Copies each field from the JSON key with the same camelCase name. A null object leaves all
	 * fields unchanged.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		if (jo != null) {
			this.merchantId = JsonUtils.getString(jo, "merchantId");
			this.merchant = JsonUtils.getString(jo, "merchant");
			this.merchantName = JsonUtils.getString(jo, "merchantName");
			this.shopName = JsonUtils.getString(jo, "shopName");
			this.address = JsonUtils.getString(jo, "address");
			this.areaCode = JsonUtils.getString(jo, "areaCode");
			this.areaName = JsonUtils.getString(jo, "areaName");
			this.industryCode = JsonUtils.getString(jo, "industryCode");
			this.industryName = JsonUtils.getString(jo, "industryName");
			this.longitude = JsonUtils.getString(jo, "longitude");
			this.latitude = JsonUtils.getString(jo, "latitude");
			this.phone = JsonUtils.getString(jo, "phone");
			this.remark1 = JsonUtils.getString(jo, "remark1");
			this.remark2 = JsonUtils.getString(jo, "remark2");
			this.createTime = JsonUtils.getString(jo, "createTime");
			this.updateTime = JsonUtils.getString(jo, "updateTime");
			this.serialNo = JsonUtils.getString(jo, "serialNo");
			this.operation = JsonUtils.getString(jo, "operation");
			this.versionNo = JsonUtils.getString(jo, "versionNo");
		}
	
	}
	/**
	 * Returns 0 because the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the nineteen fields as strings in declaration order; createFromParcel below reads
	 * them back by position in that same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(merchantId);
		dest.writeString(merchant);
		dest.writeString(merchantName);
		dest.writeString(shopName);
		dest.writeString(address);
		dest.writeString(areaCode);
		dest.writeString(areaName);
		dest.writeString(industryCode);
		dest.writeString(industryName);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeString(phone);
		dest.writeString(remark1);
		dest.writeString(remark2);
		dest.writeString(createTime);
		dest.writeString(updateTime);
		dest.writeString(serialNo);
		dest.writeString(operation);
		dest.writeString(versionNo);

	}

	/**
	 * Android finds this static field by name. Being nested in MerchantEntity, it can assign the
	 * private fields directly, so no setters run while a parcel is read.
	 */
	public static final Parcelable.Creator<MerchantEntity> CREATOR = new Parcelable.Creator<MerchantEntity>() {
		@Override
		public MerchantEntity createFromParcel(Parcel source) {
			MerchantEntity entity = new MerchantEntity();
			entity.merchantId = source.readString();
			entity.merchant = source.readString();
			entity.merchantName = source.readString();
			entity.shopName = source.readString();
			entity.address = source.readString();
			entity.areaCode = source.readString();
			entity.areaName = source.readString();
			entity.industryCode = source.readString();
			entity.industryName = source.readString();
			entity.longitude = source.readString();
			entity.latitude = source.readString();
			entity.phone = source.readString();
			entity.remark1 = source.readString();
			entity.remark2 = source.readString();
			entity.createTime = source.readString();
			entity.updateTime = source.readString();
			entity.serialNo = source.readString();
			entity.operation = source.readString();
			entity.versionNo = source.readString();
			return entity;
		}

		// Supplies the typed array Android needs when a whole array of merchants is read from a
		// Parcel.
		@Override
		public MerchantEntity[] newArray(int size) {
			return new MerchantEntity[size];
		}
	};

	/**
	 * Maps each field to a snake_case key, nineteen in all. The Cursor constructor looks up the
	 * same names, so a key renamed here must be renamed there too, or the field reads back from
	 * the wrong or a missing column.
	 */
	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("merchant_id", merchantId);
		values.put("merchant", merchant);
		values.put("merchant_name", merchantName);
		values.put("shop_name", shopName);
		values.put("address", address);
		values.put("area_code", areaCode);
		values.put("area_name", areaName);
		values.put("industry_code", industryCode);
		values.put("industry_name", industryName);
		values.put("longitude", longitude);
		values.put("latitude", latitude);
		values.put("phone", phone);
		values.put("remark1", remark1);
		values.put("remark2", remark2);
		values.put("create_time", createTime);
		values.put("update_time", updateTime);
		values.put("serial_no", serialNo);
		values.put("operation", operation);
		values.put("version_no", versionNo);

		return values;
	}

	/**
	 * Returns a new, empty MerchantEntity rather than this object, so each caller gets a distinct
	 * instance to fill.
	 */
	@Override
	public ListItem newItem() {
		return this.newInstance();
	}

	public MerchantEntity newInstance() {
		return new MerchantEntity();
	}

	/**
	 * Needed because declaring the Cursor constructor removes the default one; newInstance and
	 * CREATOR both call this.
	 */
	public MerchantEntity() {

	}

	/**
	 * Reads the row the cursor is already on and does not move the cursor. Column names must match
	 * the keys written by toContentValues.
	 */
	public MerchantEntity(Cursor c) {
		this.merchantId = c.getString(c.getColumnIndex("merchant_id"));
		this.merchant = c.getString(c.getColumnIndex("merchant"));
		this.merchantName = c.getString(c.getColumnIndex("merchant_name"));
		this.shopName = c.getString(c.getColumnIndex("shop_name"));
		this.address = c.getString(c.getColumnIndex("address"));
		this.areaCode = c.getString(c.getColumnIndex("area_code"));
		this.areaName = c.getString(c.getColumnIndex("area_name"));
		this.industryCode = c.getString(c.getColumnIndex("industry_code"));
		this.industryName = c.getString(c.getColumnIndex("industry_name"));
		this.longitude = c.getString(c.getColumnIndex("longitude"));
		this.latitude = c.getString(c.getColumnIndex("latitude"));
		this.phone = c.getString(c.getColumnIndex("phone"));
		this.remark1 = c.getString(c.getColumnIndex("remark1"));
		this.remark2 = c.getString(c.getColumnIndex("remark2"));
		this.createTime = c.getString(c.getColumnIndex("create_time"));
		this.updateTime = c.getString(c.getColumnIndex("update_time"));
		this.serialNo = c.getString(c.getColumnIndex("serial_no"));
		this.operation = c.getString(c.getColumnIndex("operation"));
		this.versionNo = c.getString(c.getColumnIndex("version_no"));

	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	@Override
	public String toString() {
		return "";
	}
	
}
