/*
 * Looks up and stores entries of t_search_item, keyed by catalog code, product id and org id. The
 * query methods require both key arguments to be non-null and non-empty; otherwise they return
 * null without touching the database. Each row is copied into a SearchItemEntity column by column,
 * reading columns by name so their order in the table does not matter. Once a method has run its
 * query or write, it closes the database and the helper in its finally block.
 */
package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.data.DatabaseHelper;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欠费查询项目项目Dao
 *
 */
public class SearchItemDao {

	private DatabaseHelper dbHelper;
	private SQLiteDatabase database;

	public SearchItemDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}


	/**
	 * 根据目录编码和机构ID查询
	 */
	public SearchItemEntity findByCatalogAndOrg(String catalogCode,String orgId) {
		SearchItemEntity entity = null;
		// Both keys must be present; if either is null or empty, no query runs and null is
		// returned.
		if (catalogCode!=null&&!catalogCode.equals("")&&orgId!=null&&!orgId.equals("")){
			try {
				String selection = "catalog_code = ? and org_id = ? ";
				Cursor cursor = database.query("t_search_item", null, selection, new String[]{catalogCode,orgId}, null, null, null);
				if (cursor != null) {
					// Only the first matching row is copied, even if several rows share this
					// catalog code and org id.
					if (cursor.moveToFirst()) {
						entity = new SearchItemEntity();
						entity.setCatalogCode(cursor.getString(cursor.getColumnIndex("catalog_code")));
						entity.setOrgId(cursor.getString(cursor.getColumnIndex("org_id")));
						entity.setItemName(cursor.getString(cursor.getColumnIndex("item_name")));
						entity.setItemLength(cursor.getString(cursor.getColumnIndex("item_length")));
						entity.setItemPattern(cursor.getString(cursor.getColumnIndex("item_pattern")));
						entity.setSearchType(cursor.getString(cursor.getColumnIndex("search_type")));
						entity.setNeedPwd(cursor.getString(cursor.getColumnIndex("need_pwd")));
						entity.setPwdTip(cursor.getString(cursor.getColumnIndex("pwd_tip")));
						entity.setStatus(cursor.getString(cursor.getColumnIndex("status")));
						entity.setAddTime(cursor.getString(cursor.getColumnIndex("add_time")));
						entity.setUpdTime(cursor.getString(cursor.getColumnIndex("upd_time")));
						entity.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
					} else {
						// When no row matches, entity stays null and null is returned.
						cursor.close();
					}
				}
			}finally {
				database.close();
				dbHelper.close();
			}
		}
		return entity;
	}
	/**
	 * 根据产品ID删除
	 */
	public void deleteByProductId(String id){
		try {
			// Deletes every item for the product id, whatever its org id.
			database.delete("t_search_item", "product_id=? ",new String[] { id });
		}finally {
			database.close();
			dbHelper.close();
		}
	}
    /**
     * 插入所有
     */
    public void insertAll(List<SearchItemEntity> list){
        if(list !=null){
            try {
                database.beginTransaction();
                // All rows are inserted in one transaction; an exception from toContentValues
                // leaves the transaction unmarked, so endTransaction rolls back every insert.
                for(int i=0; i<list.size(); i++){
                    SearchItemEntity entity = list.get(i);
                    ContentValues contentValues=entity.toContentValues();
                    database.insert("t_search_item",null,contentValues);

                }
                database.setTransactionSuccessful();
            }finally {
                database.endTransaction();
                database.close();
                dbHelper.close();
            }
        }
    }
	/**
	 * 根据产品ID和机构ID查询
	 */
	public List<SearchItemEntity> queryByProductAndOrg(String id,String orgId) {
		// Unlike findByCatalogAndOrg, this returns every row for the product and org pair, with no
		// ordering applied.
		if (id!=null&&!id.equals("")&&orgId!=null&&!orgId.equals("")){
			try {
				String selection = "product_id = ? and org_id = ? ";
				Cursor cursor = database.query("t_search_item", null, selection, new String[]{id,orgId}, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						List<SearchItemEntity> entityList = new ArrayList<SearchItemEntity>();
						do {
							SearchItemEntity entity = new SearchItemEntity();
							entity.setCatalogCode(cursor.getString(cursor.getColumnIndex("catalog_code")));
							entity.setOrgId(cursor.getString(cursor.getColumnIndex("org_id")));
							entity.setItemName(cursor.getString(cursor.getColumnIndex("item_name")));
							entity.setItemLength(cursor.getString(cursor.getColumnIndex("item_length")));
							entity.setItemPattern(cursor.getString(cursor.getColumnIndex("item_pattern")));
							entity.setSearchType(cursor.getString(cursor.getColumnIndex("search_type")));
							entity.setNeedPwd(cursor.getString(cursor.getColumnIndex("need_pwd")));
							entity.setPwdTip(cursor.getString(cursor.getColumnIndex("pwd_tip")));
							entity.setStatus(cursor.getString(cursor.getColumnIndex("status")));
							entity.setAddTime(cursor.getString(cursor.getColumnIndex("add_time")));
							entity.setUpdTime(cursor.getString(cursor.getColumnIndex("upd_time")));
							entity.setProductId(cursor.getString(cursor.getColumnIndex("product_id")));
							entityList.add(entity);
						} while (cursor.moveToNext());
						cursor.close();
						return entityList;
					} else {
						// No matching row gives null, not an empty list.
						return null;
					}
				} else {
					return null;
				}
			}finally {
				database.close();
				dbHelper.close();
			}

		}else {
			return null;
		}

	}
}
