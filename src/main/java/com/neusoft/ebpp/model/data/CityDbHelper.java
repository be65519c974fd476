/*
 * Builds and fills a local SQLite city table from a bundled JSON asset. When the database is first
 * created, onCreate runs the CREATE TABLE statement and then calls loadCityJson, which reads the
 * asset into cityJson. It then walks the "main" array and hands each province object to
 * insertCities, which writes one row per city. The buffer and cityJson fields hold the parsed text
 * between these steps, so loadCityJson must run before the rows are read.
 */
package com.neusoft.ebpp.model.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * 城市列表数据库Helper类
 *   定义序列化Key
 *   定义查询字段
 * </pre>
 */
public class CityDbHelper extends SQLiteOpenHelper {

	public static final String TABLE_NAME = "citylist";
	public static final String CITY_COLUMN = "city";
	public static final String CITY_CODE_COLUMN = "cityCode";
	public static final String ENGINE_COLUMN = "engine";
	public static final String FRAME_COLUMN = "frame";
	public static final String NEED_ENGINE_COLUMN = "needEngine";
	public static final String NEED_FRAME_COLUMN = "needFrame";
	public static final String ABBR_COLUMN = "abbr";
	public static final String PROVINCE_COLUMN = "province";

	public static final String CITIES_KEY = "cities";
	/**
	 * Every column is TEXT and cityCode is the primary key. needEngine and needFrame are therefore
	 * stored as strings, which CityInfo turns into booleans by comparing them with "1".
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
			+ " (" + CITY_CODE_COLUMN + "  TEXT PRIMARY KEY , " + CITY_COLUMN
			+ " TEXT , " + ENGINE_COLUMN + " TEXT , " + FRAME_COLUMN
			+ " TEXT , " + NEED_ENGINE_COLUMN + " TEXT , " + NEED_FRAME_COLUMN
			+ " TEXT , " + ABBR_COLUMN + " TEXT , " + PROVINCE_COLUMN
			+ " TEXT )";

	/**
	 * The six keys copied from each city object in the JSON. abbr and province are missing because
	 * they come from the enclosing province object instead.
	 */
	public static final String[] COLUMNS = { CITY_COLUMN, CITY_CODE_COLUMN,
			ENGINE_COLUMN, FRAME_COLUMN, NEED_ENGINE_COLUMN, NEED_FRAME_COLUMN };

	private StringBuffer buffer = new StringBuffer();
	private Context context;
	private JSONObject cityJson;

	public CityDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}

	/**
	 * SQLiteOpenHelper calls this only when the database has no schema yet, so the asset import
	 * runs once per fresh database. Table creation and all inserts share one transaction. A
	 * JSONException is only printed and the transaction is still marked successful, so any rows
	 * inserted before the error are kept.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.beginTransaction();
		String createTableSql = CREATE_TABLE_SQL;
		db.execSQL(createTableSql);
		loadCityJson();
		try {
			JSONArray jsonArray = cityJson.getJSONArray("main");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json = jsonArray.getJSONObject(i);
				insertCities(db, json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Empty: each helper in the shown code is built with version 1, so this never has an older
	 * schema to migrate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * One ContentValues object is reused for a whole province. abbr and province are set once, and
	 * the six city columns are overwritten for each city before replace. Example: a province
	 * object with abbr A and two cities yields two rows, both with abbr A. Because of replace, a
	 * repeated cityCode keeps the last row written. A city missing any of the six keys throws, and
	 * that ends the loop for the rest of this province.
	 */
	private void insertCities(SQLiteDatabase dbHelper, JSONObject citiesJson) {
		ContentValues cv = new ContentValues();
		try {
			cv.put(ABBR_COLUMN, citiesJson.getString(ABBR_COLUMN));
			cv.put(PROVINCE_COLUMN, citiesJson.getString(PROVINCE_COLUMN));
			JSONArray citiesArray = citiesJson.getJSONArray(CITIES_KEY);
			for (int i = 0; i < citiesArray.length(); i++) {
				JSONObject oo = citiesArray.getJSONObject(i);
				for (String column : COLUMNS) {
					cv.put(column, oo.getString(column));
				}
				dbHelper.replace(TABLE_NAME, null, cv);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取本地文件
	 */
	public void loadCityJson() {
		try {
			InputStream is = context.getAssets().open("citys.txt");
			InputStreamReader isr = new InputStreamReader(is,
					Charset.forName("UTF-8"));
			char[] chars = new char[1024];
			int count;
			while ((count = isr.read(chars)) != -1) {
				buffer.append(chars, 0, count);
			}
			Log.e("", buffer.toString());
			cityJson = new JSONObject(buffer.toString());
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
