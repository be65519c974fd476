/*
 * Reads and replaces rows of t_order for the current user, whose id comes from AppPreferences.
 * replaceAll deletes that user's orders and inserts the new list in one transaction. getByUser
 * lists that user's orders by order_id descending, and getAll returns every user's rows.
 */
package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.data.DatabaseHelper;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.session.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor opens the connection and every method closes it. The write method and getByUser
 * reopen it.
 */
public class OrderDao {
	private Context context;
	DatabaseHelper databaseHelper;
	SQLiteDatabase database;

	public OrderDao(Context context) {
		databaseHelper = new DatabaseHelper(context);
		database = databaseHelper.getWritableDatabase();
		this.context = context;
	}

	/**
	 * Uses the constructor's connection without reopening it, so it must be the first call on an
	 * instance. Any earlier method has already closed that connection.
	 */
	public List<OrderEntity> getAll() {
		List<OrderEntity> result = new ArrayList<OrderEntity>();
		Cursor cursor;
		try {
			cursor = database.query("t_order", null, null, null,
					null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new OrderEntity(cursor));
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
	 * Replaces the current user's orders atomically. Errors are swallowed, and the method returns
	 * false if the replacement fails.
	 */
	public boolean replaceAll(List<OrderEntity> newOrderList) {
		database = databaseHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			// Only rows whose user_id equals the current user are removed, so other users' orders
			// stay. A null list just clears this user's orders.
			database.delete("t_order", "user_id=? ",
					new String[] { AppPreferences.getInstance()
							.getUserId(context) });
			if (newOrderList != null) {
				for (int index = 0; index < newOrderList.size(); index++) {
					ContentValues values = newOrderList.get(index)
							.toContentValues();
					database.insert("t_order", null, values);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			// The finally block still runs before false is returned. endTransaction without
			// setTransactionSuccessful rolls back, so the user's previous orders remain.
			return false;
		} finally {
			database.endTransaction();
			database.close();
			databaseHelper.close();
		}
		return true;
	}

	public List<OrderEntity> getByUser() {
		List<OrderEntity> result = new ArrayList<OrderEntity>();
		Cursor cursor;
		database = databaseHelper.getWritableDatabase();
		try {
			// order_id is a TEXT column, so the descending sort compares strings: 9 comes ahead of
			// 10, and only ids of equal length sort numerically.
			cursor = database.query("t_order", null,
					"user_id=? ",
					new String[] { AppPreferences.getInstance()
							.getUserId(context) }, null, null,
					"order_id desc");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						result.add(new OrderEntity(cursor));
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
