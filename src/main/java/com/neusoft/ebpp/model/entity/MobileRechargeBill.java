package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

/**
 * One recharge order record. It is filled only from JSON or a Parcel: the Cursor constructor and
 * toContentValues do nothing with columns.
 */
public class MobileRechargeBill implements ListItem {
	private String orderId;
	private String rechargeRequestId;
	private String productId;
	private String provinceName;
	private String provinceId;
	private String areaCode;
	private String ispName;
	private String mobile;
	private String rechargeAmount;
	private String rechargeFee;
	private String rechargeStatus;
	private String payState;
	private String userId;
	private String prodDefineId;
	private String providerCode;
	private String rechargeFinishTime;
	private String rechargeRequestTime;

	public MobileRechargeBill() {
	}

	public MobileRechargeBill(Cursor c) {
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Every field is overwritten on each call, including fields whose keys are absent; their value
	 * is then whatever JsonUtils.getString returns for a missing key. A null object leaves all
	 * fields unchanged.
	 */
	@Override
	public void fromJson(JSONObject jo) {
		if (jo != null) {
			orderId = JsonUtils.getString(jo, "orderId");
			rechargeRequestId = JsonUtils.getString(jo, "rechargeRequestId");
			productId = JsonUtils.getString(jo, "productId");
			provinceName = JsonUtils.getString(jo, "provinceName");
			provinceId = JsonUtils.getString(jo, "provinceId");
			areaCode = JsonUtils.getString(jo, "areaCode");
			ispName = JsonUtils.getString(jo, "ispName");
			mobile = JsonUtils.getString(jo, "mobile");
			rechargeAmount = JsonUtils.getString(jo, "rechargeAmount");
			rechargeFee = JsonUtils.getString(jo, "rechargeFee");
			rechargeStatus = JsonUtils.getString(jo, "rechargeStatus");
			payState = JsonUtils.getString(jo, "payState");
			userId = JsonUtils.getString(jo, "userId");
			prodDefineId = JsonUtils.getString(jo, "prodDefineId");
			providerCode = JsonUtils.getString(jo, "providerCode");
			rechargeFinishTime = JsonUtils.getString(jo, "rechargeFinishTime");
			rechargeRequestTime = JsonUtils.getString(jo, "rechargeRequestTime");

		}

	}

	/**
	 * @return the rechargeRequestId
	 */
	public String getRechargeRequestId() {
		return rechargeRequestId;
	}

	/**
	 * @param rechargeRequestId
	 *            the rechargeRequestId to set
	 */
	public void setRechargeRequestId(String rechargeRequestId) {
		this.rechargeRequestId = rechargeRequestId;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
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
	 * @return the provinceId
	 */
	public String getProvinceId() {
		return provinceId;
	}

	/**
	 * @param provinceId
	 *            the provinceId to set
	 */
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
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
	 * @return the ispName
	 */
	public String getIspName() {
		return ispName;
	}

	/**
	 * @param ispName
	 *            the ispName to set
	 */
	public void setIspName(String ispName) {
		this.ispName = ispName;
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
	 * @return the rechargeStatus
	 */
	public String getRechargeStatus() {
		return rechargeStatus;
	}

	/**
	 * @param rechargeStatus
	 *            the rechargeStatus to set
	 */
	public void setRechargeStatus(String rechargeStatus) {
		this.rechargeStatus = rechargeStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns empty values, so storing a bill writes no columns.
	 */
	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		return values;
	}

	/**
	 * @param payState
	 *            the payState to set
	 */
	public void setPayState(String payState) {
		this.payState = payState;
	}

	/**
	 * Gives the list parser a blank instance to fill for each element.
	 */
	@Override
	public ListItem newItem() {
		return newInstance();
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return the payState
	 */
	public String getPayState() {
		return payState;
	}

	/**
	 * @param prodDefineId
	 *            the prodDefineId to set
	 */
	public void setProdDefineId(String prodDefineId) {
		this.prodDefineId = prodDefineId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param providerCode
	 *            the providerCode to set
	 */
	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	/**
	 * @return the prodDefineId
	 */
	public String getProdDefineId() {
		return prodDefineId;
	}

	/**
	 * @param rechargeFinishTime
	 *            the rechargeFinishTime to set
	 */
	public void setRechargeFinishTime(String rechargeFinishTime) {
		this.rechargeFinishTime = rechargeFinishTime;
	}

	/**
	 * @return the providerCode
	 */
	public String getProviderCode() {
		return providerCode;
	}

	/**
	 * @param rechargeRequestTime
	 *            the rechargeRequestTime to set
	 */
	public void setRechargeRequestTime(String rechargeRequestTime) {
		this.rechargeRequestTime = rechargeRequestTime;
	}

	/**
	 * @return the rechargeFinishTime
	 */
	public String getRechargeFinishTime() {
		return rechargeFinishTime;
	}

	/**
	 * @return the rechargeRequestTime
	 */
	public String getRechargeRequestTime() {
		return rechargeRequestTime;
	}

	public MobileRechargeBill newInstance() {
		return new MobileRechargeBill();
	}

	/**
	 * Returns an empty string rather than the field values, so logging a bill shows nothing.
	 */
	public String toString() {
		return "";
	}

	/**
	 * Seventeen strings, in field declaration order. Any code that reads a bill back from a Parcel
	 * must read them in this same order, as CREATOR below does.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(orderId);
		dest.writeString(rechargeRequestId);
		dest.writeString(productId);
		dest.writeString(provinceName);
		dest.writeString(provinceId);
		dest.writeString(areaCode);
		dest.writeString(ispName);
		dest.writeString(mobile);
		dest.writeString(rechargeAmount);
		dest.writeString(rechargeFee);
		dest.writeString(rechargeStatus);
		dest.writeString(payState);
		dest.writeString(userId);
		dest.writeString(prodDefineId);
		dest.writeString(providerCode);
		dest.writeString(rechargeFinishTime);
		dest.writeString(rechargeRequestTime);
	}

	public static final Parcelable.Creator<MobileRechargeBill> CREATOR = new Parcelable.Creator<MobileRechargeBill>() {
		@Override
		public MobileRechargeBill createFromParcel(Parcel source) {
			MobileRechargeBill bill = new MobileRechargeBill();
			bill.orderId = source.readString();
			bill.rechargeRequestId = source.readString();
			bill.productId = source.readString();
			bill.provinceName = source.readString();
			bill.provinceId = source.readString();
			bill.areaCode = source.readString();
			bill.ispName = source.readString();
			bill.mobile = source.readString();
			bill.rechargeAmount = source.readString();
			bill.rechargeFee = source.readString();
			bill.rechargeStatus = source.readString();
			bill.payState = source.readString();
			bill.userId = source.readString();
			bill.prodDefineId = source.readString();
			bill.providerCode = source.readString();
			bill.rechargeFinishTime = source.readString();
			bill.rechargeRequestTime = source.readString();
			return bill;
		}

		@Override
		public MobileRechargeBill[] newArray(int size) {
			return new MobileRechargeBill[size];
		}
	};

}
