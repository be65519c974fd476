package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.data.DatabaseHelper;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance opens the database in its constructor. Every method closes both the database and
 * the helper when it finishes, and every method reopens them first.
 */
public class BillClassDao {
	private Context context;
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	public BillClassDao(Context context) {
		databaseHelper = new DatabaseHelper(context);
		database = databaseHelper.getWritableDatabase();
		this.context = context;
	}

	/**
	 * This read reopens the connection first, so it works even after an earlier method on this
	 * instance has closed the connection.
	 */
	public List<BillClassEntity> getAll() {
		database = databaseHelper.getWritableDatabase();
		List<BillClassEntity> result = new ArrayList<BillClassEntity>();
		Cursor cursor;
		try {
			cursor = database.query("t_bill_class", null, null, null,
					null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new BillClassEntity(cursor));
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
	 * The user_id filter stops one user from deleting another user's class rows that have the same
	 * class_id.
	 */
	public void deleteByClassId(String classId) {
		database = databaseHelper.getWritableDatabase();
		try {
			int num = database.delete(
					"t_bill_class",
					"class_id=? and user_id=? ",
					new String[] {
							classId,
							AppPreferences.getInstance().getUserId(context) });
			LogUtils.log("delete BillClass:" + num);
		} finally {
			database.close();
			databaseHelper.close();
		}
	}

	/**
	 * Replaces only the current user's rows, and does so in one transaction, so either every
	 * insert commits or the old rows remain. An exception is swallowed and the method still
	 * returns true. A null list just clears the user's rows.
	 */
	public boolean replaceAll(List<BillClassEntity> newOrderList) {
		database = databaseHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			database.delete("t_bill_class", "user_id=? ",
					new String[] { AppPreferences.getInstance()
					.getUserId(context) });
			if (newOrderList != null) {
				for (int index = 0; index < newOrderList.size(); index++) {
					ContentValues values = newOrderList.get(index)
							.toContentValues();
					database.insert("t_bill_class", null, values);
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

	/**
	 * Returns the current user's rows with the most recently updated first. Like getAll, it reopens
	 * the connection first.
	 */
	public List<BillClassEntity> getByUser() {
		database = databaseHelper.getWritableDatabase();
		List<BillClassEntity> result = new ArrayList<BillClassEntity>();
		Cursor cursor;
		try {
			cursor = database.query("t_bill_class", null,
					"user_id=? ",
					new String[] { AppPreferences.getInstance()
							.getUserId(context) }, null, null,
					"upd_time desc");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new BillClassEntity(cursor));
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
