/*
 * Defines the notification table schema and the database file, and lets SQLiteOpenHelper create
 * the table on first use or rebuild it when the version rises.
 */
package com.mobile.fosaccountingsolution.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {
	public static final String TABLE_NOTIFICATION = "tbl_notification";
	public static final String COLUMN_autoid = "autoid";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_MESSAGE = "message";
	public static final String COLUMN_TAG = "tag";
	public static final String COLUMN_TIMESTAMP = "timestamp";
	public static final String COLUMN_POPUP = "popup";
	public static final String COLUMN_IMAGE = "img";

	/**
	 * autoid is an autoincrement primary key, so ids are not reused even after rows are deleted.
	 * The six other columns are TEXT and accept NULL.
	 */
	private static final String DATABASE_CREATE_PROCESSED = "create table "
			+ TABLE_NOTIFICATION + "(" + COLUMN_autoid + " INTEGER primary key autoincrement, " + COLUMN_TITLE + " TEXT ,"+ COLUMN_MESSAGE + " TEXT ,"+ COLUMN_TAG + " TEXT ,"
			+ COLUMN_TIMESTAMP + " TEXT ,"+ COLUMN_POPUP + " TEXT ,"+ COLUMN_IMAGE + " TEXT"+");";

	private static final String DATABASE_NAME = "fosaccountingsolution.db";
	private static final int DATABASE_VERSION = 1;

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE_PROCESSED);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MySQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Raising DATABASE_VERSION, say from 1 to 2, brings any existing install here. The table
		// is dropped along with every stored notification, and onCreate rebuilds it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
		onCreate(db);
	}
}
