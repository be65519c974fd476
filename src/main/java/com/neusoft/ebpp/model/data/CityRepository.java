/*
 * Read access to the local city table through one shared instance. openDatabase opens the database
 * lazily through CityDbHelper; the first open creates the table and imports the city JSON. The
 * query methods all call it first and return null when no database handle exists. loadCities
 * instead runs the opening in a DatabaseWarmupTask, and CityInitCallback then stores the resulting
 * handle in the shared database field.
 */
package com.neusoft.ebpp.model.data;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.task.DatabaseWarmupListener;
import com.neusoft.ebpp.model.task.DatabaseWarmupTask;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 城市列表数据库访问类
 *   查询省地简称列表
 *   根据省地简称查询地级市名称
 * </pre>
 */
public class CityRepository {

	private static final String CITY_TABLE = "citylist";
	private static final String CITYS_DB_NAME = "citys";
	private static final String[] ABBR_COLUMNS = { CityDbHelper.ABBR_COLUMN };
	private static final String[] CITY_COLUMNS = { CityDbHelper.CITY_COLUMN };

	/**
	 * Package-private so CityInitCallback can install the handle it opens. A null value means the
	 * next openDatabase call opens one.
	 */
	SQLiteDatabase database;
	private Context context;

	private static CityRepository instance = null;

	private CityRepository(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the application context rather than the caller's, so the shared instance does not hold
	 * on to an Activity.
	 */
	public static CityRepository getInstance(Context context) {
		if (instance == null) {
			instance = new CityRepository(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Returns null when the database cannot be opened or no row matches both abbr and city
	 * exactly. Otherwise it returns the first matching row.
	 */
	public CityInfo findCity(String abbr, String city) {
		String sql = "select * from citylist where abbr = ? and city = ?";
		CityInfo cityInfo = null;
		if (openDatabase()) {
			Cursor cursor = database.rawQuery(sql, new String[] { abbr, city });
			if (cursor != null && cursor.getCount() != 0) {
				cursor.moveToFirst();
				cityInfo = new CityInfo();
				cityInfo.fillFromCursor(cursor);
				cursor.close();
			}
		}
		return cityInfo;
	}

	/**
	 * Grouping by abbr yields each abbreviation once. The row "沪" is moved to the front and the
	 * others keep query order, so 京, 沪, 津 becomes 沪, 京, 津. An empty table gives an empty list.
	 * Null is returned only when there is no database or no cursor.
	 */
	public List<String> listAbbrs() {
		List<String> out = null;
		if (openDatabase()) {
			Cursor cursor = database.query(CITY_TABLE, ABBR_COLUMNS, null, null,
					ABBR_COLUMNS[0], null, null);
			if (cursor != null) {
				out = new ArrayList<String>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					if (cursor.getString(0).equals("沪")) {
						out.add(0, cursor.getString(0));
					} else {
						out.add(cursor.getString(0));
					}
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return out;
	}

	/**
	 * The argument is matched against the abbr column, not province. String.valueOf turns a null
	 * argument into the text "null", which then matches no rows.
	 */
	public List<String> listCities(String province) {
		List<String> out = null;
		if (openDatabase()) {
			Cursor cursor = database.query(CITY_TABLE, CITY_COLUMNS,
					ABBR_COLUMNS[0] + " = ? ",
					new String[] { String.valueOf(province) }, null, null, null);
			if (cursor != null) {
				out = new ArrayList<String>();
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					out.add(cursor.getString(0));
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return out;
	}

	/**
	 * 加载城市数据，完成后重新打开数据库并通知回调
	 */
	public void loadCities(Activity activity, DatabaseWarmupListener callback) {

		CityDbHelper h = new CityDbHelper(activity, "citys", null, 1);
		new DatabaseWarmupTask(activity, new CityInitCallback(this, activity, callback)).execute(h);
	}

	
	public CityInfo findCityByCode(String cityCode){
		CityInfo cityInfo = null;
		if(openDatabase()){
			String sql = "select * from citylist where cityCode = ?";
			Cursor cursor = database.rawQuery(sql, new String[]{cityCode});
			if(cursor != null && cursor.getCount() != 0){
				cursor.moveToFirst();
				cityInfo = new CityInfo();
				cityInfo.fillFromCursor(cursor);
				cursor.close();
			}
		}
		return cityInfo;
	}
	
	/**
	 * getReadableDatabase on a new helper triggers CityDbHelper.onCreate the first time, which
	 * imports the asset. Later calls reuse the stored handle.
	 */
	public boolean openDatabase() {
		if (database == null) {
			database = new CityDbHelper(context, "citys", null, 1)
					.getReadableDatabase();
		}
		return database != null;
	}
}
