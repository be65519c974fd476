/*
 * Holds one bill as twenty string fields and converts it between a database row, JSON,
 * ContentValues and a Parcel. The fields cover identifiers, organisation, barcode and number,
 * billing month, amounts, dates, contract number, detail, status, product, title and an insurance
 * flag. The Cursor constructor and toContentValues share the same snake_case column names,
 * fromJson reads camelCase keys, and writeToParcel emits all twenty fields in declaration order
 * for the static CREATOR. Amounts and dates stay as the strings received, and nothing in this
 * class parses them. insuranceFlag is the one derived field: JSON delivers a boolean, which is
 * stored as the string "1" or "0".
 */
package com.neusoft.ebpp.model.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.neusoft.ebpp.model.net.ListItem;
import com.neusoft.ebpp.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BillEntity implements ListItem {
	/**
	 * Every field is a String, including amounts, dates and the flag, so the same value moves
	 * unchanged between JSON, SQLite and Parcel.
	 */
	String billId;
	String billOrg;
	String billOrgName;
	String billBarcode;
	String billNo;
	String billNoType;
	String billMonth;
	String billRecordTimes;
	String billAmt;
	String billCreateDate;
	String billDeadDate;
	String contractNo;
	String payAmt;
	String surchargeAmt;
	String forfeitAmt;
	String billDetail;
	String status;
	String productId;
	String billNoTitle;
	String insuranceFlag;

	public BillEntity() {
	}
	
	/**
	 * Reads the current row of a cursor the caller has already positioned. All twenty columns must
	 * be present, since getColumnIndex returns -1 for an absent one.
	 */
	public BillEntity(Cursor cursor) {
		this.billId = cursor.getString(cursor
				.getColumnIndex("bill_id"));
		this.billOrg = cursor.getString(cursor
				.getColumnIndex("bill_org"));
		this.billOrgName = cursor.getString(cursor
				.getColumnIndex("bill_org_name"));
		this.billBarcode = cursor.getString(cursor
				.getColumnIndex("bill_barcode"));
		this.billNo = cursor.getString(cursor
				.getColumnIndex("bill_no"));
		this.billNoType = cursor.getString(cursor
				.getColumnIndex("bill_no_type"));
		this.billMonth = cursor.getString(cursor
				.getColumnIndex("bill_month"));
		this.billRecordTimes = cursor.getString(cursor
				.getColumnIndex("bill_record_times"));
		this.billAmt = cursor.getString(cursor
				.getColumnIndex("bill_amt"));
		this.billCreateDate = cursor.getString(cursor
				.getColumnIndex("bill_create_date"));
		this.billDeadDate = cursor.getString(cursor
				.getColumnIndex("bill_dead_date"));
		this.contractNo = cursor.getString(cursor
				.getColumnIndex("contract_no"));
		this.payAmt = cursor.getString(cursor
				.getColumnIndex("pay_amt"));
		this.surchargeAmt = cursor.getString(cursor
				.getColumnIndex("surcharge_amt"));
		this.forfeitAmt = cursor.getString(cursor
				.getColumnIndex("forfeit_amt"));
		this.billDetail = cursor.getString(cursor.getColumnIndex("bill_detail"));
		this.status = cursor.getString(cursor.getColumnIndex("status"));
		this.productId = cursor.getString(cursor.getColumnIndex("product_id"));
		this.billNoTitle = cursor.getString(cursor.getColumnIndex("bill_no_title"));
		this.insuranceFlag = cursor.getString(cursor.getColumnIndex("insurance_flag"));
    }

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	@Override
	public void fromJson(JSONObject obj) throws JSONException {
		// A null object is ignored. For the first eighteen keys, only those present overwrite
		// their field, so a partial JSON update keeps earlier values for the rest.
		if (obj != null) {
			if (obj.has("billId")) {
				this.billId = JsonUtils
						.getString(obj, "billId");
			}
			if (obj.has("billOrg")) {
				this.billOrg = JsonUtils.getString(obj, "billOrg");
			}
			if (obj.has("billOrgName")) {
				this.billOrgName = JsonUtils.getString(obj,
						"billOrgName");
			}
			if (obj.has("billBarcode")) {
				this.billBarcode = JsonUtils.getString(obj,
						"billBarcode");
			}
			if (obj.has("billNo")) {
				this.billNo = JsonUtils.getString(obj, "billNo");
			}
			if (obj.has("billNoType")) {
				this.billNoType = JsonUtils.getString(obj,
						"billNoType");
			}
			if (obj.has("billMonth")) {
				this.billMonth = JsonUtils
						.getString(obj, "billMonth");
			}
			if (obj.has("billRecordTimes")) {
				this.billRecordTimes = JsonUtils.getString(obj,
						"billRecordTimes");
			}
			// The amount is kept verbatim as received, so "12.50" stays "12.50"; any arithmetic
			// has to parse it first.
			if (obj.has("billAmt")) {
				this.billAmt = JsonUtils.getString(obj, "billAmt");
			}
			if (obj.has("billCreateDate")) {
				this.billCreateDate = JsonUtils.getString(obj,
						"billCreateDate");
			}
			if (obj.has("billDeadDate")) {
				this.billDeadDate = JsonUtils.getString(obj,
						"billDeadDate");
			}
			if (obj.has("contractNo")) {
				this.contractNo = JsonUtils.getString(obj,
						"contractNo");
			}
			if (obj.has("payAmt")) {
				this.payAmt = JsonUtils.getString(obj, "payAmt");
			}
			if (obj.has("surchargeAmt")) {
				this.surchargeAmt = JsonUtils.getString(obj,
						"surchargeAmt");
			}
			if (obj.has("forfeitAmt")) {
				this.forfeitAmt = JsonUtils.getString(obj,
						"forfeitAmt");
			}
			if (obj.has("billDetail")) {
				this.billDetail = JsonUtils.getString(obj,
						"billDetail");
			}
			if (obj.has("status")) {
				this.status = JsonUtils
						.getString(obj, "status");
			}
			if (obj.has("productId")) {
				this.productId = JsonUtils.getString(obj,
						"productId");
			}
			// billNoTitle and insuranceFlag are assigned without a has() check, so both are
			// overwritten on every call.
			this.billNoTitle = JsonUtils.getString(obj,
					"billNoTitle");
			// org.json's getBoolean accepts a JSON boolean or the strings "true"/"false" in any
			// case. It throws JSONException when the key is missing or holds anything else, which
			// is why fromJson declares that exception. True becomes "1" and false becomes "0", so
			// {"insuranceFlag":true} sets "1".
			this.insuranceFlag = obj.getBoolean("insuranceFlag") ? "1" : "0";
		}
	}

	public String getBillOrg() {
		return billOrg;
	}

	public void setBillOrg(String billOrg) {
		this.billOrg = billOrg;
	}

	public String getBillOrgName() {
		return billOrgName;
	}

	public void setBillOrgName(String billOrgName) {
		this.billOrgName = billOrgName;
	}

	public String getBillBarcode() {
		return billBarcode;
	}

	public void setBillBarcode(String billBarcode) {
		this.billBarcode = billBarcode;
	}

	@Override
	public int describeContents() {
		// 0 marks that the parcel carries no file descriptors.
		return 0;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillNoType() {
		return billNoType;
	}

	public void setBillNoType(String billNoType) {
		this.billNoType = billNoType;
	}

	public String getBillMonth() {
		return billMonth;
	}

	public void setBillMonth(String billMonth) {
		this.billMonth = billMonth;
	}

	public String getBillRecordTimes() {
		return billRecordTimes;
	}

	public void setBillRecordTimes(String billRecordTimes) {
		this.billRecordTimes = billRecordTimes;
	}

	public String getBillAmt() {
		return billAmt;
	}

	public void setBillAmt(String billAmt) {
		this.billAmt = billAmt;
	}

	public String getBillCreateDate() {
		return billCreateDate;
	}

	public void setBillCreateDate(String billCreateDate) {
		this.billCreateDate = billCreateDate;
	}

	public String getBillDeadDate() {
		return billDeadDate;
	}

	public void setBillDeadDate(String billDeadDate) {
		this.billDeadDate = billDeadDate;
	}

	@Override
	public ContentValues toContentValues() {
		// Column names here must stay identical to those read in the Cursor constructor.
		// insurance_flag stores the "1"/"0" string produced by fromJson or passed to
		// setInsuranceFlag.
		ContentValues values = new ContentValues();
		values.put("bill_id", this.billId);
		values.put("bill_org", this.billOrg);
		values.put("bill_org_name", this.billOrgName);
		values.put("bill_barcode", this.billBarcode);
		values.put("bill_no", this.billNo);
		values.put("bill_no_type", this.billNoType);
		values.put("bill_month", this.billMonth);
		values.put("bill_record_times", this.billRecordTimes);
		values.put("bill_amt", this.billAmt);
		values.put("bill_create_date", this.billCreateDate);
		values.put("bill_dead_date", this.billDeadDate);
		values.put("contract_no", this.contractNo);
		values.put("pay_amt", this.payAmt);
		values.put("surcharge_amt", this.surchargeAmt);
		values.put("forfeit_amt", this.forfeitAmt);
		values.put("bill_detail", this.billDetail);
		values.put("status", this.status);
		values.put("product_id", this.productId);
		values.put("bill_no_title", this.billNoTitle);
		values.put("insurance_flag", this.insuranceFlag);
		return values;
	}

	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	@Override
	public ListItem newItem() {
		// Gives ListItem callers a fresh, empty BillEntity of this concrete type rather than a
		// copy.
		return this.newInstance();
	}

	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}

	public String getContractNo() {
		return contractNo;
	}

	public void setSurchargeAmt(String surchargeAmt) {
		this.surchargeAmt = surchargeAmt;
	}

	public String getPayAmt() {
		return payAmt;
	}

	public void setForfeitAmt(String forfeitAmt) {
		this.forfeitAmt = forfeitAmt;
	}

	public String getSurchargeAmt() {
		return surchargeAmt;
	}

	public void setBillDetail(String billDetail) {
		this.billDetail = billDetail;
	}

	public String getForfeitAmt() {
		return forfeitAmt;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBillDetail() {
		return billDetail;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getStatus() {
		return status;
	}

	public void setBillNoTitle(String billNoTitle) {
		this.billNoTitle = billNoTitle;
	}

	public String getProductId() {
		return productId;
	}

	/**
	 * Takes the raw string that is stored in the database and the parcel. fromJson only ever
	 * produces "1" or "0", but this setter passes any other value through unchecked.
	 */
	public void setInsuranceFlag(String insuranceFlag) {
		this.insuranceFlag = insuranceFlag;
	}

	@Override
	public String toString() {
		return "";
	}

	public String getBillNoTitle() {
		return billNoTitle;
	}

	public String getInsuranceFlag() {
		return insuranceFlag;
	}

	public BillEntity newInstance() {
		return new BillEntity();
	}

	/**
	 * Rebuilds a BillEntity from a Parcel, which requires reading twenty strings in the order
	 * writeToParcel writes them.
	 */
	public static final Parcelable.Creator<BillEntity> CREATOR = new BillEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes twenty strings in declaration order with no count or version marker, so reader
		// and writer must change together. Null fields are written as null strings and come back
		// as null.
		dest.writeString(this.billId);
		dest.writeString(this.billOrg);
		dest.writeString(this.billOrgName);
		dest.writeString(this.billBarcode);
		dest.writeString(this.billNo);
		dest.writeString(this.billNoType);
		dest.writeString(this.billMonth);
		dest.writeString(this.billRecordTimes);
		dest.writeString(this.billAmt);
		dest.writeString(this.billCreateDate);
		dest.writeString(this.billDeadDate);
		dest.writeString(this.contractNo);
		dest.writeString(this.payAmt);
		dest.writeString(this.surchargeAmt);
		dest.writeString(this.forfeitAmt);
		dest.writeString(this.billDetail);
		dest.writeString(this.status);
		dest.writeString(this.productId);
		dest.writeString(this.billNoTitle);
		dest.writeString(this.insuranceFlag);
	}

}
