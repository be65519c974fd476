/*
 * Holds one automatic-payment authorisation as ten strings: sequence number, product, organisation
 * id and name, bill number, bill name, bill number type, display name, status and a
 * new-authorisation flag. fromJson copies each field from the JSON key of the same name.
 * writeToParcel writes them for the CREATOR to read back. createEmpty and newItem give blank
 * instances to code that works through ListItem.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class AutopayAuthEntity implements ListItem{
	
	// 缴费编号
	String seqNo;
	
	// 产品Id
	String productId;
	
	// 机构编号
	String orgId;
	
	// 机构名称
	String orgName;
	
	// 账单号码
	String billNo;
	
	// 账单名称
	String billName;
	
	// 查询显示名称
	String showName;
	
	// 机构账单号类型 
	String billNoType;
	
	// 状态 
	String status;
	
	// 是否新增授权
	String isNew;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel carries only strings.
		return 0;
	}
	

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getBillNoType() {
		return billNoType;
	}

	public void setBillNoType(String billNoType) {
		this.billNoType = billNoType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIsNew() {
		return isNew;
	}

	public void setIsNew(String isNew) {
		this.isNew = isNew;
	}
	

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	@Override
	public void fromJson(JSONObject json) {
		// A null object is skipped entirely. Inside the branch, status is set before billNoType,
		// which differs from the parcel order but is harmless, because each setter touches only
		// its own field.
		if(json != null){
			setSeqNo(JsonUtils.getString(json, "seqNo"));
			setProductId(JsonUtils.getString(json, "productId"));
			setOrgId(JsonUtils.getString(json, "orgId"));
			setOrgName(JsonUtils.getString(json, "orgName"));
			setBillNo(JsonUtils.getString(json, "billNo"));
			setBillName(JsonUtils.getString(json, "billName"));
			setShowName(JsonUtils.getString(json, "showName"));
			setStatus(JsonUtils.getString(json, "status"));
			setBillNoType(JsonUtils.getString(json, "billNoType"));
			setIsNew(JsonUtils.getString(json, "isNew"));
		}
	}

	/**
	 * Returns the concrete type, so newItem can hand it out as a ListItem while direct callers
	 * keep AutopayAuthEntity.
	 */
	public AutopayAuthEntity createEmpty() {
		return new AutopayAuthEntity();
	}

	@Override
	public ContentValues toContentValues() {
		// Returns null, not an empty ContentValues, so callers must check the result before use.
		return null;
	}

	@Override
	public ListItem newItem() {
		return this.createEmpty();
	}
	

	@Override
	public String toString() {
		// Always an empty string, so no field value appears when this object is logged or
		// concatenated.
		return "";
	}

	/**
	 * Looked up by Android under the name CREATOR. It must read the strings in the same sequence
	 * writeToParcel uses.
	 */
	public static final Parcelable.Creator<AutopayAuthEntity> CREATOR = new AutopayAuthEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes ten strings in declaration order, seqNo first and isNew last. billNoType is
		// eighth and status ninth, so a creator reading those two the other way round would swap
		// their values.
		dest.writeString(seqNo);
		dest.writeString(productId);
		dest.writeString(orgId);
		dest.writeString(orgName);
		dest.writeString(billNo);
		dest.writeString(billName);
		dest.writeString(showName);
		dest.writeString(billNoType);
		dest.writeString(status);
		dest.writeString(isNew);
	}
	
}
