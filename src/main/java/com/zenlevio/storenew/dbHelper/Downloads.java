/*
 * Keeps a local record of a user's downloaded books in the SQLite database "mybook_db", in three
 * tables: book details, per-book comment totals and per-section concept totals. The constructor
 * opens one writable connection, kept in db and used by every insert, query and delete. Rows are
 * added field by field through the Insert methods, and each Get method runs its own query to
 * return one column or one value. Book rows are stamped with AppConstants.USER_ID when inserted,
 * and the list getters return only rows carrying the current value of that constant.
 */
package com.zenlevio.storenew.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlevio.storenew.Helpers.AppConstants;

import java.util.ArrayList;

public class Downloads extends SQLiteOpenHelper {
	/**
	 * Writable connection opened once in the constructor and shared by every method below; it is
	 * never closed here.
	 */
	private SQLiteDatabase db;
	private static final String PACKAGE_NAME = "com.readers.school";
	private static final String DATABASE_NAME = "mybook_db";

	public Downloads(Context context) {
		super(context, DATABASE_NAME, null, AppConstants.DATABASE_VERSION);
		// Opening the database here means a missing or outdated file is created or upgraded as
		// soon as the helper is built, before any insert or query runs.
		db = this.getWritableDatabase();
		// Recentview opens the same database file with the same version, so SQLiteOpenHelper runs
		// onCreate only for whichever helper creates the file first. Calling it again here makes
		// sure these three tables exist as well; the IF NOT EXISTS clauses make the repeat call
		// harmless.
		onCreate(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is TEXT, including ids and counts, so lookups must pass values in the exact
		// string form they were stored in.
		String query = "CREATE TABLE IF NOT EXISTS downloads (Bookid TEXT,Bookname TEXT,Authorname TEXT,Price TEXT,Pricedollor TEXT,CoverImage TEXT,PublishDate TEXT,ImageExe TEXT,Categoryid TEXT,CatagoryName TEXT,Subject TEXT,Userid TEXT)";
		db.execSQL(query);

		String libtotalquery = "CREATE TABLE IF NOT EXISTS LibTotalComment (Bookid TEXT,TotalDoneByMe TEXT,TotalDoneInFiveDays TEXT,TotalTillDate TEXT)";
		db.execSQL(libtotalquery);

		String conceptdetailsquery = "CREATE TABLE IF NOT EXISTS ConceptDetails (Bookid TEXT,ConceptId TEXT,ConceptName TEXT,SectionIndex TEXT,TotalDoneByMe TEXT,TotalCommentFiveDays TEXT,TotalTillDate TEXT)";
		db.execSQL(conceptdetailsquery);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only downloads is dropped and rebuilt; LibTotalComment and ConceptDetails keep their
		// rows and are created only if they are missing.
		String query = "DROP TABLE IF EXISTS downloads";
		db.execSQL(query);
		onCreate(db);
	}

	/**
	 * Query to insert value to table downloads
	 *
	 * @param bookid
	 * @param bookname
	 * @param authorname
	 * @param price
	 * @param pricedollor
	 * @param coverimage
	 * @param publishdate
	 * @param imageexe
	 * @param Categoryid
	 */
	public void Insert(String bookid, String bookname, String authorname,
					   String price, String pricedollor, String coverimage,
					   String publishdate, String imageexe, String Categoryid, String CategoryName, String subject) {
		ContentValues cv = new ContentValues();
		cv.put("Bookid", bookid);
		cv.put("Bookname", bookname);
		cv.put("Authorname", authorname);
		cv.put("Price", price);
		cv.put("Pricedollor", pricedollor);
		cv.put("CoverImage", coverimage);
		cv.put("PublishDate", publishdate);
		cv.put("ImageExe", imageexe);
		cv.put("Categoryid", Categoryid);
		cv.put("CatagoryName", CategoryName);
		cv.put("Subject", subject);
		// The owner comes from the current AppConstants.USER_ID, not from a parameter, so the row
		// belongs to whoever is logged in at insert time.
		cv.put("Userid", AppConstants.USER_ID);
		// Nothing here replaces an earlier row, so inserting the same bookid twice leaves two
		// rows, and the list getters will return both.
		db.insert("downloads", null, cv);
	}

	/**
	 * Query to insert total comment to table LibTotalComment
	 *
	 * @param bookid
	 * @param TotalDoneByMe
	 * @param TotalDoneInFiveDays
	 * @param TotalTillDate
	 */
	public void Insert_LibTotalcoment(String bookid, String TotalDoneByMe,
									  String TotalDoneInFiveDays, String TotalTillDate) {
		ContentValues cv = new ContentValues();
		cv.put("Bookid", bookid);
		cv.put("TotalDoneByMe", TotalDoneByMe);
		cv.put("TotalDoneInFiveDays", TotalDoneInFiveDays);
		cv.put("TotalTillDate", TotalTillDate);
		// Repeated inserts for one bookid add more rows; Get_libtotalcoment reads only the first
		// of them.
		db.insert("LibTotalComment", null, cv);
	}

	/**
	 * Query to insert concept details into table conceptdetails for downloaded book
	 *
	 * @param bookid
	 * @param ConceptId
	 * @param ConceptName
	 * @param SectionIndex
	 * @param TotalDoneByMe
	 * @param TotalCommentFiveDays
	 * @param TotalTillDate
	 */
	public void Insert_Conceptdetails(String bookid, String ConceptId,
									  String ConceptName, String SectionIndex, String TotalDoneByMe, String TotalCommentFiveDays, String TotalTillDate) {
		ContentValues cv = new ContentValues();
		cv.put("Bookid", bookid);
		cv.put("ConceptId", ConceptId);
		cv.put("ConceptName", ConceptName);
		cv.put("SectionIndex", SectionIndex);
		cv.put("TotalDoneByMe", TotalDoneByMe);
		cv.put("TotalCommentFiveDays", TotalCommentFiveDays);
		cv.put("TotalTillDate", TotalTillDate);
		// SectionIndex is stored as text; select_conceptdetails looks it up with String.valueOf of
		// an Integer, so it should be stored in that same decimal form, such as "3".
		db.insert("ConceptDetails", null, cv);
	}

	/**
	 * Query to retrive downloaded book total comments done in five days
	 *
	 * @param bookid
	 * @return total comment count, "0" if none stored
	 */
	public String Get_libtotalcoment(String bookid) {
		String TotalDoneInFiveDays;
		String selectquery = "Select * from LibTotalComment where Bookid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(bookid)});
		// When several rows share the bookid, the first row returned supplies the value.
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			TotalDoneInFiveDays = cursor.getString(cursor.getColumnIndex("TotalDoneInFiveDays"));
		} else {
			// With no stored row the count falls back to the string "0", so callers never receive
			// null for an unknown book.
			TotalDoneInFiveDays = "0";
		}
		cursor.close();
		return TotalDoneInFiveDays;
	}

	/**
	 * Query to select all downloaded book id from table downloads
	 */
	public ArrayList<String> Getbookid() {
		ArrayList<String> bookid = new ArrayList<String>();
		// This getter and every per-column list getter below run their own query with no ORDER BY,
		// so their lists match up by index only as long as SQLite returns the rows in the same
		// order each time.
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		// Looping over getCount and stepping with moveToNext visits each row once; an empty result
		// gives an empty list.
		for (int i = 0; i < cursor.getCount(); i++) {
			bookid.add(cursor.getString(cursor.getColumnIndex("Bookid")));
			cursor.moveToNext();
		}
		cursor.close();
		return bookid;
	}

	/**
	 * Query to get subject name
	 *
	 * @return subject name of the downloaded book
	 */
	public String Getsubjectname(String bookid) {
		String subject;
		// The filter is Bookid only, with no Userid, so a row saved under another user can also
		// match.
		String selectquery = "Select * from downloads where Bookid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(bookid)});
		cursor.moveToFirst();
		// Expects at least one row for bookid: with an empty result the cursor has no current row
		// and getString fails.
		subject = cursor.getString(cursor.getColumnIndex("Subject"));
		cursor.close();
		return subject;
	}

	/**
	 * Query to get categoryid for downloaded book
	 *
	 * @return categoryid
	 */
	public String GetCategoryid(String bookid) {
		// Starts as an empty string, so an unknown bookid returns "" rather than null.
		String categoryid = "";
		String selectquery = "Select * from downloads where Bookid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(bookid)});
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			categoryid = cursor.getString(cursor.getColumnIndex("Categoryid"));
		}
		cursor.close();
		return categoryid;
	}

	/**
	 * Query to get all categoryid from table downloads
	 *
	 * @return arraylist categoryid
	 */
	public ArrayList<String> GetCategory_ID() {
		ArrayList<String> categoryid = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			categoryid.add(cursor.getString(cursor.getColumnIndex("Categoryid")));
			cursor.moveToNext();
		}
		cursor.close();
		return categoryid;
	}

	/**
	 * Query to get all category name from table downloads
	 *
	 * @return arraylist categoryname
	 */
	public ArrayList<String> GetCategory_Name() {
		ArrayList<String> categoryname = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			categoryname.add(cursor.getString(cursor.getColumnIndex("CatagoryName")));
			cursor.moveToNext();
		}
		cursor.close();
		return categoryname;
	}

	/**
	 * Query to select image ext
	 *
	 * @return file exe text
	 */
	public ArrayList<String> Getcoverimageexe() {
		ArrayList<String> image = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			image.add(cursor.getString(cursor.getColumnIndex("ImageExe")));
			cursor.moveToNext();
		}
		cursor.close();
		return image;
	}

	/**
	 * Query to select publish date from downloaded book
	 *
	 * @return publish date
	 */
	public ArrayList<String> GetPublishDate() {
		ArrayList<String> publishdate = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			publishdate.add(cursor.getString(cursor.getColumnIndex("PublishDate")));
			cursor.moveToNext();
		}
		cursor.close();
		return publishdate;
	}

	/**
	 * Query to get bookname
	 *
	 * @return bookname
	 */
	public ArrayList<String> Getbookname() {
		ArrayList<String> bookname = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			bookname.add(cursor.getString(cursor.getColumnIndex("Bookname")));
			cursor.moveToNext();
		}
		cursor.close();
		return bookname;
	}

	/**
	 * Query to retrive authorname
	 *
	 * @return authorname
	 */
	public ArrayList<String> GetAuthername() {
		ArrayList<String> authername = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			authername.add(cursor.getString(cursor.getColumnIndex("Authorname")));
			cursor.moveToNext();
		}
		cursor.close();
		return authername;
	}

	/**
	 * Query to retrive price
	 *
	 * @return price in list to view
	 */
	public ArrayList<String> Getprice() {
		ArrayList<String> price = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			price.add(cursor.getString(cursor.getColumnIndex("Price")));
			cursor.moveToNext();
		}
		cursor.close();
		return price;
	}

	/**
	 * Query to retrive price
	 *
	 * @return price in dollar
	 */
	public ArrayList<String> Getpricedollor() {
		ArrayList<String> pricedollor = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			pricedollor
					.add(cursor.getString(cursor.getColumnIndex("Pricedollor")));
			cursor.moveToNext();
		}
		cursor.close();
		return pricedollor;
	}

	/**
	 * Query to get all coverimages from table downloads
	 *
	 * @return arraylist coverimage
	 */
	public ArrayList<String> GetCoverimage() {
		ArrayList<String> coverimage = new ArrayList<String>();
		String selectquery = "Select * from downloads where Userid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
		cursor.moveToFirst();
		for (int i = 0; i < cursor.getCount(); i++) {
			coverimage.add(cursor.getString(cursor.getColumnIndex("CoverImage")));
			cursor.moveToNext();
		}
		cursor.close();
		return coverimage;
	}

	/**
	 * Query to retrive coverimage for updating to shareprefernece
	 *
	 * @return coverimage name to update
	 */
	public String GetCoverimage_forsharedprefence(String bookid) {
		String coverimage = "";
		String selectquery = "SELECT CoverImage FROM downloads where Bookid=?";
		Cursor cursor = db.rawQuery(selectquery, new String[]{String.valueOf(bookid)});
		cursor.moveToFirst();
		// Each pass overwrites coverimage, so the last matching row wins; with no match the
		// initial "" is returned.
		for (int i = 0; i < cursor.getCount(); i++) {
			coverimage = cursor.getString(cursor.getColumnIndex("CoverImage"));
			cursor.moveToNext();
		}
		cursor.close();
		return coverimage;
	}

	/**
	 * Query to select concept details from table conceptdetails
	 *
	 * @param bookid
	 * @param sectionindex
	 * @return concept details value
	 */
	public String select_conceptdetails(String bookid, Integer sectionindex) {
		String concept_details;
		// The totals start at zero, so a missing base row still lets the following Activity or
		// Exercise rows be added.
		Integer Data, totalbyme, totalfivedays, totaltilldate;
		totalbyme = 0;
		totalfivedays = 0;
		totaltilldate = 0;

		String query = "Select * from ConceptDetails where Bookid=? and SectionIndex=?";
		// sectionindex must not be null: it is converted with String.valueOf here and unboxed for
		// the additions below.
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(bookid), String.valueOf(sectionindex)});
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			// Each stored count must be a decimal integer string; any other text makes
			// Integer.parseInt throw NumberFormatException.
			totalbyme = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TotalDoneByMe")));
			totalfivedays = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TotalCommentFiveDays")));
			totaltilldate = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TotalTillDate")));
		}

		// The following one or two sections are added when they are activities or exercises
		Data = sectionindex + 1;
		String queryact = "Select * from ConceptDetails where Bookid=? and SectionIndex=?";
		Cursor cursoract = db.rawQuery(queryact, new String[]{String.valueOf(bookid), String.valueOf(Data)});
		cursoract.moveToFirst();
		if (cursoract.getCount() > 0) {
			// The first seven characters of ConceptName are compared with "Activit" and "Exercis",
			// so a name such as "Activity 2" or "Exercises" counts. A ConceptName shorter than
			// seven characters makes substring throw.
			String sectionName = cursoract.getString(cursoract.getColumnIndex("ConceptName")).substring(0, 7);
			if (sectionName.equals("Activit") || sectionName.equals("Exercis")) {
				totalbyme = totalbyme + Integer.parseInt(cursoract.getString(cursoract.getColumnIndex("TotalDoneByMe")));
				totalfivedays = totalfivedays + Integer.parseInt(cursoract.getString(cursoract.getColumnIndex("TotalCommentFiveDays")));
				totaltilldate = totaltilldate + Integer.parseInt(cursoract.getString(cursoract.getColumnIndex("TotalTillDate")));
			}
		}
		cursoract.close();

		Data = sectionindex + 2;
		String queryexe = "Select * from ConceptDetails where Bookid=? and SectionIndex=?";
		Cursor cursorexe = db.rawQuery(queryexe, new String[]{String.valueOf(bookid), String.valueOf(Data)});
		cursorexe.moveToFirst();
		if (cursorexe.getCount() > 0) {
			String sectionName = cursorexe.getString(cursorexe.getColumnIndex("ConceptName")).substring(0, 7);
			if (sectionName.equals("Activit") || sectionName.equals("Exercis")) {
				totalbyme = totalbyme + Integer.parseInt(cursorexe.getString(cursorexe.getColumnIndex("TotalDoneByMe")));
				totalfivedays = totalfivedays + Integer.parseInt(cursorexe.getString(cursorexe.getColumnIndex("TotalCommentFiveDays")));
				totaltilldate = totaltilldate + Integer.parseInt(cursorexe.getString(cursorexe.getColumnIndex("TotalTillDate")));
			}
		}
		cursorexe.close();


		// Totals are joined as done-by-me/five-days/till-date. For example, section 3 with 2/1/5
		// followed by section 4 "Activity 1" with 1/0/2 and section 5 "Lesson" gives "3/1/7".
		concept_details = totalbyme + "/" + totalfivedays + "/" + totaltilldate;
		// The first cursor stays open through both follow-up queries and is closed only here,
		// after its values have been read.
		cursor.close();
		return concept_details;
	}

	/**
	 * Query to delete concept details from table conceptdetails
	 *
	 * @param bookid
	 */
	public void Delete_ConceptDetails(String bookid) {
		String selectquery = "DELETE FROM ConceptDetails where Bookid=? ";
		// Removes every concept row for the book, whichever section it belongs to.
		db.execSQL(selectquery, new Object[]{String.valueOf(bookid)});
	}

	/**
	 * Query to delete all total comments
	 */
	public void Delete_libtotalcomment() {
		String selectquery = "DELETE FROM LibTotalComment";
		// Removes the rows for every book at once; there is no bookid filter.
		db.execSQL(selectquery);
	}

	/**
	 * query to delete all entries from table downloads
	 */
	public void Delete() {
		// Clears downloads for all users, not only rows whose Userid matches AppConstants.USER_ID.
		String selectquery = "DELETE FROM downloads";
		db.execSQL(selectquery);
	}
}
