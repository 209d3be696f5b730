/*
 * Keeps a local SQLite table of book sections, one row per section, holding its book (PubId),
 * name, content, download flag, reading position (secindex) and the user who saved it. The
 * constructor opens one writable connection and makes sure the table exists. Every insert, update,
 * query and delete below then runs on that shared connection. Lookups find sections by LiveId or
 * by position within a book. The chapter lookups walk backward from a position to the nearest
 * chapter heading row.
 */
package com.zenlevio.storenew.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.entities.Section;

import java.util.ArrayList;

public class Sections extends SQLiteOpenHelper {

    /**
     * Raising AppConstants.DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade, which drops
     * every stored section, downloaded content included.
     */
    private static final String DATABASE_NAME = "mybook_db";
    private static final String PACKAGE_NAME = "com.readers.school";
    /**
     * Opened once in the constructor and shared by every method; none of the methods here close
     * it.
     */
    private SQLiteDatabase db;

    public Sections(Context context) {
        super(context, DATABASE_NAME, null, AppConstants.DATABASE_VERSION);
        this.db = this.getWritableDatabase();
        // SQLiteOpenHelper runs onCreate only when the database file is first created, so it is
        // called again here to ensure the table exists in a file that already existed; IF NOT
        // EXISTS makes the repeat harmless.
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE IF NOT EXISTS sections " +
                "(LiveId INTEGER,PubId INTEGER,Name TEXT,Content TEXT,IsDwnld INTEGER,secindex INTEGER,UserID TEXT)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String query = "DROP TABLE IF EXISTS sections";
        db.execSQL(query);
        onCreate(db);
    }

    //region Insert
    public void Insert(Section section) {
        ContentValues values = new ContentValues();
        values.put("LiveId", section.getLiveid());
        values.put("PubId", section.getPubId());
        values.put("Name", section.getSecName());
        values.put("Content", section.getContent());
        // A row is marked downloaded as soon as it is inserted and is tagged with the current
        // AppConstants.USER_ID; nothing stops duplicate LiveIds, so inserting a section twice
        // leaves two rows.
        values.put("IsDwnld", 1);
        values.put("secindex", section.getSecindex());
        values.put("UserID", AppConstants.USER_ID);
        // Inserting Row
        db.insert("sections", null, values);
    }
    //endregion

    //region GetData

    public ArrayList<Integer> GetDistinctBook() {
        ArrayList<Integer> books = new ArrayList<Integer>();
        String selectQuery = "SELECT distinct PubId FROM sections where UserID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(AppConstants.USER_ID) });
        // Returns each book id stored for the current user once; a PubId that does not parse as an
        // integer is logged and skipped rather than ending the scan.
        if (cursor.moveToFirst()) {
            do {
                try {
                    Integer bid = Integer.parseInt(cursor.getString(0));
                    books.add(bid);
                } catch (Exception exception) {
                    Log.i("TEST-ERROR", "ARRAY OUT OF BOUND");
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return books;
    }

    public ArrayList<Section> GetAllSections(Integer publid) {
        ArrayList<Section> sections = new ArrayList<Section>();
        // The LIKE filters drop rows whose names start with Activit or Exercise, and the rest are
        // ordered by secindex so the list follows reading order.
        String selectQuery = "SELECT LiveId,Name,IsDwnld,secindex FROM sections where PubId=" + publid + " and Name  Not Like 'Activit%' " +
                " and Name  NOT LIKE 'Exercise%' order by secindex asc";
        Cursor cursor = db.rawQuery(selectQuery, null);
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                try {
                    String indexname = "";
                    // Only the first row is checked: if its first two words are "21st century" in
                    // any case, that row is left out. A one-word first name is kept.
                    if (i == 0) {
                        String seprated[] = cursor.getString(1).split(" ");
                        if (seprated.length > 1)
                            indexname = seprated[0] + " " + seprated[1];
                    }
                    if (!indexname.toLowerCase().equals("21st century")) {
                        // Content is left empty here, so callers fetch it separately with
                        // GetSectionContent; the download flag is true only when IsDwnld is 1.
                        Section sc = new Section(Integer.parseInt(cursor.getString(0)), cursor.getString(1), "", cursor.getInt(2) == 1, publid, Integer.parseInt(cursor.getString(3)));
                        sections.add(sc);
                    }
                    // The counter moves only after a row is handled without error, so if the first
                    // row throws, the next row is treated as the first and gets the "21st century"
                    // check.
                    i++;
                } catch (Exception exception) {
                    Log.i("TEST-ERROR", "ARRAY OUT OF BOUND");
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sections;
    }

    public Integer Getsectionindex(Integer Liveid, Integer pubid) {
        Integer sectionindex = 0;
        String query = "Select secindex from sections where PubId=+'" + pubid + "' and LiveId='" + Liveid + "'";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        // Expects a row matching both ids; the secindex of the first match is returned.
        sectionindex = Integer.parseInt(cursor.getString(cursor.getColumnIndex("secindex")));
        cursor.close();
        return sectionindex;
    }

    public Integer GetSectionId(Integer secindex, Integer pubid) {
        Integer sectionId = 0;
        String query = "Select LiveId from sections where PubId=+'" + pubid + "' and secindex='" + secindex + "'";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        // Reverse of Getsectionindex: maps a position within a book back to that section's LiveId.
        sectionId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("LiveId")));
        cursor.close();
        return sectionId;
    }

    public String select_sectionname(Integer sectionid, Integer bookid) {
        String query = "Select * from sections where PubId=+'" + bookid + "' and LiveId='" + sectionid + "'";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        String seprated[] = cursor.getString(cursor.getColumnIndex("Name")).split(":");
        // Keeps the text after the last colon, trimmed, so "Chapter 3: Motion" gives "Motion", and
        // a name without a colon comes back whole.
        String sectionname = seprated[seprated.length - 1].trim();
        cursor.close();
        return sectionname;
    }

    public String sectionname(Integer sectionid, Integer bookid) {
        String query = "Select * from sections where PubId=+'" + bookid + "' and LiveId='" + sectionid + "'";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        String sectionname = cursor.getString(cursor.getColumnIndex("Name"));
        cursor.close();
        return sectionname;
    }

    public String chaptername(Integer sectionid, Integer bookid) {
        String sectionname = "", seprated[];
        // The sectionid argument is compared against secindex, so this finds the closest chapter
        // row at or before that position: with chapters at secindex 2 and 7 and input 5, the
        // chapter at 2 is chosen. The text after its last colon is returned untrimmed, or "" if no
        // chapter precedes the position.
        String query = "Select * from sections where PubId=+'" + bookid + "' and Name LIKE 'CHAPTER%' and Name not like 'Chapter revision%' and secindex<='" + sectionid + "' order by secindex desc";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            seprated = cursor.getString(cursor.getColumnIndex("Name")).split(":");
            sectionname = seprated[seprated.length - 1];
        }
        cursor.close();
        return sectionname;
    }

    public String get_chapterid(Integer sectionid, Integer bookid) {
        String chapterid = "";
        String query = "Select * from sections where PubId=+'" + bookid + "' and Name LIKE 'CHAPTER%' and Name not like 'Chapter revision%' and secindex<='" + sectionid + "' order by secindex desc";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            // Same search as chaptername, but it returns the LiveId of the chapter row found, or
            // "" when there is none.
            chapterid = cursor.getString(cursor.getColumnIndex("LiveId"));
        }
        cursor.close();
        return chapterid;
    }

    public String GetName(Integer secindex, Integer pubid) {
        String sectionName = "";
        String query = "Select Name from sections where PubId=+'" + pubid + "' and secindex='" + secindex + "' ";
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();

        if (cursor.getCount() > 0) {
            // Keeps the first seven characters and returns "Activit" or "Exercis" when the name
            // starts with them, matching case exactly, and "" otherwise; names must be at least
            // seven characters long.
            sectionName = cursor.getString(cursor.getColumnIndex("Name")).substring(0, 7);
            if (!sectionName.equals("Activit")) {
                if (!sectionName.equals("Exercis")) {
                    sectionName = "";
                }
            }
        }
        cursor.close();
        return sectionName;
    }

    public Section GetSection(Integer id) {
        Section sc = new Section();
        String selectQuery = "SELECT  * FROM sections where LiveId=" + id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // SELECT * returns columns in table order: 0 LiveId, 1 PubId, 2 Name, 3 Content, 4
                // IsDwnld, 5 secindex. If several rows share the id, the last one wins; with none,
                // an empty Section is returned.
                if (cursor.getString(4).equals("1")) {
                    sc = new Section(Integer.parseInt(cursor.getString(0)), cursor.getString(2), cursor.getString(3), true, Integer.parseInt(cursor.getString(1)), Integer.parseInt(cursor.getString(5)));
                } else {
                    sc = new Section(Integer.parseInt(cursor.getString(0)), cursor.getString(2), cursor.getString(3), false, Integer.parseInt(cursor.getString(1)), Integer.parseInt(cursor.getString(5)));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sc;
    }

    public String GetSectionContent(Integer id) {
        String sc = "";
        String selectQuery = "SELECT Content FROM sections where LiveId=" + id;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // With duplicate LiveIds the last row's content is kept; "" is returned when no
                // row matches.
                sc = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sc;
    }

    //endregion

    //region Update
    public void UpdateStatus(Section section) {
        ContentValues values = new ContentValues();
        values.put("IsDwnld", 1);
        values.put("Content", section.getContent());
        // Applies to every row with this LiveId, setting the downloaded flag and replacing the
        // content in one update.
        db.update("sections", values, "LiveId = ?", new String[] { String.valueOf(section.getLiveid()) });
    }

    public void UpdateContent(Integer id, String content) {
        ContentValues values = new ContentValues();
        values.put("Content", content);
        // Changes only the content; IsDwnld keeps whatever value it had.
        db.update("sections", values, "LiveId = ?", new String[] { String.valueOf(id) });
    }
    //endregion

    //region Delete
    public Integer getunupdatedsection() {
        Integer i = 0;

        return i;
    }

    public void TruncateTable() {
        // Removes every row regardless of user or book.
        db.execSQL("DELETE FROM sections");
    }

    public void DeleteRecord(String id) {
        String selectQuery = "DELETE FROM sections where LiveId=?";
        db.execSQL(selectQuery, new Object[] { id });
    }

    public void DeleteRecordByBook(String bookid) {
        String selectQuery = "DELETE FROM sections where PubId=?";
        // Removes all sections of one book for every user, since UserID is not part of the
        // condition.
        db.execSQL(selectQuery, new Object[] { bookid });
    }
    //endregion
}
