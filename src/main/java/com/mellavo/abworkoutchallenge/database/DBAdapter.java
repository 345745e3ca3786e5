package com.mellavo.abworkoutchallenge.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the date of each finished workout in the table "dates". Open it before insertDate and
 * close it afterwards.
 */
public class DBAdapter {
	static final String KEY_ROWID = "_id";
	static final String KEY_DATE = "date";
	static final String DATABASE_NAME = "WorkoutDB";
	static final String DATABASE_TABLE = "dates";
	static final int DATABASE_VERSION = 1;
	static final String DATABASE_CREATE = "create table " + DATABASE_TABLE + " (" + KEY_ROWID
			+ " integer primary key autoincrement, " + KEY_DATE + " text not null);";

	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		DBHelper = new DatabaseHelper(ctx);
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Version 1 is the only one so far.
		}
	}

	public DBAdapter open() {
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}

	/**
	 * Returns the new row id, or -1 on an error.
	 */
	public long insertDate(String date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_DATE, date);
		return db.insert(DATABASE_TABLE, null, initialValues);
	}
}
