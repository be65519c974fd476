/*
 * Reads and writes rows of the t_org table and builds query results row by row into OrgEntity
 * objects. An empty result comes back as null instead of an empty list. Each public method closes
 * the database and the helper in its finally block. replaceAll takes a fresh writable handle
 * before its transaction, while the other methods use the one opened in the constructor. Writes
 * that touch several rows run in one transaction, so they take effect together or not at all.
 */
package com.neusoft.ebpp.model.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.neusoft.ebpp.model.data.DatabaseHelper;
import com.neusoft.ebpp.model.entity.OrgEntity;

import java.util.ArrayList;
import java.util.List;

public class OrgDao {

	DatabaseHelper dbHelper;

	SQLiteDatabase database;

	public OrgDao(Context context) {
		dbHelper = new DatabaseHelper(context);
		database = dbHelper.getWritableDatabase();
	}

    /**
     * 查询所有缴费增值
     */
    public List<OrgEntity> queryAll(){
        // Three fixed product ids are matched through or'ed placeholders, with one bound value per
        // placeholder.
        String [] selectedArgs=new String[]{"1000000209","1000000210","1000000211"};
        try {
            String selection="product_id= ? or product_id= ? or product_id= ? ";
            // Rows come back sorted by product_id.
            Cursor cursor=database.query("t_org",null,selection,selectedArgs,null,null,"product_id");
            if (cursor!=null){
                if(cursor.moveToFirst()){
                    List<OrgEntity> entityList=new ArrayList<OrgEntity>();
                    do {
                        OrgEntity entity=new OrgEntity(cursor);
                        entityList.add(entity);
                    }while (cursor.moveToNext());
                    cursor.close();
                    return entityList;
                }else{
                    // No matching rows yields null rather than an empty list.
                    return null;
                }
            }else{
                return null;
            }
        }finally {
            database.close();
            dbHelper.close();
        }
    }
	/**
	 * 查询业务大类（按热度升序）-按产品ID查询，产品ID为空时查询所有
	 */
	public List<OrgEntity> queryByProductId(String id) {

		// 根据产品ID查询
		try{
			Cursor cursor = null;
			// A null or empty id drops the filter and returns every row, sorted by the hot column
			// in ascending order.
			if (id==null||id.equals("")){
				cursor = database.query("t_org", null, null, null, null, null, "hot asc");
			}else {
				cursor = database.query("t_org", null, "product_id = ?", new String[]{id}, null, null, "hot asc");
			}
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					List<OrgEntity> entityList = new ArrayList<OrgEntity>();
					do {
						OrgEntity entity = new OrgEntity(cursor);
						entityList.add(entity);
					} while (cursor.moveToNext());
					cursor.close();
					return entityList;
				} else {
					return null;
				}
			} else {
				return null;
			}
		}finally {
			database.close();
			dbHelper.close();
		}

	}
    /**
     * 插入所有
     */
    public void insertAll(List<OrgEntity> list){
        if(list !=null){
            try {
                database.beginTransaction();
                // If toContentValues throws, setTransactionSuccessful is skipped and
                // endTransaction rolls back every insert, and the exception reaches the caller.
                // insert reports a constraint failure by returning -1 instead of throwing, and
                // that return value is not checked.
                for(int i=0; i<list.size(); i++){
                    ContentValues cv = list.get(i).toContentValues();
                    database.insert("t_org", null, cv);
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
	 * 根据产品ID删除
	 */
	public void deleteByProductId(String id){
		try {
			// Removes every row with this product id; the count of removed rows is not returned.
			database.delete("t_org", "product_id=? ",new String[] { id });
		}finally {
			database.close();
			dbHelper.close();
		}

	}

    /**
     * 先删除所有的，然后重新插入新的所有记录
     */
    public boolean replaceAll(List<OrgEntity> list) {
        if(list !=null){
            // 先删除，根据产品ID
            String [] selectedArgs=new String[]{"1000000209","1000000210","1000000211"};
            // The field is reassigned because an earlier call on this instance closes the database
            // it held.
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            try {
                // The delete and the inserts share one transaction, so rows for the three product
                // ids are replaced as a unit; an exception rolls both back.
                database.delete("t_org", "product_id= ? or product_id= ? or product_id= ? ", selectedArgs);
                if (list != null) {// 再插入所有
                    for (int i = 0; i < list.size(); i++) {
                        ContentValues cv = list.get(i).toContentValues();
                        database.insert("t_org", null, cv);
                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                database.endTransaction();
                database.close();
                dbHelper.close();
            }
            // true only means the list was non-null; an exception inside the transaction is
            // printed and true is still returned.
            return true;
        }
        return false;
    }

}
