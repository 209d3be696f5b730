package com.zenlevio.storenew.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.entities.Recent;

import java.util.ArrayList;

/**
 * Keeps viewed book ids in the "mybook_db" file shared with Downloads. The constructor calls
 * onCreate for the same reason: the framework creates tables only for the helper that opens the
 * file first.
 */
public class Recentview extends SQLiteOpenHelper {
	private SQLiteDatabase db;
	private static final String PACKAGE_NAME = "com.readers.school";
	private static final String DATABASE_NAME = "mybook_db";

	public Recentview(Context context) {
		super(context, DATABASE_NAME, null, AppConstants.DATABASE_VERSION);
		db = this.getWritableDatabase();
		onCreate(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Id grows with each insert, so ordering by Id gives view order. BookId is not unique, so
		// calling Insert twice for a book stores two rows.
		String query = "CREATE TABLE IF NOT EXISTS recentview (Id INTEGER PRIMARY KEY AUTOINCREMENT,BookId INTEGER)";
		db.execSQL(query);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A version change discards the whole view history.
		String query = "DROP TABLE IF EXISTS recentview";
		db.execSQL(query);
		onCreate(db);
	}

	/**
	 * Query to insert recent view
	 *
	 * @param meta
	 */
	public void Insert(Recent meta) {
		ContentValues cv = new ContentValues();
		cv.put("BookId", meta.getBookId());
		db.insert("recentview", null, cv);
	}

	/**
	 * Query to select recent view
	 *
	 * @return recent view data
	 */
	public ArrayList<Recent> GetRecentView() {
		ArrayList<Recent> recentbooks = new ArrayList<Recent>();
		String selectQuery = "SELECT * FROM recentview order by Id desc";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				// Columns are read by position: 0 is Id and 1 is BookId, following the CREATE
				// order.
				Recent r = new Recent(Integer.parseInt(cursor.getString(0)),
						Integer.parseInt(cursor.getString(1)));
				recentbooks.add(r);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return recentbooks;
	}

	/**
	 * Query to check whether a book is already in recent view
	 *
	 * @param bookid
	 * @return true if the book was viewed before
	 */
	public Boolean Exitbook(String bookid) {
		Boolean bookidexit = false;
		String selectQuery = "SELECT * FROM recentview where BookId=?";
		Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(bookid)});
		if (cursor.getCount() > 0) {
			bookidexit = true;
		}
		cursor.close();
		return bookidexit;
	}

	/**
	 * Query to delete book record from recent view
	 *
	 * @param bookid
	 */
	public void DeleteRecord(String bookid) {
		// Removes every row for the book, including duplicates.
		String selectQuery = "DELETE FROM recentview where BookId=?";
		db.execSQL(selectQuery, new Object[]{String.valueOf(bookid)});
	}

}
