/*
 * Stores and reads notification records in the local SQLite table defined by MySQLiteHelper. A
 * caller creates the source, calls open to obtain a writable database, then saves, lists or clears
 * rows, and finally calls close. Every data method uses the database field, which stays null until
 * open has run.
 */
package com.mobile.fosaccountingsolution.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mobile.fosaccountingsolution.response.NotificationResponse;

import java.util.ArrayList;

public class DBDataSource {
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	private static final String tag = "DBDataSource";
	/**
	 * Column order here fixes the cursor indexes read in cursorToInstrucation, from 0 for autoid
	 * through 6 for img.
	 */
	private String[] allColumnsNotification = { MySQLiteHelper.COLUMN_autoid,
			MySQLiteHelper.COLUMN_TITLE, MySQLiteHelper.COLUMN_MESSAGE,
			MySQLiteHelper.COLUMN_TAG, MySQLiteHelper.COLUMN_TIMESTAMP,
			MySQLiteHelper.COLUMN_POPUP, MySQLiteHelper.COLUMN_IMAGE};

	public DBDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		dbHelper.onOpen(database);
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public void saveNotification(String title,String message,String tag, String timestamp, String popup,String image){
		ContentValues values = new ContentValues();
		values.put(MySQLiteHelper.COLUMN_TITLE, title);
		values.put(MySQLiteHelper.COLUMN_MESSAGE, message);
		values.put(MySQLiteHelper.COLUMN_TAG, tag);
		values.put(MySQLiteHelper.COLUMN_TIMESTAMP, timestamp);
		values.put(MySQLiteHelper.COLUMN_POPUP, popup);
		values.put(MySQLiteHelper.COLUMN_IMAGE, image);
		// autoid is left out, so SQLite assigns the next key. Any null argument is stored as SQL
		// NULL.
		database.insert(MySQLiteHelper.TABLE_NOTIFICATION, null, values);
	}

	public void deleteNotificationTable() {
		// A null where clause deletes every row. The autoincrement counter is not reset, so later
		// rows keep receiving higher ids.
		database.delete(MySQLiteHelper.TABLE_NOTIFICATION, null, null);
	}

	public ArrayList<NotificationResponse> getInstrucation() {
		ArrayList<NotificationResponse> gcmMessages = new ArrayList<NotificationResponse>();
		// Ordering by autoid descending returns the newest insert first. On an empty table,
		// moveToFirst finds no row, isAfterLast is already true and an empty list comes back.
		Cursor cursor = database.query(MySQLiteHelper.TABLE_NOTIFICATION,allColumnsNotification, null , null, null, null, MySQLiteHelper.COLUMN_autoid + " DESC", null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			NotificationResponse gcmMessage = cursorToInstrucation(cursor);
			gcmMessages.add(gcmMessage);
			cursor.moveToNext();
		}
		cursor.close();
		return gcmMessages;
	}
	private NotificationResponse cursorToInstrucation(Cursor cursor) {
		NotificationResponse gcmMessage = new NotificationResponse();
		gcmMessage.setAutoid(cursor.getInt(0));
		gcmMessage.setTitle(cursor.getString(1));
		gcmMessage.setMessage(cursor.getString(2));
		gcmMessage.setTag(cursor.getString(3));
		gcmMessage.setTimestamp(cursor.getString(4));
		gcmMessage.setPopup(cursor.getString(5));
		gcmMessage.setImg(cursor.getString(6));
		return gcmMessage;
	}
}
