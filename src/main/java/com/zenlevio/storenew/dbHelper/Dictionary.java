/*
 * Looks up words in read-only SQLite dictionary files kept in a fixed folder under external
 * storage. It also reports whether such a file is present and how many megabytes are free on the
 * data partition. Each lookup builds the file path, opens the file read-only and runs one
 * case-insensitive query with the word bound as a parameter. It copies the matching values into a
 * list, then closes both the cursor and the database. The SQLiteOpenHelper callbacks do nothing
 * but log, and the lookups open their files by path instead.
 */
package com.zenlevio.storenew.dbHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class Dictionary extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "raj.sqlite";

	private static final int DATABASE_VERSION = 1;
	private static final String TAG = "DatabaseHelper";
	private final Context myContext;
	/**
	 * Each lookup overwrites this field and closes it before returning, so two lookups must not
	 * run at the same time on one instance.
	 */
	SQLiteDatabase sqlitedatabase;
	/**
	 * Holds the last path built, whether by pathexit or by a lookup.
	 */
	private String pathToSaveDBFile;

	public Dictionary(Context myContext) {
		super(myContext, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = myContext;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		Log.d(TAG, "onCreate");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public String checkpath(String path) {

		String filestatus = "";
		// The result is one of the two fixed strings "installed" or "Noinstall", which callers
		// have to compare against.
		boolean dbexit = pathexit(path);
		System.out.println("dbexit--------" + path);
		if (dbexit == true) {
			filestatus = "installed";
			System.out.println("dbexit-------qqq-" + filestatus);
		} else {
			filestatus = "Noinstall";
			System.out.println("dbexit-------pppp-" + filestatus);
		}

		return filestatus;
	}

	public boolean pathexit(String dbname) {
		boolean databaseexit;
		// dbname is only the file name; the folder part is fixed.
		pathToSaveDBFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/" + "GoodBook" + "/" + dbname;
		File dbfile = new File(pathToSaveDBFile);
		if (dbfile.exists()) {
			databaseexit = true;
		} else {

			databaseexit = false;
		}
		return databaseexit;
	}

	// Free space of the data partition in MB
	public int memoryfreespace() {
		int free = 0;
		StatFs statFs = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());
		// Casting to long before multiplying keeps large partitions from overflowing int. For
		// example, 100000 blocks of 4096 bytes give 409600000 bytes, and dividing by 1048576 gives
		// 390 after integer division.
		free = (int) (((long) statFs.getAvailableBlocks() * statFs.getBlockSize()) / 1048576);
		System.out.println("free free------" + free);
		return free;

	}

	public ArrayList<String> externaldatabase(String word) {
		ArrayList<String> ItemOrder = new ArrayList<String>();
		pathToSaveDBFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ "GoodBook"
				+ "/"
				+ DATABASE_NAME;

		// The file is reopened read-only on every call.
		sqlitedatabase = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

		// The word is matched against the Meaning column, ignoring case, and the Word column is
		// what gets returned.
		String selectQuery = "SELECT word FROM Eng2Eng where Meaning=?"
				+ " COLLATE NOCASE";
		System.out.println("selectQuery=" + selectQuery);

		Cursor cursor1 = sqlitedatabase.rawQuery(selectQuery,
				new String[] { String.valueOf(word) });
		System.out.println("cursor---" + cursor1.getCount());
		cursor1.moveToFirst();
		
		// The loop runs getCount times, so no match gives an empty list.
		for (int i = 0; i < cursor1.getCount(); i++) {
			String aftername = cursor1.getString(cursor1.getColumnIndex("Word"));
			ItemOrder.add(aftername);
			System.out.println("name name------"+ItemOrder); 
			cursor1.moveToNext();
		}
		cursor1.close();
		sqlitedatabase.close();
		return ItemOrder;
	}

	public ArrayList<String> DatabaseArabic(String word) {
		ArrayList<String> ItemOrder = new ArrayList<String>();
		pathToSaveDBFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ "GoodBook"
				+ "/"
				+ "ArabicDictionary.sqlite";

		sqlitedatabase = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

		// Returns col_3 of each row whose col_2 equals the word, ignoring case.
		String selectQuery = "SELECT col_3 from EngToArabic Where col_2=?"
				+ " COLLATE NOCASE";
		System.out.println("selectQuery=" + selectQuery);

		Cursor cursor1 = sqlitedatabase.rawQuery(selectQuery,
				new String[] { String.valueOf(word) });
		System.out.println("cursor---" + cursor1.getCount());
		cursor1.moveToFirst();
		
		for (int i = 0; i < cursor1.getCount(); i++) {
			
			String aftername = cursor1.getString(cursor1.getColumnIndex("col_3"));
			ItemOrder.add(aftername);
			System.out.println("name name------"+ItemOrder); 
			cursor1.moveToNext();
		}
		cursor1.close();
		sqlitedatabase.close();
		return ItemOrder;
	}

	// First meaning column alone, the following columns joined in pairs
	public ArrayList<String> DatabaseHindi(String word) {
		ArrayList<String> ItemOrder = new ArrayList<String>();

		pathToSaveDBFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/"
				+ "GoodBook"
				+ "/"
				+ "HDictionary.sqlite";

		sqlitedatabase = SQLiteDatabase.openDatabase(pathToSaveDBFile, null, SQLiteDatabase.OPEN_READONLY);

		// SELECT * is used so that the meaning columns can be read by position from index 2 on.
		String selectQuery = "SELECT * FROM EnglishToHindi where col_2=?"
				+ " COLLATE NOCASE";
		Cursor cursor1 = sqlitedatabase.rawQuery(selectQuery,
				new String[] { String.valueOf(word) });
		System.out.println("curser--"+cursor1);
		
		cursor1.moveToFirst();
		
		
		for (int i = 0; i < cursor1.getCount(); i++) {
			
				// The loop stops at the end of the row or at the first null column. For a row
				// whose columns 2 to 6 hold a, b, c, d and e, it adds "a", then "b : c" and "d :
				// e", since each pass of the inner loop moves k one extra step.
				for(int k = 2; k < cursor1.getColumnCount() && cursor1.getString(k) != null; k ++){
						if(k == 2){
							ItemOrder.add(cursor1.getString(k));
							
						}else{
							String temstring = "";
						for(int l=0; l<2; l++){
							if(temstring.length()==0){
								temstring =  temstring+cursor1.getString(k);
							}else{
								temstring =  temstring+" : "+cursor1.getString(k);
							}
							
							
							if(l != 1){
								k++;
							}
							
						}
						
						ItemOrder.add(temstring);
					
				}
			}
		
			// Results from every matching row go into the same list, in cursor order.
			cursor1.moveToNext();
			
		}
		cursor1.close();
		sqlitedatabase.close();
		return ItemOrder;
	}

	
}
