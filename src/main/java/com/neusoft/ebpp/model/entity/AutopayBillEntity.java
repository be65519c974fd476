/*
 * Holds one automatic-payment bill or transaction record as sixteen strings. These cover the
 * organisation and product, bill number, amount, name and month, status, payment tool, card
 * details and transaction time. fromJson fills all sixteen from JSON keys of the same names.
 * writeToParcel writes the same sixteen in the same order for the CREATOR to read back.
 * getBillMonthCopy and setBillMonthCopy are a second accessor pair over billMonth, so a change
 * through either pair is seen by the other. createEmpty and newItem supply blank instances for
 * ListItem-based callers.
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONObject;

public class AutopayBillEntity implements ListItem{
	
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
	
	// 账单金额
	String billAmt;
	
	// 账单名称
	String billName;
	
	// 账单月份
	String billMonth;
	
	// 查询显示名称
	String showName;
	
	// 机构账单号类型 
	String billNoType;

	// 状态
	String status;
	
	// 支付工具类型
	String payToolType;
	
	/**
	 * The card and transaction fields from here down are filled from the JSON keys cardNo,
	 * cardType, bankName and transTime. Like the rest, they are package-private, so classes in
	 * this package can reach them without the accessors.
	 */
	String cardNo;
	
	String cardType;
	
	 String bankName;
	 
	 String transTime;
	
	public String getTransTime() {
		return transTime;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	@Override
	public void fromJson(JSONObject json) {
		// Null input is skipped, and the fields keep whatever values they already had.
		if(json != null){
			setSeqNo(JsonUtils.getString(json, "seqNo"));
			setProductId(JsonUtils.getString(json, "productId"));
			setOrgId(JsonUtils.getString(json, "orgId"));
			setOrgName(JsonUtils.getString(json, "orgName"));
			setBillNo(JsonUtils.getString(json, "billNo"));
			// billAmt stays a string; this class does no numeric parsing, so formatting and
			// arithmetic are left to callers.
			setBillAmt(JsonUtils.getString(json, "billAmt"));
			setBillName(JsonUtils.getString(json, "billName"));
			setBillMonth(JsonUtils.getString(json, "billMonth"));
			setShowName(JsonUtils.getString(json, "showName"));
			setBillNoType(JsonUtils.getString(json, "billNoType"));
			setStatus(JsonUtils.getString(json, "status"));
			setPayToolType(JsonUtils.getString(json, "payToolType"));
			setCardNo(JsonUtils.getString(json, "cardNo"));
			setCardType(JsonUtils.getString(json, "cardType"));
			setBankName(JsonUtils.getString(json, "bankName"));
			setTransTime(JsonUtils.getString(json, "transTime"));
		}
	}
	

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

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
		// Returns 0 because only strings are written to the parcel.
		return 0;
	}
	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillAmt() {
		return billAmt;
	}

	public void setBillAmt(String billAmt) {
		this.billAmt = billAmt;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public String getBillMonth() {
		return billMonth;
	}

	public void setBillMonth(String billMonth) {
		this.billMonth = billMonth;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}
	

	/**
	 * Reads the same billMonth field as getBillMonth; no separate copy is stored.
	 */
	public String getBillMonthCopy() {
		return billMonth;
	}

	/**
	 * Writes billMonth directly, so getBillMonth returns the new value as well.
	 */
	public void setBillMonthCopy(String billMonth) {
		this.billMonth = billMonth;
	}

	@Override
	public ContentValues toContentValues() {
		// Returns null rather than an empty ContentValues, so callers have to check before use.
		return null;
	}

	public void setBillNoType(String billNoType) {
		this.billNoType = billNoType;
	}

	@Override
	public ListItem newItem() {
		return this.createEmpty();
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBillNoType() {
		return billNoType;
	}

	public void setPayToolType(String payToolType) {
		this.payToolType = payToolType;
	}

	public String getStatus() {
		return status;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getPayToolType() {
		return payToolType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCardType() {
		return cardType;
	}

	public String getBankName() {
		return bankName;
	}

	/**
	 * Returns a new instance with all sixteen fields null, typed as the concrete class.
	 */
	public AutopayBillEntity createEmpty() {
		return new AutopayBillEntity();
	}
	

	@Override
	public String toString() {
		// Always empty, so none of the bill's values show up in logs or string concatenation.
		return "";
	}

	/**
	 * Android resolves this field by the name CREATOR. It must read the sixteen strings in the
	 * order written below.
	 */
	public static final Parcelable.Creator<AutopayBillEntity> CREATOR = new AutopayBillEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes in the same order as fromJson sets the fields, from seqNo to transTime. For
		// example, billAmt is sixth and billMonth eighth, and the creator must take them at those
		// same positions.
		dest.writeString(seqNo);
		dest.writeString(productId);
		dest.writeString(orgId);
		dest.writeString(orgName);
		dest.writeString(billNo);
		dest.writeString(billAmt);
		dest.writeString(billName);
		dest.writeString(billMonth);
		dest.writeString(showName);
		dest.writeString(billNoType);
		dest.writeString(status);
		dest.writeString(payToolType);
		dest.writeString(cardNo);
		dest.writeString(cardType);
		dest.writeString(bankName);
		dest.writeString(transTime);
	}
	
}
