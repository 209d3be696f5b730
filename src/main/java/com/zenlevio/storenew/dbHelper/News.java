/*
 * Keeps a local SQLite store named Newsdb with eight text-only tables for news items, mentor
 * questions, comments, likes, a per-user word list, saved word selections, bookmarks and uploaded
 * files. It offers insert, delete, update and query helpers over those tables. The constructor
 * opens one writable connection through the inner helper, which creates every table on the first
 * open, and all methods share that connection. Methods that touch the like, word list, word save,
 * bookmark and file upload tables read AppConstants.USER_ID at call time to fill or filter the
 * userid column, so its value when a row is written decides which later queries see that row.
 * Query methods copy the whole result into arrays, lists of maps or comma-joined strings and close
 * the cursor before returning.
 */
package com.zenlevio.storenew.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenlevio.storenew.Helpers.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each instance builds its own helper and connection in the constructor, so callers can use any
 * method as soon as the object exists.
 */
@SuppressWarnings("ALL")
public class News 
{
	/**
	 * Kept from the constructor; the query and write methods here do not read it.
	 */
	Context mcontext;
    /**
     * Shared by every method; it is opened once in the constructor and is never reassigned.
     */
    SQLiteDatabase sqlitedatabase;
	/**
	 * getWritableDatabase creates the database file and runs onCreate when the file does not exist
	 * yet, so the tables are in place before any other method runs.
	 */
	public News(Context context)
	{
		this.mcontext=context;
		MyOpenHelper helper=new MyOpenHelper(context);
	    sqlitedatabase=helper.getWritableDatabase();
	}
	/**
	 * Non-static inner class, so each helper instance is tied to an enclosing News object.
	 */
	class MyOpenHelper extends SQLiteOpenHelper
	{

		public MyOpenHelper(Context context) {
			// Uses database name Newsdb at version 1. onCreate runs only when no database file
			// exists, and onUpgrade is empty, so raising this number by itself changes no tables.
			super(context,"Newsdb",null,1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Every column is text, and no table has a primary key or unique constraint, so
			// repeated inserts of the same values add duplicate rows rather than replacing them.
			String query="Create table goodbook_news(NewsId text, News text, Answer text, Date text)";
			db.execSQL(query);
			
			String mentor="Create table goodbook_mentor(QuestionId text,Question text,Answer text,Date text,Likestatus text)";
			db.execSQL(mentor);
			
			String comment="Create table goodbook_comment(sectionid text,bookid text,Username text,comment text)";
			db.execSQL(comment);
			
			String likeunlike="Create table goodbook_like(sectionid text,bookid text,userid text,totallike text,likestatus text)";
			db.execSQL(likeunlike);
			
			String wordlist="Create table goodbook_wordlist(userid text,wordid text,word text,CountWordOccurance text,WordStatus text)";
			db.execSQL(wordlist);
			
			String wordsave="Create table goodbook_wordsave(selectedword text,sectionid text,bookid text,userid text)";
			db.execSQL(wordsave);
			
			String bookmark="Create table goodbook_bookmark(userid text,bookid text,sectionid text)";
			db.execSQL(bookmark);
			
			// The table has both question_no and ques_no. Later queries sort on ques_no but
			// display question_no, so the two columns carry separate values.
			String fileuploading="Create table fileuploading(question_no text,Imagename text,Imagepath text,sectionid text,bookid text,userid text,ques_no text,username text,category text,subject text)";
			db.execSQL(fileuploading);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
		
	}
    /**
     * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; that value is
     * passed straight back to the caller.
     */
    public long insert_news(String NewsId,String News,String Answer,String Date)
    {
    	ContentValues values=new ContentValues();
    	values.put("NewsId",NewsId);
    	values.put("News", News);
    	values.put("Answer",Answer);
    	values.put("Date", Date);
    	return sqlitedatabase.insert("goodbook_news", null, values);
    }
    
    /**
     * Returns the News column of every row in the order SQLite yields them, since there is no
     * ORDER BY. An empty table gives a zero-length array.
     */
    public String[] selectnews()
    {
    	String selectquery="Select * from goodbook_news";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery, null);
    	// moveToFirst must run before the first getString; the loop is bounded by getCount, so an
    	// empty cursor skips it.
    	cursor.moveToFirst();
    	String[] News=new String[cursor.getCount()];
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		News[i]=cursor.getString(cursor.getColumnIndex("News"));
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return News;
    }
    
    /**
     * A null where clause deletes every row, and the return value is the number of rows removed.
     */
    public int deleteallnews_details()
    {
    	int delete=sqlitedatabase.delete("goodbook_news", null, null);
    	return delete;
    }
    /**
     * Runs the same unordered query as selectnews, so the two arrays line up index by index as
     * long as the table does not change between the calls.
     */
    public String[] selectanswer()
    {
    	String selectquery="Select * from goodbook_news";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery, null);
    	cursor.moveToFirst();
    	String[] Answer=new String[cursor.getCount()];
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		Answer[i]=cursor.getString(cursor.getColumnIndex("Answer"));
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return Answer;
    }
    
    /**
     * Inserts one mentor row with its like status and returns the row id, or -1 on failure.
     */
    public long insert_mentor(String QuestionId,String Question,String Answer,String Date,String Likestatus)
    {
    	ContentValues mentorvalue=new ContentValues();
    	mentorvalue.put("QuestionId",QuestionId);
    	mentorvalue.put("Question",Question);
    	mentorvalue.put("Answer",Answer);
    	mentorvalue.put("Date",Date);
    	mentorvalue.put("Likestatus", Likestatus);
    	return sqlitedatabase.insert("goodbook_mentor", null, mentorvalue);
    }
    
    public int deleteallmentor_details()
    {
    	int delete=sqlitedatabase.delete("goodbook_mentor", null, null);
    	return delete;
    }
    /**
     * Passes no where clause, so every mentor row gets the same Likestatus value. The int count of
     * changed rows is widened to long.
     */
    public long update_mentor(String Likestatu)
    {
    	ContentValues values1=new ContentValues();
    	values1.put("Likestatus",Likestatu);
    	return sqlitedatabase.update("goodbook_mentor", values1, null, null);
    }
    /**
     * Question texts from every mentor row, in table order; an empty table gives an empty array.
     */
    public String[] selectQuestion_mentor()
    {
    	String selectquery="Select * from goodbook_mentor";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery, null);
    	cursor.moveToFirst();
    	String[] Question=new String[cursor.getCount()];
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		Question[i]=cursor.getString(cursor.getColumnIndex("Question"));
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return Question;
    }
    
    /**
     * Same query as selectQuestion_mentor, so Answer[i] pairs with Question[i] when the table is
     * unchanged between the calls.
     */
    public String[] selectQuestionAnswer_mentor()
    {
    	String selectquery="Select * from goodbook_mentor";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery, null);
    	cursor.moveToFirst();
    	String[] Answer=new String[cursor.getCount()];
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		Answer[i]=cursor.getString(cursor.getColumnIndex("Answer"));
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return Answer;
    }
    /**
     * Returns "" when the mentor table is empty. The cursor is never advanced inside the loop, so
     * the result is the Likestatus of the first row returned.
     */
    public String selectLikestatus()
    {
    	String likestat="";
    	String selectquery="Select * from goodbook_mentor";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery, null);
    	cursor.moveToFirst();
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		likestat=cursor.getString(cursor.getColumnIndex("Likestatus"));
    	}
    	cursor.close();
    	return likestat;
    }
    
    /**
     * Stores one comment for a section and book; the comment text is also printed to standard
     * output before the insert.
     */
    public long insert_comment(String sectionid,String bookid,String username,String comment)
    {
    	ContentValues commentvalue=new ContentValues();
    	commentvalue.put("sectionid",sectionid);
    	commentvalue.put("bookid",bookid);
    	commentvalue.put("Username",username);
    	commentvalue.put("comment",comment);
    	System.out.println("comment comment---"+comment);
    	return sqlitedatabase.insert("goodbook_comment", null, commentvalue);
    }
    /**
     * Removes every comment for the section and book pair, whoever wrote it, and returns the
     * number deleted.
     */
    public int deletecomment(String sectionid,String bookid)
    {
    	int delete=sqlitedatabase.delete("goodbook_comment","sectionid=? and bookid=?",new String[]{String.valueOf(sectionid),String.valueOf(bookid)});
    	return delete;
    }
    /**
     * Builds one map per matching comment, with the keys "username" (from column Username) and
     * "comment". No match gives an empty list.
     */
    public ArrayList<HashMap<String, String>> selectcomment(String sectionid,String bookid)
    {
    	ArrayList<HashMap<String, String>> commentlist=new ArrayList<HashMap<String, String>>();
    	HashMap<String, String>map= new HashMap<String, String>();
    	String selectquery="Select * from goodbook_comment where sectionid=? and bookid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery, new String[]{String.valueOf(sectionid),String.valueOf(bookid)});
    	cursor.moveToFirst();
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		map.put("username",cursor.getString(cursor.getColumnIndex("Username")));
    		map.put("comment",cursor.getString(cursor.getColumnIndex("comment")));
    		commentlist.add(map);
    		// A fresh map is made after each add, so every list entry is its own object and is not
    		// overwritten on the next row.
    		map=new HashMap<String,String>();
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return commentlist;
    } 
    /**
     * userid comes from AppConstants.USER_ID rather than a parameter, so the row belongs to
     * whoever is current at the time of the call.
     */
    public long insert_likeunlike(String sectionid,String bookid,String totallike,String likestatus)
    {
    	ContentValues likevalues = new ContentValues();
    	likevalues.put("sectionid",sectionid);
    	likevalues.put("bookid",bookid);
    	likevalues.put("userid",AppConstants.USER_ID);
    	likevalues.put("totallike",totallike);
    	likevalues.put("likestatus",likestatus);
    	return sqlitedatabase.insert("goodbook_like", null, likevalues);
    }
    /**
     * Deletes only the current user's like rows for the section and book, leaving other users'
     * likes in place.
     */
    public int deletelike(String sectionid,String bookid)
    {
    	int delete=sqlitedatabase.delete("goodbook_like","sectionid=? and bookid=? and userid=?",new String[]{String.valueOf(sectionid),String.valueOf(bookid),String.valueOf(AppConstants.USER_ID)});
    	return delete;
    }
    /**
     * Returns totallike and likestatus joined by a dash; for example, stored values "12" and "1"
     * give "12-1". It returns "" when the user has no row, and reads only the first row when there
     * are duplicates.
     */
    public String selectlikestatus(String sectionid,String bookid)
    {
    	String likestatus="";
    	String selectquery="Select * from goodbook_like where sectionid=? and bookid=? and userid=?";
    	Cursor curser=sqlitedatabase.rawQuery(selectquery, new String[]{String.valueOf(sectionid),String.valueOf(bookid),String.valueOf(AppConstants.USER_ID)});
	    curser.moveToFirst();
	    if(curser.getCount()>0)
	    {
	    likestatus=curser.getString(curser.getColumnIndex("totallike"))+"-"+curser.getString(curser.getColumnIndex("likestatus"));
	    }
	    curser.close();
    	   return likestatus;
    } 
    /**
     * Adds one word for the current user; the occurrence count and status are stored as text.
     */
    public long insert_wordlist(String wordid,String word,String countword,String wordstatus)
    {
    	ContentValues wordvalues=new ContentValues();
    	wordvalues.put("userid",AppConstants.USER_ID);
    	wordvalues.put("wordid",wordid);
    	wordvalues.put("word",word);
    	wordvalues.put("CountWordOccurance",countword);
    	wordvalues.put("WordStatus",wordstatus);
    	return sqlitedatabase.insert("goodbook_wordlist", null, wordvalues);
    }
    
    /**
     * Clears the whole word list of the current user only.
     */
    public int deleteword()
    {
    	int delete=sqlitedatabase.delete("goodbook_wordlist","userid=?",new String[]{String.valueOf(AppConstants.USER_ID)});
    	return delete;
    }
    
    /**
     * Each map holds "word" as the word followed by its count in brackets, so "apple" with count
     * "3" becomes "apple (3 )". "imgstatus" always starts empty.
     */
    public ArrayList<HashMap<String, String>> selectwordlist()
    {
    	ArrayList<HashMap<String, String>> mylist=new ArrayList<HashMap<String, String>>();
    	String selectquery="Select * from goodbook_wordlist where userid=?";
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
    	curseor.moveToFirst();
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		HashMap<String, String> map= new HashMap<String, String>();
    		map.put("word",curseor.getString(curseor.getColumnIndex("word"))+" ("+curseor.getString(curseor.getColumnIndex("CountWordOccurance"))+" )");
    		map.put("imgstatus", "");
    		mylist.add(map);
    		curseor.moveToNext();
    	}
		curseor.close();
		return mylist;
    }
    
    /**
     * The key chooses the sort: ASC and DESC sort on WordStatus, ztoa sorts on word descending,
     * and 9_to_1 and 1_to_9 sort on the count cast to an integer.
     */
    public ArrayList<HashMap<String, String>> selectwordlist_orderby(String selectstatus)
    {
    	ArrayList<HashMap<String, String>> mylist=new ArrayList<HashMap<String, String>>();
    	String selectquery="";
    	if(selectstatus.equals("ASC"))
        {
    	 selectquery="Select * from goodbook_wordlist where userid=? ORDER BY WordStatus";
        }
        else if(selectstatus.equals("DESC"))
        {
        selectquery="Select * from goodbook_wordlist where userid=? ORDER BY WordStatus Desc";
        }
        else if(selectstatus.equals("ztoa"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY word Desc";
		}
		else if(selectstatus.equals("9_to_1"))
		{
		// Casting makes the sort numeric, so "10" comes after "9" in ascending order instead of
		// before it as plain text would. A text that does not convert casts to 0.
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY cast(CountWordOccurance as int) Desc";
		}
		else if(selectstatus.equals("1_to_9"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY cast(CountWordOccurance as int)";
		}
       // The selection args are bound only when one of the keys matched; when no key matched,
       // selectquery is still "" and null is passed.
       Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID)});
       curseor.moveToFirst();
       for(int i=0; i<curseor.getCount(); i++)
       {
    	   HashMap<String, String> map= new HashMap<String, String>();
    	   map.put("word",curseor.getString(curseor.getColumnIndex("word"))+" ("+curseor.getString(curseor.getColumnIndex("CountWordOccurance"))+" )");
  		   map.put("imgstatus", "");
  		   mylist.add(map);
  		   curseor.moveToNext();
       }
    	curseor.close();
    	return mylist;
    }
    
    /**
     * Same filter and row order as selectwordlist, so wordstatus[i] belongs to the i-th map of
     * that list.
     */
    public String[] selectwordstatus()
    {
    	String selectquery="Select * from goodbook_wordlist where userid=?";
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
    	curseor.moveToFirst();
    	String[] wordstatus=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		wordstatus[i]=curseor.getString(curseor.getColumnIndex("WordStatus"));
    		curseor.moveToNext();
    	}
    	curseor.close();
    	return wordstatus;
    }
    /**
     * Repeats the sort choice of selectwordlist_orderby. Calling both with the same key gives a
     * status array aligned with the display list.
     */
    public String[] selectwordstatus_orderby(String selectstatus)
    {
    	String selectquery="";
    	if(selectstatus.equals("ASC"))
        {
    	 selectquery="Select * from goodbook_wordlist where userid=? ORDER BY WordStatus";
        }
        else if(selectstatus.equals("DESC"))
        {
        selectquery="Select * from goodbook_wordlist where userid=? ORDER BY WordStatus Desc";
        }
        else if(selectstatus.equals("ztoa"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY word Desc";
		}
		else if(selectstatus.equals("9_to_1"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY cast(CountWordOccurance as int) Desc";
		}
		else if(selectstatus.equals("1_to_9"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY cast(CountWordOccurance as int)";
		}
       Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID)});
       curseor.moveToFirst();
       String[] wordstatus=new String[curseor.getCount()];
       for(int i=0; i<curseor.getCount(); i++)
       {
    	   wordstatus[i]=curseor.getString(curseor.getColumnIndex("WordStatus"));
       	   curseor.moveToNext();
       }
      curseor.close();
      return wordstatus;
    }
    
    /**
     * Bare word texts in the same order as selectwordlist, with no count suffix.
     */
    public String[] selectword()
    {
    	String selectquery="Select * from goodbook_wordlist where userid=?";
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, new String[]{String.valueOf(AppConstants.USER_ID)});
    	curseor.moveToFirst();
    	String[] wordtext=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		
    		wordtext[i]=curseor.getString(curseor.getColumnIndex("word"));
    		curseor.moveToNext();
    	}
    	curseor.close();
    	return wordtext;
    }
    /**
     * Sorted word texts. They align with selectwordlist_orderby and selectwordstatus_orderby when
     * the same key is used.
     */
    public String[] selectword_orderby(String selectstatus)
    {
    	String selectquery="";
    	if(selectstatus.equals("ASC"))
        {
    	 selectquery="Select * from goodbook_wordlist where userid=? ORDER BY WordStatus";
        }
        else if(selectstatus.equals("DESC"))
        {
        selectquery="Select * from goodbook_wordlist where userid=? ORDER BY WordStatus Desc";
        }
        else if(selectstatus.equals("ztoa"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY word Desc";
		}
		else if(selectstatus.equals("9_to_1"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY cast(CountWordOccurance as int) Desc";
		}
		else if(selectstatus.equals("1_to_9"))
		{
		selectquery="Select * from goodbook_wordlist where userid=? ORDER BY cast(CountWordOccurance as int)";
		}
       Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID)});
       curseor.moveToFirst();
       String[] wordtext=new String[curseor.getCount()];
       for(int i=0; i<curseor.getCount(); i++)
       {
    	   wordtext[i]=curseor.getString(curseor.getColumnIndex("word"));
    	   curseor.moveToNext();
       }
      curseor.close();
      return wordtext;
    }
    
    /**
     * Prefix search: a "%" is appended to cstext, so "ap" matches "apple" and "apply". Any "%" or
     * "_" typed into cstext also works as a LIKE wildcard.
     */
    public String[] selectword_like(String cstext)
    {
    	String selectquery="Select * from goodbook_wordlist where word like ? and userid=? COLLATE NOCASE";
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, new String[]{cstext+"%",String.valueOf(AppConstants.USER_ID)});
    	curseor.moveToFirst();
    	String[] wordtext=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		
    		wordtext[i]=curseor.getString(curseor.getColumnIndex("word"));
    		curseor.moveToNext();
    	}
    	curseor.close();
    	return wordtext;
    }
    
    /**
     * Counts the current user's words whose WordStatus is the text "0" and returns the count as a
     * decimal string, such as "4". The status literal is written into the SQL, and only the user
     * id is bound.
     */
    public String selectcount_red()
    {
    	String valu="0";
    	String selectquery="Select * from goodbook_wordlist where userid=? and WordStatus='"+valu+"'";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID)});
    	cursor.moveToFirst();
    	 System.out.println("curser----"+cursor.getCount());
    	 String redcount=String.valueOf(cursor.getCount());
    	 cursor.close();
    	return redcount;
    }
    /**
     * Same as selectcount_red, but counts WordStatus "1".
     */
    public String selectcount_green()
    {
    	String valu="1";
    	String selectquery="Select * from goodbook_wordlist where userid=? and WordStatus='"+valu+"'";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID)});
    	cursor.moveToFirst();
    	 System.out.println("curser----"+cursor.getCount());
    	 String greencount=String.valueOf(cursor.getCount());
    	 cursor.close();
    	return greencount;
    }
    /**
     * Sets the status on every row of the current user whose word equals the given text,
     * duplicates included. It returns how many rows changed.
     */
    public long update_wordstatus(String wordstatus,String word)
    {
    	ContentValues values1=new ContentValues();
    	values1.put("WordStatus",wordstatus);
    	return sqlitedatabase.update("goodbook_wordlist", values1, "userid=? and word=?", new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(word)});
    }
    
    /**
     * Prefix-filtered version of selectwordlist with the same "word (count )" format and empty
     * imgstatus.
     */
    public ArrayList<HashMap<String, String>> selectwordlist_like(String cstext)
    {
    	ArrayList<HashMap<String, String>> mylist=new ArrayList<HashMap<String, String>>();
    	String selectquery="Select * from goodbook_wordlist where word like ? and userid=? COLLATE NOCASE";
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, new String[]{cstext+"%",String.valueOf(AppConstants.USER_ID)});
    	curseor.moveToFirst();
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		HashMap<String, String> map= new HashMap<String, String>();
    		map.put("word",curseor.getString(curseor.getColumnIndex("word"))+" ("+curseor.getString(curseor.getColumnIndex("CountWordOccurance"))+" )");
    		map.put("imgstatus", "");
    		mylist.add(map);
    		curseor.moveToNext();
    	}
		curseor.close();
		return mylist;
    }
   
    /**
     * Uses the same prefix filter as selectwordlist_like, so the statuses line up with that list
     * by index.
     */
    public String[] selectwordstatus_like(String cstext)
    {
    	String selectquery="Select * from goodbook_wordlist where word like ? and userid=? COLLATE NOCASE";
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, new String[]{cstext+"%",String.valueOf(AppConstants.USER_ID)});
    	curseor.moveToFirst();
    	String[] wordstatus=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		wordstatus[i]=curseor.getString(curseor.getColumnIndex("WordStatus"));
    		curseor.moveToNext();
    	}
    	curseor.close();
    	return wordstatus;
    }
   
    /**
     * Returns how many of the current user's rows hold this word, so 0 means absent and a value
     * above 1 means duplicates. The count and query are printed to standard output.
     */
    public int selectedword_status(String Word)
    {
    	String selectquery="Select * from goodbook_wordlist where userid=? and word=? COLLATE NOCASE";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(Word)});
    	cursor.moveToFirst();
    	System.out.println("word_count---111-"+cursor.getCount()+" "+selectquery);
    	int count=cursor.getCount();
    	cursor.close();
    	return count;
    }
    
    /**
     * Queues one selected word with its section and book for the current user.
     */
    public long insert_wordsave_offline(String selectedword,String sectionid,String bookid)
    {
    	ContentValues wordsave_values=new ContentValues();
    	wordsave_values.put("selectedword",selectedword);
    	wordsave_values.put("sectionid",sectionid);
    	wordsave_values.put("bookid",bookid);
    	wordsave_values.put("userid",AppConstants.USER_ID);
    	return sqlitedatabase.insert("goodbook_wordsave", null, wordsave_values);
    }
    /**
     * Clears every queued selection of the current user.
     */
    public int delete_wordsave()
    {
    	int delete=sqlitedatabase.delete("goodbook_wordsave","userid=?",new String[]{String.valueOf(AppConstants.USER_ID)});
    	return delete;
    }
    
    /**
     * Joins the queued words with commas in table order; for example, rows "cat" and "dog" give
     * "cat,dog". No rows gives "".
     */
    public String selectedword()
    {
    	String selectedword="";
    	String selectquery="Select * from goodbook_wordsave where userid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID)});
    	cursor.moveToFirst();
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		if(i==0)
    		{
    		selectedword=cursor.getString(cursor.getColumnIndex("selectedword"));
    		}
    		else
    		{
    			selectedword=selectedword+","+cursor.getString(cursor.getColumnIndex("selectedword"));
    		}
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return selectedword;
    }
    /**
     * Same query and order as selectedword, so the n-th comma-separated section id belongs to the
     * n-th word.
     */
    public String selected_sectionid()
    {
    	String sectionid="";
    	String selectquery="Select * from goodbook_wordsave where userid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID)});
    	cursor.moveToFirst();
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		if(i==0)
    		{
    		sectionid=cursor.getString(cursor.getColumnIndex("sectionid"));
    		}
    		else
    		{
    			sectionid=sectionid+","+cursor.getString(cursor.getColumnIndex("sectionid"));
    		}
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return sectionid;
    }
    /**
     * Book ids joined in the same order as selectedword and selected_sectionid.
     */
    public String selected_bookid()
    {
    	String selectedbookid="";
    	String selectquery="Select * from goodbook_wordsave where userid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID)});
    	cursor.moveToFirst();
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		if(i==0)
    		{
    		selectedbookid=cursor.getString(cursor.getColumnIndex("bookid"));
    		}
    		else
    		{
    			selectedbookid=selectedbookid+","+cursor.getString(cursor.getColumnIndex("bookid"));	
    		}
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return selectedbookid;
    }
    
    /**
     * Reads no column. It yields " " for the first row and appends ", " for each later row, so
     * three rows give " , , " and no rows give "". The placeholder list therefore has as many
     * entries as the other joined strings.
     */
    public String selected_sectionindex()
    {
    	String selectedsectionindex="";
    	String selectquery="Select * from goodbook_wordsave where userid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID)});
    	cursor.moveToFirst();
    	for(int i=0; i<cursor.getCount(); i++)
    	{
    		if(i==0)
    		{
    			selectedsectionindex=" ";
    		}
    		else
    		{
    			selectedsectionindex=selectedsectionindex+", ";
    		}
    		cursor.moveToNext();
    	}
    	cursor.close();
    	return selectedsectionindex;
    }
    
    /**
     * Bookmarks a section of a book for the current user; duplicates are stored as separate rows.
     */
    public long insert_bookmark(String bookid,String sectionid)
    {
    	ContentValues bookmarkvalues=new ContentValues();
    	bookmarkvalues.put("userid",AppConstants.USER_ID);
    	bookmarkvalues.put("bookid",bookid);
    	bookmarkvalues.put("sectionid",sectionid);
    	return sqlitedatabase.insert("goodbook_bookmark", null, bookmarkvalues);
    }
    /**
     * Removes all of the current user's bookmarks for the book, whatever their section.
     */
    public int deletebookmark(String bookid)
    {
    	int delete=sqlitedatabase.delete("goodbook_bookmark","userid=? and bookid=?",new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(bookid)});
    	return delete;
    }
    
    /**
     * Returns the section id of the first matching bookmark, or "" when the book has none.
     */
    public String selectbookmark(String bookid)
    {
    	System.out.println("bookid---"+bookid);
    	String sectionid="";
    	String selectquery="Select * from goodbook_bookmark where userid=? and bookid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(bookid)});
    	cursor.moveToFirst();
    	if(cursor.getCount()>0)
    	{
    		sectionid=cursor.getString(cursor.getColumnIndex("sectionid"));
    	}
    	cursor.close();
    	return sectionid;
    }
    /**
     * With the section also in the filter, the result equals the section argument when such a
     * bookmark exists and "" otherwise, so it works as an existence check.
     */
    public String selectbookmarcheck(String bookid,String section)
    {
    	System.out.println("bookid---"+bookid);
    	String sectionid="";
    	String selectquery="Select * from goodbook_bookmark where userid=? and bookid=? and sectionid=?";
    	Cursor cursor=sqlitedatabase.rawQuery(selectquery,new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(bookid),String.valueOf(section)});
    	cursor.moveToFirst();
    	if(cursor.getCount()>0)
    	{
    		sectionid=cursor.getString(cursor.getColumnIndex("sectionid"));
    	}
    	cursor.close();
    	return sectionid;
    }
    /**
     * The result of the insert is dropped, so the caller cannot tell whether the row was stored.
     */
    public void insertfileuploading(String question_no,String Imagename,String Imagepath,String sectionid,String bookid,String ques_no,String username,String category,String subject)
    {
    	ContentValues fileuploadivalues=new ContentValues();
    	fileuploadivalues.put("question_no",question_no);
    	fileuploadivalues.put("Imagename",Imagename);
    	fileuploadivalues.put("Imagepath",Imagepath);
    	fileuploadivalues.put("sectionid",sectionid);
    	fileuploadivalues.put("bookid",bookid);
    	fileuploadivalues.put("userid",AppConstants.USER_ID);
    	fileuploadivalues.put("ques_no",ques_no);
    	fileuploadivalues.put("username",username);
    	fileuploadivalues.put("category",category);
    	fileuploadivalues.put("subject",subject);
    	sqlitedatabase.insert("fileuploading", null,fileuploadivalues);
    }
    /**
     * Deletes the current user's upload rows for one book and section and returns the number
     * removed.
     */
    public int deletefile_uploading(String bookid,String sectionid)
    {
    	int delete=sqlitedatabase.delete("fileuploading", "userid=? and bookid=? and sectionid=?",new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(bookid),String.valueOf(sectionid)});
    	return delete;
    }
   
    /**
     * Only "9_to_1" and "1_to_9" choose a query, ordering by ques_no as an integer, descending or
     * ascending.
     */
    public ArrayList<HashMap<String, String>> selectfile_uploading(String selectstatus,String sectionid,String bookid)
    {
    	ArrayList<HashMap<String, String>> FileNamelist=new ArrayList<HashMap<String, String>>();
    	String selectquery="";
		 if(selectstatus.equals("9_to_1"))
	    {
	     selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int) Desc";
	    }
	    else if(selectstatus.equals("1_to_9"))
	    {
	    selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int)";
	    }
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(sectionid),String.valueOf(bookid)});
    	curseor.moveToFirst();
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		HashMap<String, String> map= new HashMap<String, String>();
    		map.put("fileName",curseor.getString(curseor.getColumnIndex("Imagename")));
    		// A null question_no becomes ""; otherwise a trailing space is added, so "5" is shown
    		// as "5 ".
    		if(curseor.getString(curseor.getColumnIndex("question_no"))==null)
    		{
    			map.put("question","");
    		}
    		else
    		{
    			map.put("question",curseor.getString(curseor.getColumnIndex("question_no"))+" ");
    		}
    		map.put("username",curseor.getString(curseor.getColumnIndex("username")));
    		FileNamelist.add(map);
    		curseor.moveToNext();
    	}
    	curseor.close();
		return FileNamelist;
    }
    /**
     * Same filter and order as selectfile_uploading for the same key and ids, so imagepath[i]
     * belongs to the i-th file map.
     */
    public String[] selectimagepath(String selectstatus,String sectionid,String bookid)
    {
    	String selectquery="";
		 if(selectstatus.equals("9_to_1"))
	    {
	     selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int) Desc";
	    }
	    else if(selectstatus.equals("1_to_9"))
	    {
	    selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int)";
	    }
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(sectionid),String.valueOf(bookid)});
    	curseor.moveToFirst();
    	String[] imagepath=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		imagepath[i]=curseor.getString(curseor.getColumnIndex("Imagepath"));
    		curseor.moveToNext();
    	}
    	curseor.close();
		return imagepath;
    }
   
    /**
     * Categories aligned by index with selectfile_uploading when called with the same key and ids.
     */
    public String[] selectcategory(String selectstatus,String sectionid,String bookid)
    {
    	String selectquery="";
		 if(selectstatus.equals("9_to_1"))
	    {
	     selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int) Desc";
	    }
	    else if(selectstatus.equals("1_to_9"))
	    {
	    selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int)";
	    }
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(sectionid),String.valueOf(bookid)});
    	curseor.moveToFirst();
    	String[] category=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		category[i]=curseor.getString(curseor.getColumnIndex("category"));
    		curseor.moveToNext();
    	}
    	curseor.close();
		return category;
    }
   
    /**
     * Subjects aligned by index with selectfile_uploading and the other upload arrays for the same
     * key and ids.
     */
    public String[] selectsubject(String selectstatus,String sectionid,String bookid)
    {
    	String selectquery="";
		 if(selectstatus.equals("9_to_1"))
	    {
	     selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int) Desc";
	    }
	    else if(selectstatus.equals("1_to_9"))
	    {
	    selectquery="Select * from fileuploading where userid=? and sectionid=? and bookid=? ORDER BY cast(ques_no as int)";
	    }
    	Cursor curseor=sqlitedatabase.rawQuery(selectquery, selectquery.length()==0 ? null : new String[]{String.valueOf(AppConstants.USER_ID),String.valueOf(sectionid),String.valueOf(bookid)});
    	curseor.moveToFirst();
    	String[] subject=new String[curseor.getCount()];
    	for(int i=0; i<curseor.getCount(); i++)
    	{
    		subject[i]=curseor.getString(curseor.getColumnIndex("subject"));
    		curseor.moveToNext();
    	}
    	curseor.close();
		return subject;
    }
   
}
