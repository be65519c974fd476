/*
 * Holds one coupon as text fields plus three lists of ScopeEntity, filled from a JSON object by
 * fromJson and flattened into an Android Parcel by writeToParcel. Every value, amounts and dates
 * included, stays a String, and nothing here parses or checks it. Rebuilding from a Parcel goes
 * through CREATOR, which must read values in exactly the order writeToParcel writes them. newItem
 * lets code that holds only a ListItem get a blank CouponEntity to fill.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class CouponEntity implements ListItem {
	/**
	 * The fields have package access, so other classes in this package can assign them directly
	 * without the setters.
	 */
	String couponId;// 用户优惠券id
	String couponName;// 优惠券名称
	String couponCode;// 优惠匹配码
	String startDate;// 生效起始日期
	String endDate;// 生效结束日期
	String status;// 状态
	String userId;// 用户编号
	String amount;// 优惠金额
	String isAllPayOrg;// 通道优惠标识
	String isAllBuyer;// 客户优惠标识
	/**
	 * Read from the needAmount JSON key and kept unparsed; in the parcel it sits between the
	 * buyerScopes and disterScopes lists.
	 */
	String needAmount;
	String isAllDister;// 商户优惠标识
	String description;
	ArrayList<ScopeEntity> payOrgScopes;// 通道优惠范围
	ArrayList<ScopeEntity> buyerScopes;// 客户优惠范围
	ArrayList<ScopeEntity> disterScopes;// 商户优惠范围
	
	
	
	public String getCouponId() {
		return couponId;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public void setPayOrgScopes(ArrayList<ScopeEntity> payOrgScopes) {
		this.payOrgScopes = payOrgScopes;
	}
	/**
	 * Overwrites each field from the JSON key with the same name. A null object leaves every field
	 * as it was. The three scope lists come from JsonUtils.getList, which is handed a fresh
	 * ScopeEntity along with each key.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		if (jo != null) {
			this.couponId = JsonUtils.getString(jo, "couponId");
			this.couponName = JsonUtils.getString(jo, "couponName");
			this.couponCode = JsonUtils.getString(jo, "couponCode");
			this.startDate = JsonUtils.getString(jo, "startDate");
			this.endDate = JsonUtils.getString(jo, "endDate");
			this.status = JsonUtils.getString(jo, "status");
			this.userId = JsonUtils.getString(jo, "userId");
			this.amount = JsonUtils.getString(jo, "amount");
			this.isAllPayOrg = JsonUtils.getString(jo, "isAllPayOrg");
			this.isAllBuyer = JsonUtils.getString(jo, "isAllBuyer");
			this.payOrgScopes = JsonUtils.getList(jo, "payOrgScopes", new ScopeEntity());
			this.buyerScopes = JsonUtils.getList(jo, "buyerScopes", new ScopeEntity());
			this.needAmount = JsonUtils.getString(jo, "needAmount");
			this.disterScopes = JsonUtils.getList(jo, "disterScopes", new ScopeEntity());
			this.isAllDister = JsonUtils.getString(jo, "isAllDister");
			this.description = JsonUtils.getString(jo, "description");
		}
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setBuyerScopes(ArrayList<ScopeEntity> buyerScopes) {
		this.buyerScopes = buyerScopes;
	}



	public String getCouponCode() {
		return couponCode;
	}



	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public void setDisterScopes(ArrayList<ScopeEntity> disterScopes) {
		this.disterScopes = disterScopes;
	}

	public String getStartDate() {
		return startDate;
	}


	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * Returns 0 because the flattened form carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getEndDate() {
		return endDate;
	}


	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}


	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public String getAmount() {
		return amount;
	}


	public void setAmount(String amount) {
		this.amount = amount;
	}


	public String getIsAllPayOrg() {
		return isAllPayOrg;
	}


	public void setIsAllPayOrg(String isAllPayOrg) {
		this.isAllPayOrg = isAllPayOrg;
	}


	public String getIsAllBuyer() {
		return isAllBuyer;
	}


	public void setIsAllBuyer(String isAllBuyer) {
		this.isAllBuyer = isAllBuyer;
	}


	public ArrayList<ScopeEntity> getPayOrgScopes() {
		return payOrgScopes;
	}


	public void setNeedAmount(String needAmount) {
		this.needAmount = needAmount;
	}
	@Override
	public ContentValues toContentValues() {
		return null;
	}


	public void setIsAllDister(String isAllDister) {
		this.isAllDister = isAllDister;
	}
	/**
	 * Returns a new, empty CouponEntity rather than this object, so a caller filling several items
	 * gets a distinct instance each time.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public ArrayList<ScopeEntity> getBuyerScopes() {
		return buyerScopes;
	}


	public String getNeedAmount() {
		return needAmount;
	}


	public ArrayList<ScopeEntity> getDisterScopes() {
		return disterScopes;
	}


	public String getIsAllDister() {
		return isAllDister;
	}


	public String getDescription() {
		return description;
	}


	public CouponEntity newInstance() {
		return new CouponEntity();
	}
	@Override
	public String toString() {
		return "";
	}
	
	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel; the work is
	 * delegated to CouponEntityCreator.
	 */
	public static final Parcelable.Creator<CouponEntity> CREATOR = new CouponEntityCreator();

	/**
	 * Writes ten strings, then the payOrgScopes and buyerScopes lists, then needAmount, the
	 * disterScopes list and two more strings. Inserting, removing or reordering a write shifts
	 * every later value for the reader unless CREATOR's reads change the same way.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(couponId);
		dest.writeString(couponName);
		dest.writeString(couponCode);
		dest.writeString(startDate);
		dest.writeString(endDate);
		dest.writeString(status);
		dest.writeString(userId);
		dest.writeString(amount);
		dest.writeString(isAllPayOrg);
		dest.writeString(isAllBuyer);
		dest.writeList(payOrgScopes);
		dest.writeList(buyerScopes);
		dest.writeString(needAmount);
		dest.writeList(disterScopes);
		dest.writeString(isAllDister);
		dest.writeString(description);
	}
}
