/*
 * Reads and writes t_mobile_info through a connection opened once in the constructor. No method
 * reopens it, and each closes the connection and helper when done, so an instance serves a single
 * public call.
 */
package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.data.DatabaseHelper;
import com.neusoft.ebpp.model.entity.MobileInfoEntity;

public class MobileInfoDao {
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	public MobileInfoDao(Context context) {
		databaseHelper = new DatabaseHelper(context);
		database = databaseHelper.getWritableDatabase();
	}

	public MobileInfoEntity getByMobile(String mobile) {
		Cursor cursor;
		MobileInfoEntity result = null;
		try {
			cursor = database.query("t_mobile_info", null,
					"mobile=? ", new String[] { mobile },
					null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// No column is copied from the cursor. The result only signals that a row with
					// this mobile exists; null means none does.
					result = new MobileInfoEntity();
				}
				cursor.close();
			}

		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	public void deleteAll() {
		try {
			database.delete("t_mobile_info", null, null);
		} finally {
			database.close();
			databaseHelper.close();
		}
	}

	public boolean insertValues(ContentValues values) {
		boolean result = false;
		long id;
		try {
			id = database.insert("t_mobile_info", null, values);
			// insert returns -1 when the row could not be written, and that is the only case that
			// yields false.
			if (id != -1) {
				result = true;
			}
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

	/**
	 * Inserts only when a matching row was deleted, so a mobile number with no existing row is
	 * never added. insertValues closes the connection itself. An exception returns false.
	 */
	public boolean replaceByMobile(MobileInfoEntity info) {
		boolean result = false;
		try {
			int count = database.delete(
					"t_mobile_info",
					"mobile=? ",
					new String[] { info.getMobile() });
			// The delete count decides whether to insert, and insertValues' own result is ignored.
			// So true can be returned even when the new row was not written.
			if (count > 0) {
				ContentValues values = info.toContentValues();
				insertValues(values);
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		} finally {
			database.close();
			databaseHelper.close();
		}
		return result;
	}

}
