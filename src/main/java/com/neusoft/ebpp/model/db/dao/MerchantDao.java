/*
 * Keeps a local SQLite copy of merchants in FFT_HYDRA_MERCHANT, along with the data version held
 * in FFT_HYDRA_VERSION. saveMerchants applies a batch of add-or-update and delete records and
 * stores the new version, all in one transaction. clearAll empties both tables in the same way.
 * The query methods build their SQL from whichever filters are non-empty, so the bound argument
 * array must list values in the same order as the placeholders. Every public method calls
 * closeDatabase on the helper in its finally block, while the SQLiteDatabase handle itself is
 * taken once in the constructor.
 */
package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.data.StoreDatabaseHelper;
import com.neusoft.ebpp.model.entity.MerchantEntity;
import com.neusoft.ebpp.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户的数据库操作类
 */
public class MerchantDao {

	StoreDatabaseHelper dbHelper;

	/**
	 * Obtained once from the helper when the DAO is built and reused by every method.
	 */
	SQLiteDatabase database;

	/**
	 * Used only to read the localized first entry of the area and industry lists.
	 */
	private Context context;

	public MerchantDao(Context context) {
		dbHelper = new StoreDatabaseHelper(context);
		database = dbHelper.getDatabase();
		this.context = context;
	}

	/**
	 * 保存版本号 如果当前版本号数据库中存在则更新当前版本号
	 */
	private void saveVersion(String version) {
		// Exceptions are printed and swallowed here, so a failed version write does not propagate
		// to saveMerchants.
		try {
			ContentValues cvVersion = new ContentValues();
			cvVersion.put("version", version);
			// A null where clause updates every row; if the table is empty a new row is inserted.
			int vresult = database.update("FFT_HYDRA_VERSION", cvVersion, null, null);
			if (vresult > 0) {
				LogUtils.log("update Version:" + version);
			} else {
				// insert returns the new row id, or -1 when the row could not be added, and that
				// number is what gets logged.
				LogUtils.log("insert Version:" + database.insert("FFT_HYDRA_VERSION", null, cvVersion));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取版本号
	 */
	public String getVersion() {
		Cursor cursor = null;
		// Stays empty when the table has no row, for example right after clearAll.
		String version = "";
		try {
			cursor = database.rawQuery("select version from FFT_HYDRA_VERSION", null);
			// Only the first row is read; saveVersion inserts a row only when the table is empty,
			// so at most one row is added that way.
			if (cursor != null && cursor.moveToFirst()) {
				version = cursor.getString(0);
			}
			LogUtils.log("get Version:" + version);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			dbHelper.closeDatabase();
		}

		return version;
	}

	/**
	 * 查找所有的区域名(仅限于指定的业态以内)
	 * @param keyword 搜索时使用的关键字
	 * @param industryName 业态名(为空时查询所有的业态)
	 * 
	 * @return 区域名列表
	 */
	public List<String> queryAreaNames(String keyword, String industryName) {
		// The keyword is matched anywhere in shop_name, and the industry filter is added only when
		// industryName is non-empty; group by yields each area name once.
		StringBuffer sql = new StringBuffer();
		sql.append("select area_name from FFT_HYDRA_MERCHANT");
		sql.append("  where shop_name like ?");
		if (!TextUtils.isEmpty(industryName)) {
			sql.append(" and industry_name = ? ");
		}
		sql.append(" group by area_name");

		String[] args;
		if (!TextUtils.isEmpty(industryName)) {
			// Argument order follows the placeholders: the wrapped keyword first, then the
			// industry. With keyword "tea" and industry "food" the args are "%tea%" and "food".
			args = new String[] { "%" + keyword + "%", industryName };
		} else {
			args = new String[] { "%" + keyword + "%" };
		}

		try {

			 
			Cursor cursor = database.rawQuery(sql.toString(), args);

			List<String> list = new ArrayList<String>();

			// The localized all-areas label is always the first entry, ahead of the names from the
			// table, so a successful result is never empty.
			list.add(context.getString(R.string.all_area));

			if (cursor != null && cursor.moveToFirst()) {
				do {
					list.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			// null, not an empty list, tells the caller the query failed.
			return null;
		}finally{
			dbHelper.closeDatabase();
		}
	}
	/**
	 * 分页查询每页条数
	 */
	public static String pageSize = String.valueOf(30);
	/**
	 * 查询商户
	 * @param storeId   分页查询的起始偏移量
	 * @param keyword 店铺名关键字
	 * @param areaName 区域名(可为空)
	 * @param industryName 业态名(可为空)
	 * @return 商户列表
	 */
	public List<MerchantEntity> queryMerchants(String storeId, String keyword, String areaName, String industryName) {
		StringBuffer sql = new StringBuffer();
		sql.append("select * from FFT_HYDRA_MERCHANT where shop_name like ?");

		// 根据条件拼接查询SQL语句
		if (!TextUtils.isEmpty(areaName)) {
			sql.append(" and area_name = ? ");
		}
		if (!TextUtils.isEmpty(industryName)) {
			sql.append(" and industry_name = ? ");
		}
		// limit ?,? takes the offset first and the row count second, so storeId and pageSize are
		// always the last two arguments; the highest merchant_id comes first.
		sql.append(" order by merchant_id desc  limit ?,?");

		// 根据条件的返回参数
		String[] args = null;
		// Exactly one of these four branches matches. For areaName "East", an empty industryName
		// and storeId "30", the args are "%kw%", "East", "30", "30", which selects rows 31 to 60
		// of the sorted result.
		if (!TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(industryName)) {
			args = new String[] { "%" + keyword + "%", areaName, industryName , storeId , pageSize };
		} else if (!TextUtils.isEmpty(areaName) && TextUtils.isEmpty(industryName)) {
			args = new String[] { "%" + keyword + "%", areaName , storeId , pageSize};
		} else if (TextUtils.isEmpty(areaName) && !TextUtils.isEmpty(industryName)) {
			args = new String[] { "%" + keyword + "%", industryName , storeId , pageSize };
		} else if (TextUtils.isEmpty(areaName) && TextUtils.isEmpty(industryName)) {
			args = new String[] { "%" + keyword + "%" , storeId , pageSize};
		}

		try {
			Cursor cursor = database.rawQuery(sql.toString(), args);
			List<MerchantEntity> merchantList = new ArrayList<MerchantEntity>();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					merchantList.add(new MerchantEntity(cursor));
				} while (cursor.moveToNext());
			}

			if (cursor != null) {
				cursor.close();
			}
			return merchantList;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			dbHelper.closeDatabase();
		}
	}

	

	/**
	 * 保存商户数据并更新版本号
	 * 多个数据库操作，需要用事务处理
	 */
	public void saveMerchants(String version,List<MerchantEntity> entityList) {
		// A null list leaves the database and the stored version untouched, while an empty list
		// still stores the version.
		if (entityList != null) {
			try {
				ContentValues cv = null;
				// 开启事务
				database.beginTransaction();
				for (int i = 0; i < entityList.size(); i++) {
					MerchantEntity entity = entityList.get(i);
					// Operation "0" upserts the row and "1" deletes it by merchant_id; records
					// with any other value are skipped.
					if (TextUtils.equals(entity.getOperation(), "0")) {// 新增或更新
						cv = entity.toContentValues();
						// 标示merchant_id存在，在表中存在就覆盖，不存在就插入
						LogUtils.log("update store:" + database.replace("FFT_HYDRA_MERCHANT", null, cv));
					} else if (TextUtils.equals(entity.getOperation(), "1")) {// 删除
						// delete returns the number of removed rows, which is logged; zero means
						// the merchant was not stored.
						LogUtils.log("delete store:"
								+ database.delete("FFT_HYDRA_MERCHANT", "merchant_id=? ", new String[] { entity.getMerchantId() }));
					}
				}
				// 保存版本号
				saveVersion(version);

				// Reached only when every record was applied; if an exception is thrown earlier,
				// endTransaction rolls back the row changes and the version write together.
				database.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				database.endTransaction();
				dbHelper.closeDatabase();
			}
		}
	}

	

	/**
	 * 查询所有业态名，根据关键字和所选的区域名
	 * @param keyword 店铺名关键字
	 * @param areaName
	 *            所选的区域名
	 * @return 业态名列表
	 */
	public List<String> queryIndustryNames(String keyword, String areaName) {
		StringBuffer sql = new StringBuffer();
		sql.append("select industry_name from FFT_HYDRA_MERCHANT");
		sql.append(" where shop_name like ?");
		if (!TextUtils.isEmpty(areaName)) {
			sql.append(" and area_name = ? ");
		}
		sql.append(" group by industry_name");

		// 根据条件的返回参数
		String[] args = null;
		// With areaName "East" the args are the wrapped keyword and "East"; without an area, only
		// the keyword is bound.
		if (!TextUtils.isEmpty(areaName)) {
			args = new String[] { "%" + keyword + "%", areaName };
		} else {
			args = new String[] { "%" + keyword + "%" };
		}

		try {
			  
			Cursor cursor = database.rawQuery(sql.toString(), args);

			List<String> list = new ArrayList<String>();
			// The localized all-categories label is placed first, before the grouped industry
			// names.
			list.add(context.getString(R.string.all_classify));
			if (cursor != null && cursor.moveToFirst()) {
				do {
					list.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}finally{
			dbHelper.closeDatabase();
		}

	}

	/**
	 * 删除所有数据
	 */
	public void clearAll() {
		try {
			// 开启事务
			database.beginTransaction();

			// Both tables are emptied in one transaction, so merchants and version are cleared
			// together; afterwards getVersion returns an empty string.
			database.delete("FFT_HYDRA_MERCHANT", null, null);
			database.delete("FFT_HYDRA_VERSION", null, null);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			dbHelper.closeDatabase();
		}

	}
}
