/*
 * Reads and replaces rows of t_bill, matched by bill number, barcode and issuing organization in
 * bill_org. Each method takes a fresh connection from the DatabaseHelper, runs one query or one
 * delete-then-insert, and closes the connection and helper in a finally block. Reads return
 * entities built from each cursor row, or de-duplicated organization maps. The replace methods
 * return true whether or not their writes succeeded.
 */
package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.data.DatabaseHelper;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Same lifecycle as the other DAOs: the constructor opens the connection and every method closes
 * it. Every method reopens it first, so calls can follow one another on one instance.
 */
public class BillDao {
	private Context context;
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	public BillDao(Context context) {
		databaseHelper = new DatabaseHelper(context);
		// The first method call replaces this connection, since every method assigns database
		// again.
		database = databaseHelper.getWritableDatabase();
		this.context = context;
	}

	public List<BillEntity> getAll() {
		List<BillEntity> result = new ArrayList<BillEntity>();
		database = databaseHelper.getWritableDatabase();
		Cursor cursor;
		try {
			cursor = database.query("t_bill", null, null, null, null,
					null, null);
			if (cursor != null) {
				// moveToFirst is false when nothing matches, which leaves result as an empty list
				// rather than null.
				if (cursor.moveToFirst()) {
					do {
						result.add(new BillEntity(cursor));
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	public List<BillEntity> getByBillNo(String accountId) {
		List<BillEntity> result = new ArrayList<BillEntity>();
		database = databaseHelper.getWritableDatabase();
		Cursor cursor;
		try {
			// bill_month is a TEXT column, so the descending sort compares strings. 202410 sorts
			// before 202409, but values of unequal length compare character by character.
			cursor = database.query("t_bill", null,
					"bill_no=? ", new String[] { accountId },
					null, null, "bill_month desc");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new BillEntity(cursor));
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	public List<BillEntity> getByBillNoAndOrg(String billNo, String orgId) {
		List<BillEntity> result = new ArrayList<BillEntity>();
		database = databaseHelper.getWritableDatabase();
		Cursor cursor;
		try {
			cursor = database.query("t_bill", null,
					"bill_no=? and bill_org=? ", new String[] { billNo, orgId }, null,
					null, "bill_month desc");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new BillEntity(cursor));
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	/**
	 * Any exception is printed and swallowed, and the result is always true.
	 */
	public boolean replaceByBarcodeAndOrg(String barcode, BillEntity bill) {
		database = databaseHelper.getWritableDatabase();
		try {
			// No transaction is used here. If the insert then fails, the old rows for this barcode
			// and organization stay deleted.
			database.delete("t_bill", "bill_barcode=? and bill_org=? ", new String[] {
					barcode, bill.getBillOrg() });
			ContentValues values = bill.toContentValues();
			// insert reports an SQLite error by returning -1 instead of throwing; that value is
			// only logged.
			long num = database.insert("t_bill", null, values);
			LogUtils.log("insert Bill:" + num);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.close();
			databaseHelper.close();
		}
		return true;
	}

	public boolean replaceByBillNoAndOrg(String billNo, String orgId,
			List<BillEntity> newBillList) {
		database = databaseHelper.getWritableDatabase();
		// The delete and the inserts form one transaction. setTransactionSuccessful is reached
		// only when nothing threw; otherwise endTransaction rolls back and the old rows remain.
		database.beginTransaction();
		try {
			database.delete("t_bill", "bill_no=? and bill_org=? ",
					new String[] { billNo, orgId });
			// A null list only deletes. With two new bills, the pair ends up with exactly those
			// rows only if each entity's own bill_no and bill_org match the arguments, since
			// inserts take their values from the entities.
			if (newBillList != null) {
				for (int index = 0; index < newBillList.size(); index++) {
					ContentValues values = newBillList.get(index)
							.toContentValues();
					// A row that fails to insert returns -1 rather than throwing, so it does not
					// roll back the transaction; it is only logged.
					long num = database.insert("t_bill", null, values);
					LogUtils.log("insert Bill:" + num);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			database.close();
			databaseHelper.close();
		}
		return true;
	}

	public boolean replaceByBillNo(String billNo, List<BillEntity> newBillList) {
		database = databaseHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			// Unlike replaceByBillNoAndOrg, this removes rows for the bill number across every
			// organization.
			database.delete("t_bill", "bill_no=? ",
					new String[] { billNo });
			if (newBillList != null) {
				for (int index = 0; index < newBillList.size(); index++) {
					ContentValues values = newBillList.get(index)
							.toContentValues();
					long num = database.insert("t_bill", null, values);
					LogUtils.log("insert Bill:" + num);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			database.close();
			databaseHelper.close();
		}
		return true;
	}

	public List<HashMap<String, String>> getOrgsByBillNo(String billNo) {
		List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		database = databaseHelper.getWritableDatabase();
		Cursor cursor;
		try {
			// DISTINCT applies to the whole triple, so one organization with two product_id values
			// yields two maps.
			String sql = "SELECT DISTINCT bill_org,bill_org_name,product_id FROM t_bill WHERE bill_no=? ";
			cursor = database.rawQuery(sql, new String[] { billNo });
			if (cursor != null) {
				// 列：0：ID，1：名称，2：Product
				if (cursor.moveToFirst()) {
					do {
						HashMap<String, String> map = new HashMap<String, String>();
						// The keys are orgId, orgName and product; a NULL column gives a null
						// value.
						map.put("orgId", cursor.getString(0));
						map.put("orgName", cursor.getString(1));
						map.put("product", cursor.getString(2));
						result.add(map);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	public List<BillEntity> getByOrgAndBarcode(String orgId, String barcode) {
		List<BillEntity> result = new ArrayList<BillEntity>();
		database = databaseHelper.getWritableDatabase();
		Cursor cursor;
		try {
			cursor = database.query(
					"t_bill",
					null,
					"bill_org=? and bill_barcode=? ", new String[] {
							orgId, barcode }, null, null, "bill_month desc");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new BillEntity(cursor));
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	public boolean replaceByBarcode(String barcode, List<BillEntity> newBillList) {
		database = databaseHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			// Every row with this barcode is deleted, in any organization, inside the same
			// transaction as the inserts.
			database.delete("t_bill", "bill_barcode=? ", new String[] { barcode });
			if (newBillList != null) {
				for (int index = 0; index < newBillList.size(); index++) {
					ContentValues values = newBillList.get(index)
							.toContentValues();
					long num = database.insert("t_bill", null, values);
					LogUtils.log("insert Bill:" + num);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			database.close();
			databaseHelper.close();
		}
		return true;
	}

	public List<HashMap<String, String>> getOrgsByBarcode(String barcode) {
		List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		database = databaseHelper.getWritableDatabase();
		Cursor cursor;
		try {
			// Works like getOrgsByBillNo, but filters on bill_barcode.
			String sql = "SELECT DISTINCT bill_org,bill_org_name,product_id FROM t_bill WHERE bill_barcode=? ";
			cursor = database.rawQuery(sql, new String[] { barcode });
			if (cursor != null) {
				// 列：0：ID，1：名称，2：Product
				if (cursor.moveToFirst()) {
					do {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("orgId", cursor.getString(0));
						map.put("orgName", cursor.getString(1));
						map.put("product", cursor.getString(2));
						result.add(map);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}
}
