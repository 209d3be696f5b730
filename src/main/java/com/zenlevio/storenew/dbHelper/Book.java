/*
 * Stores the current user's book records in a local SQLite table named books and reads them back
 * as BookMeta lists or id strings. The constructor opens the writable database once and keeps it
 * in db, which every method uses. It then runs onCreate itself, because Book and BookMark share
 * the file name mybook_db and SQLiteOpenHelper calls onCreate only when that file is first made,
 * possibly by the other helper. Insert adds rows with IsDwnld 0, and UpdateStatus later sets it to
 * 1, the flag GetAllBook filters on. Four of the six reads filter on AppConstants.USER_ID, so it
 * must be set before they are called.
 */
package com.zenlevio.storenew.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.entities.BookMeta;

import java.util.ArrayList;

public class Book extends SQLiteOpenHelper {

	private static final String PACKAGE_NAME = "com.readers.school";
	private static final String DATABASE_NAME = "mybook_db";
	/**
	 * Writable handle opened in the constructor and shared by every method; no method here closes
	 * it.
	 */
	private SQLiteDatabase db;

	public Book(Context context) {

		// When AppConstants.DATABASE_VERSION exceeds the version stored in the file,
		// SQLiteOpenHelper runs onUpgrade while getWritableDatabase opens it.
		super(context, DATABASE_NAME, null, AppConstants.DATABASE_VERSION
				.intValue());
		db = this.getWritableDatabase();
		onCreate(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// The readers take LiveId, Metadata and IsDwnld by position 0, 1 and 2 from SELECT *, so
		// this column order must be kept. Id is the rowid alias and grows with each insert.
		String CREATE_BOOK_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ "books" + " ("
				+ "LiveId" + " INTEGER,"
				+ "Metadata" + " TEXT,"
				+ "IsDwnld" + " INTEGER,"
				+ "Userid" + " TEXT,"
				+ "Id" + " integer primary key)";
		db.execSQL(CREATE_BOOK_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String query;
		// A version change discards every book row of every user before the empty table is
		// recreated.
		query = "DROP TABLE IF EXISTS " + "books";
		db.execSQL(query);
		onCreate(db);
	}

	public void Insert(BookMeta bookmeta) {

		ContentValues values = new ContentValues();

		// The Userid stored is whatever AppConstants.USER_ID holds at insert time, and every new
		// row starts as not downloaded.
		values.put("LiveId", bookmeta.getLiveid());
		values.put("Metadata", bookmeta.getMetaData());
		values.put("IsDwnld", 0);
		values.put("Userid", AppConstants.USER_ID);

		db.insert("books", null, values);
	}

	// Getting all downloaded books of the current user
	public ArrayList<BookMeta> GetAllBook() {
		ArrayList<BookMeta> bookmetaList = new ArrayList<BookMeta>();
		// Id desc puts the most recently inserted downloaded books first.
		String selectQuery = "SELECT * FROM books where IsDwnld=1 and Userid='"
				+ AppConstants.USER_ID + "' order by Id desc";

		Cursor cursor = db.rawQuery(selectQuery, null);

		BookMeta bookmeta;

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// IsDwnld comes back as text, so the value 1 is matched as the string "1" to set
				// the downloaded flag.
				if (cursor.getString(2).equals("1")) {
					bookmeta = new BookMeta(
							Integer.parseInt(cursor.getString(0)),
							cursor.getString(1), true);
				} else {
					bookmeta = new BookMeta(
							Integer.parseInt(cursor.getString(0)),
							cursor.getString(1), false);
				}
				bookmetaList.add(bookmeta);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return bookmetaList;
	}

	public String GetDownloadedbook(String bookid) {
		String getbookid = "";
		String selectquery = "Select * from books where " + "LiveId"
				+ "=? and " + "Userid" + "='"
				+ AppConstants.USER_ID + "'";
		// Only the book id is bound as a parameter; the user id is written into the SQL text.
		Cursor cursor = db.rawQuery(selectquery,
				new String[] { String.valueOf(bookid) });
		cursor.moveToFirst();
		// An empty string means the user has no row for that LiveId; otherwise the stored LiveId
		// is returned.
		if (cursor.getCount() > 0) {
			getbookid = cursor.getString(cursor
					.getColumnIndex("LiveId"));
		}
		cursor.close();
		return getbookid;
	}
	
	// Comma separated ids of all books of the current user
	public String allbookid() {
		String getbookid = "";
		String selectquery = "Select * from books where " +
				"Userid" + "='"
				+ AppConstants.USER_ID + "'";
		Cursor cursor = db.rawQuery(selectquery, null);
		cursor.moveToFirst();
		// Builds the list row by row, for example rows with LiveId 5 and then 9 give "5,9". No
		// rows gives an empty string.
		for (int i = 0; i < cursor.getCount(); i++) {
			if(getbookid.length()==0){
				getbookid = cursor.getString(cursor
						.getColumnIndex("LiveId"));
			}else{
				getbookid = getbookid+","+cursor.getString(cursor
						.getColumnIndex("LiveId"));
			}
			
			cursor.moveToNext();
		}
		cursor.close();
		return getbookid;
	}

	public ArrayList<BookMeta> GetUncompleteBook() {
		ArrayList<BookMeta> bookmetaList = new ArrayList<BookMeta>();
		// Unlike the other list queries, this one is not limited to the current user.
		String selectQuery = "SELECT * FROM books where IsDwnld=0";

		Cursor cursor = db.rawQuery(selectQuery, null);

		BookMeta bookmeta;

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				// Boolean.parseBoolean yields true only for the text "true", so the rows with
				// IsDwnld 0 selected here give false.
				bookmeta = new BookMeta(Integer.parseInt(cursor.getString(0)),
						cursor.getString(1),
						Boolean.parseBoolean(cursor.getString(2)));

				bookmetaList.add(bookmeta);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return bookmetaList;
	}

	// Last five distinct viewed books of the current user
	public ArrayList<BookMeta> GetRecentviewed() {
		
		// recentview is created here rather than in onCreate, so the join below finds the table
		// even if nothing has been recorded yet.
		String CREATE_RECENTVIEW_TABLE = "CREATE TABLE IF NOT EXISTS "
				+ "recentview" + " ("
				+ "Id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "BookId" + " INTEGER)";
		db.execSQL(CREATE_RECENTVIEW_TABLE);
		ArrayList<BookMeta> bookmetaList = new ArrayList<BookMeta>();
		// recentview's Id is AUTOINCREMENT, so ordering by b.id desc puts the latest views first.
		// DISTINCT removes repeated views of the same book, and LIMIT keeps five.
		String selectQuery = "select distinct a.Liveid,a.metadata,a.isDwnld,a.Userid "
				+ " from books as a inner join recentview as b on a.liveid=b.bookid where a.Userid='"
				+ AppConstants.USER_ID + "' order by b.id desc limit 5";

		Cursor cursor = db.rawQuery(selectQuery, null);
		BookMeta bookmeta;
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(2).equals("1")) {
					bookmeta = new BookMeta(
							Integer.parseInt(cursor.getString(0)),
							cursor.getString(1), true);
				} else {
					bookmeta = new BookMeta(
							Integer.parseInt(cursor.getString(0)),
							cursor.getString(1), false);
				}
				bookmetaList.add(bookmeta);
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		return bookmetaList;
	}

	// Getting single book
	public BookMeta GetBook(Integer id) {
		BookMeta bookmeta = new BookMeta();
		// The id is written straight into the SQL and the rows are not limited to a user.
		String selectQuery = "SELECT  * FROM books where " + "LiveId" + "=" + id;

		Cursor cursor = db.rawQuery(selectQuery, null);

		// the last matching row wins
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(2).equals("1")) {
					bookmeta = new BookMeta(
							Integer.parseInt(cursor.getString(0)),
							cursor.getString(1), true);
				} else {
					bookmeta = new BookMeta(
							Integer.parseInt(cursor.getString(0)),
							cursor.getString(1), false);
				}
			} while (cursor.moveToNext());
		}

		cursor.close();
		// When no row matches, the empty BookMeta built by the no-argument constructor is
		// returned.
		return bookmeta;
	}

	// Marking a book as downloaded
	public void UpdateStatus(Integer id) {

		ContentValues values = new ContentValues();

		values.put("IsDwnld", 1);
		// Every row with this LiveId is marked downloaded, whichever user it belongs to.
		db.update("books", values, "LiveId"+" = ?",
				new String[] { String.valueOf(id) });
	}

	// Delete All Record
	public void TruncateTable() {

		// Removes the rows of all users, not only the current one.
		db.execSQL("DELETE FROM books");
	}

	// Delete Single Record
	public void DeleteRecord(String id) {

		String selectQuery = "DELETE FROM books where "+"LiveId"+"=?";
		// The id is bound as a parameter, and every row with that LiveId is removed.
		db.execSQL(selectQuery, new Object[] { String.valueOf(id) });
		
	}
}
