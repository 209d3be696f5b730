/*
 * Keeps bookmark rows in a bookmarks table inside the same mybook_db file that Book uses, through
 * a writable handle opened in the constructor. The constructor calls onCreate itself because
 * SQLiteOpenHelper runs onCreate only when the file is first created, which may already have
 * happened through Book.
 */
package com.zenlevio.storenew.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.entities.Recent;

public class BookMark extends SQLiteOpenHelper {

	private static final String PACKAGE_NAME = "com.readers.school";
	private static final String DATABASE_NAME = "mybook_db";
	private SQLiteDatabase db;

	public BookMark(Context context) {

		super(context, DATABASE_NAME, null, AppConstants.DATABASE_VERSION
				.intValue());
		db = this.getWritableDatabase();
		onCreate(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_BOOK_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ "bookmarks" + " ("
				+ "Id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "BookId" + " INTEGER,"
				+ "Secid" +" INTEGER)";
		db.execSQL(CREATE_BOOK_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String query;

		// A version change discards all bookmarks before the table is recreated.
		query = "DROP TABLE IF EXISTS " + "bookmarks";
		db.execSQL(query);
		onCreate(db);
	}

	public void Insert(Recent recent) {

		ContentValues values = new ContentValues();

		values.put("BookId", recent.getBookId());
		values.put("Secid", recent.getBookId());

		db.insert("bookmarks", null, values);
	}

	// Delete Single Record
		public void DeleteRecord(String bookid) {

			// Rows are matched on BookId, not on Id, so every bookmark of that book is deleted at
			// once.
			String selectQuery = "DELETE FROM bookmarks where "
					+ "BookId" + "=?";
			db.execSQL(selectQuery, new Object[] { String.valueOf(bookid) });

		}
}
