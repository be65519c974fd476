/*
 * Defines the schema of the local SQLite file ebpp.db, version 10, which has five tables whose
 * columns are all TEXT except t_org.hot, which is integer. The constructor assembles each CREATE
 * TABLE and DROP TABLE statement from the shared string pieces. SQLiteOpenHelper then calls
 * onCreate when the file is first opened, and onUpgrade when the stored version is lower. An
 * upgrade drops all five tables and recreates them empty, so no row survives a version change.
 */
package com.neusoft.ebpp.model.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The DAOs shown each build their own instance with a Context and open it through
 * getWritableDatabase. That open call is what triggers onCreate or onUpgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	// 数据库
	public  final String createOrgTableSql;
	/**
	 * Each statement is built once per instance in the constructor. The create statements are
	 * public; the drop statements are private and used only by onUpgrade.
	 */
	public  final String createSearchItemTableSql;
	public  final String createOrderTableSql;
	public  final String createBillClassTableSql;
	public  final String createBillTableSql;
	private final String dropOrgTableSql;
	private final String dropSearchItemTableSql;
	private final String dropOrderTableSql;
	private final String dropBillClassTableSql;
	private final String dropBillTableSql;
	
	// sql拼装
	private final String createTablePrefix = "CREATE TABLE ";
	/**
	 * Each type and parenthesis piece carries its own leading space, so plain concatenation
	 * produces valid SQL. None of the assembled tables declares a primary key.
	 */
	private final String textType = " TEXT";
	private final String integerType = " integer";
	private final String primaryKeyClause = " PRIMARY KEY";
	private final String comma = ",";
	private final String openParen = " (";
	private final String closeParen = " )";
	private final String dropTablePrefix = "DROP TABLE IF EXISTS ";
	private final String deleteFromPrefix = "DELETE FROM ";

	/**
	 * Concatenation yields, for example, CREATE TABLE t_org (org_id TEXT,org_name TEXT,...,autopay
	 * TEXT,hot integer ) and DROP TABLE IF EXISTS t_org. IF EXISTS lets a drop run even when its
	 * table was never created.
	 */
	public DatabaseHelper(Context context) {
		// Instance field initializers such as createTablePrefix run right after this super call,
		// before the statements below are assembled, so no piece is null here. The
		// SQLiteOpenHelper constructor does not open the file, so onCreate cannot run before the
		// statements exist.
		super(context, "ebpp.db", null, 10);

		// O_机构表
		createOrgTableSql = createTablePrefix + "t_org" + openParen
				+ "org_id" + textType + comma
				+ "org_name" + textType + comma
				+ "catalog_code" + textType + comma
				+ "area_code" + textType + comma
				+ "is_pay" + textType + comma
				+ "is_deduct" + textType + comma
				+ "bill_no_type" + textType + comma
				+ "product_id" + textType + comma
				+ "autopay" + textType + comma
				+ "hot" + integerType + closeParen;
		// O_查询项表
		createSearchItemTableSql = createTablePrefix + "t_search_item" + openParen
				+ "catalog_code" + textType + comma
				+ "org_id" + textType + comma
				+ "item_name" + textType + comma
				+ "item_length" + textType + comma
				+ "item_pattern" + textType + comma
				+ "search_type" + textType + comma
				+ "status" + textType + comma
				+ "pwd_tip" + textType + comma
				+ "add_time" + textType + comma
				+ "upd_time" + textType + comma
				+ "product_id" + textType + comma
				+ "need_pwd" + textType + closeParen;
		// O_订单表
		createOrderTableSql = createTablePrefix + "t_order" + openParen
				+ "order_id" + textType + comma
				+ "product_id" + textType + comma
				+ "user_id" + textType + comma
				+ "user_ip" + textType + comma
				+ "order_type" + textType + comma
				+ "order_name" + textType + comma
				+ "order_total_fee" + textType + comma
				+ "order_pay_fee" + textType + comma
				+ "order_charge" + textType + comma
				+ "order_pay_status" + textType + comma
				+ "order_desc" + textType + comma
				+ "order_date" + textType + comma
				+ "fiscal_date" + textType + comma
				+ "order_create_time" + textType + comma
				+ "order_pay_time" + textType + comma
				+ "order_finish_time" + textType + comma
				+ "update_time" + textType + comma
				+ "dister_id" + textType + comma
				+ "out_order_no" + textType + comma
				+ "out_txn_time" + textType + comma
				+ "login_name" + textType + comma
				+ "dister_name" + textType + comma
				+ "buyer_id" + textType + comma
				+ "buyer_name" + textType + comma
				+ "return_url" + textType + comma
				+ "notify_url" + textType + comma
				+ "order_deliver_status" + textType + comma
				+ "order_deliver_date" + textType + comma
				+ "order_deliver_time" + textType + comma
				+ "expires_mins" + textType + comma
				+ "reserver1" + textType + comma
				+ "reserver2" + textType + closeParen;
		// O_缴费Class表
		createBillClassTableSql = createTablePrefix + "t_bill_class" + openParen
				+ "class_id" + textType + comma
				+ "product_id" + textType + comma
				+ "org_id" + textType + comma
				+ "org_name" + textType + comma
				+ "bill_no_type" + textType + comma
				+ "bill_no" + textType + comma
				+ "bill_pwd" + textType + comma
				+ "user_id" + textType + comma
				+ "add_time" + textType + comma
				+ "bill_no_title" + textType + comma
				+ "upd_time" + textType + closeParen;
		// O_缴费表
		createBillTableSql = createTablePrefix + "t_bill" + openParen
				+ "bill_id" + textType + comma
				+ "bill_org" + textType + comma
				+ "bill_org_name" + textType + comma
				+ "bill_barcode" + textType + comma
				+ "bill_no" + textType + comma
				+ "bill_no_type" + textType + comma
				+ "bill_month" + textType + comma
				+ "bill_record_times" + textType + comma
				+ "bill_amt" + textType + comma
				+ "bill_create_date" + textType + comma
				+ "bill_dead_date" + textType + comma
				+ "contract_no" + textType + comma
				+ "pay_amt" + textType + comma
				+ "surcharge_amt" + textType + comma
				+ "forfeit_amt" + textType + comma
				+ "bill_detail" + textType + comma
				+ "product_id" + textType + comma
				+ "bill_no_title" + textType + comma
				+ "insurance_flag" + textType + comma
				+ "status" + textType + closeParen;
		// O_机构表
		dropOrgTableSql = dropTablePrefix + "t_org";
		// O_查询项表
		dropSearchItemTableSql = dropTablePrefix + "t_search_item";
		// O_订单表
		dropOrderTableSql = dropTablePrefix + "t_order";
		// O_缴费Class表
		dropBillClassTableSql = dropTablePrefix + "t_bill_class";
		// O_缴费表
		dropBillTableSql = dropTablePrefix + "t_bill";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("注意啦！------+++++++++++++++++++---------- 开始创建表 -------+++++++++++++++----------");
		// The five statements run in order on the one connection passed in. This happens on first
		// open, and again from onUpgrade after the drops.
		db.execSQL(createOrgTableSql);
		db.execSQL(createSearchItemTableSql);
		db.execSQL(createOrderTableSql);
		db.execSQL(createBillClassTableSql);
		db.execSQL(createBillTableSql);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On a real downgrade newVersion is below oldVersion, so the check in onUpgrade is false
		// and no table is touched. Overriding still replaces the base class default, which throws
		// on a downgrade.
		onUpgrade(db, oldVersion, newVersion);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Opening a version 9 file with this version 10 helper passes this check and wipes every
		// table, including stored orders and bills.
		if (newVersion > oldVersion) {
			System.out.println("注意啦！------+++++++++++++++++++---------- 开始删除数据库表 -------+++++++++++++++----------");
			db.execSQL(dropOrgTableSql);
			db.execSQL(dropSearchItemTableSql);
			db.execSQL(dropOrderTableSql);
			db.execSQL(dropBillClassTableSql);
			db.execSQL(dropBillTableSql);
			// The drops must come first because the create statements have no IF NOT EXISTS and
			// would fail on a table that still exists.
			onCreate(db);
		}
	}
}
