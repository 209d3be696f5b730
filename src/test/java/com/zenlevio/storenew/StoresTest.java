/*
 * Book, Recentview, BookMark, Sections, Downloads, News and Dictionary are exercised directly
 * under Robolectric, without the stub server. Before each test, user() sets AppConstants.USER_ID
 * to u1. Many stores keep rows per user by that static id, so tests switch to u2 to write or read
 * another user's rows and then switch back. Book, Recentview and BookMark share the mybook_db
 * file, while dictionary lookups read SQLite files written under external storage in GoodBook.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.dbHelper.Book;
import com.zenlevio.storenew.dbHelper.BookMark;
import com.zenlevio.storenew.dbHelper.Dictionary;
import com.zenlevio.storenew.dbHelper.Downloads;
import com.zenlevio.storenew.dbHelper.News;
import com.zenlevio.storenew.dbHelper.Recentview;
import com.zenlevio.storenew.dbHelper.Sections;
import com.zenlevio.storenew.entities.BookMeta;
import com.zenlevio.storenew.entities.Recent;
import com.zenlevio.storenew.entities.Section;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local stores, the preferences and the word-list adapter, each through its own class. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    /**
     * Robolectric's application, the context every store is opened with.
     */
    private android.app.Application app;

    /**
     * Runs before each test and resets USER_ID, because tests change it.
     */
    @Before
    public void user() {
        app = RuntimeEnvironment.getApplication();
        AppConstants.USER_ID = "u1";
    }

    /**
     * Live ids in list order, so both membership and order can be asserted.
     */
    private static List<Integer> ids(List<BookMeta> books) {
        List<Integer> l = new ArrayList<>();
        for (BookMeta b : books) {
            l.add(b.getLiveid());
        }
        return l;
    }

    /**
     * One key's values from each row, in row order, with null where a row lacks the key.
     */
    private static List<String> column(List<HashMap<String, String>> rows, String key) {
        List<String> l = new ArrayList<>();
        for (HashMap<String, String> r : rows) {
            l.add(r.get(key));
        }
        return l;
    }

    @Test
    public void booksOfTheCurrentUser() {
        Book book = new Book(app);
        for (int id : new int[]{3, 7, 12}) {
            book.Insert(new BookMeta(id, "meta" + id, false));
        }
        AppConstants.USER_ID = "u2";
        // Book 5 belongs to u2 alone, which the u1 queries below must respect.
        book.Insert(new BookMeta(5, "meta5", false));
        AppConstants.USER_ID = "u1";
        book.UpdateStatus(7);
        book.UpdateStatus(12);

        // Only the books marked downloaded come back, as 12 then 7, and the first has its download
        // flag set.
        assertEquals(Arrays.asList(12, 7), ids(book.GetAllBook()));
        assertTrue(book.GetAllBook().get(0).isDownload());
        // Any u1 row matches whether downloaded or not, so 3 is found; 5, held only by u2, gives
        // "".
        assertEquals("3", book.GetDownloadedbook("3"));
        assertEquals("", book.GetDownloadedbook("5"));
        assertEquals("3,7,12", book.allbookid());
        // Rows not yet downloaded are listed for both users: u1's 3 and u2's 5.
        assertEquals(Arrays.asList(3, 5), ids(book.GetUncompleteBook()));
        assertEquals("meta7", book.GetBook(7).getMetaData());

        Recentview recent = new Recentview(app);
        // Views of 3, 7, 3, 12 and 5: each book appears once, latest view first, giving 5, 12, 3,
        // 7. 5 then drops out because its only book row is u2's, which leaves 12, 3, 7.
        for (int id : new int[]{3, 7, 3, 12, 5}) {
            recent.Insert(new Recent(0, id));
        }
        assertEquals(Arrays.asList(12, 3, 7), ids(book.GetRecentviewed()));

        // Deleting 3 leaves 7,12, and truncating leaves an empty string rather than null.
        book.DeleteRecord("3");
        assertEquals("7,12", book.allbookid());
        book.TruncateTable();
        assertEquals("", book.allbookid());
    }

    @Test
    public void bookmarksAndRecentViewsShareTheBookFile() {
        // A Book helper is opened on mybook_db before the other two helpers that use the same
        // file.
        new Book(app);
        Recentview recent = new Recentview(app);
        BookMark marks = new BookMark(app);
        recent.Insert(new Recent(0, 3));
        recent.Insert(new Recent(0, 7));
        recent.Insert(new Recent(0, 3));
        assertEquals(Integer.valueOf(3), recent.GetRecentView().get(0).getBookId());
        // Duplicate views are kept, so three inserts give three entries.
        assertEquals(3, recent.GetRecentView().size());
        assertTrue(recent.Exitbook("7"));
        // Deleting by book id removes both rows for 3, leaving the one for 7.
        recent.DeleteRecord("3");
        assertFalse(recent.Exitbook("3"));
        assertEquals(1, recent.GetRecentView().size());

        marks.Insert(new Recent(0, 7));
        marks.Insert(new Recent(0, 7));
        marks.Insert(new Recent(0, 8));
        // A second, read-only handle reads the bookmarks table outside the helper, showing that
        // the delete removed both rows for 7 and kept 8.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("mybook_db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        marks.DeleteRecord("7");
        Cursor c = db.rawQuery("select BookId from bookmarks", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(8, c.getInt(0));
        c.close();
        db.close();
    }

    @Test
    public void sectionsOfABook() {
        Sections sections = new Sections(app);
        String[] names = {"CHAPTER 1: Cells", "Reading cells", "Activity 1", "Exercise 1", "CHAPTER 2: Tissues"};
        for (int i = 0; i < names.length; i++) {
            sections.Insert(new Section(101 + i, names[i], "content" + i, false, 7, i + 1));
        }
        sections.Insert(new Section(201, "21st Century maths", "", false, 8, 1));
        sections.Insert(new Section(202, "Counting numbers", "", false, 8, 2));
        sections.Insert(new Section(301, "Preface", "", false, 9, 1));
        sections.Insert(new Section(302, "Glossary", "", false, 9, 2));

        // Book 7 shows three of its five sections; the first comes back with its download flag set
        // although it was inserted as false.
        List<Section> shown = sections.GetAllSections(7);
        assertEquals(3, shown.size());
        assertEquals("Reading cells", shown.get(1).getSecName());
        assertTrue(shown.get(0).getIsDownload());
        List<Section> oneWord = sections.GetAllSections(9);
        assertEquals(2, oneWord.size());
        assertEquals("Preface", oneWord.get(0).getSecName());
        // For book 8 the first section shown is the second one inserted.
        assertEquals("Counting numbers", sections.GetAllSections(8).get(0).getSecName());
        // Index and id map both ways within a book: id 102 has index 2, and index 3 gives id 103.
        assertEquals(Integer.valueOf(2), sections.Getsectionindex(102, 7));
        assertEquals(Integer.valueOf(103), sections.GetSectionId(3, 7));
        // The short name drops the text up to "CHAPTER 1: ", while sectionname returns it whole.
        // The chapter name for index 4 keeps its leading space.
        assertEquals("Cells", sections.select_sectionname(101, 7));
        assertEquals("CHAPTER 1: Cells", sections.sectionname(101, 7));
        assertEquals(" Cells", sections.chaptername(4, 7));
        assertEquals("105", sections.get_chapterid(5, 7));
        // Activity 1 and Exercise 1 come back cut to seven characters, and Reading cells at index
        // 2 gives "".
        assertEquals("Activit", sections.GetName(3, 7));
        assertEquals("Exercis", sections.GetName(4, 7));
        assertEquals("", sections.GetName(2, 7));

        sections.UpdateContent(102, "new text");
        assertEquals("new text", sections.GetSectionContent(102));
        assertEquals("CHAPTER 2: Tissues", sections.GetSection(105).getSecName());
        assertEquals(Arrays.asList(7, 8, 9), sections.GetDistinctBook());
        // Deleting book 7 leaves book 8's sections in place.
        sections.DeleteRecordByBook("7");
        assertTrue(sections.GetAllSections(7).isEmpty());
        assertEquals(1, sections.GetAllSections(8).size());
    }

    @Test
    public void downloadsOfTheCurrentUserAndConceptTotals() {
        // Two downloads for u1 and one for u2; the list getters return only u1's, in insertion
        // order.
        Downloads downloads = new Downloads(app);
        downloads.Insert("7", "Science", "Staff", "10", "1", "sci.png", "2026", "png", "2", "School", "Biology");
        downloads.Insert("8", "Maths", "Staff", "20", "2", "math.png", "2025", "jpg", "3", "College", "Algebra");
        AppConstants.USER_ID = "u2";
        downloads.Insert("9", "Other", "X", "0", "0", "o.png", "2024", "png", "4", "Other", "None");
        AppConstants.USER_ID = "u1";

        assertEquals(Arrays.asList("7", "8"), downloads.Getbookid());
        assertEquals(Arrays.asList("Science", "Maths"), downloads.Getbookname());
        assertEquals(Arrays.asList("10", "20"), downloads.Getprice());
        // The category names line up by position with the book ids, so College sits where book 8
        // does.
        assertEquals(downloads.Getbookid().indexOf("8"), downloads.GetCategory_Name().indexOf("College"));
        assertEquals("Algebra", downloads.Getsubjectname("8"));
        assertEquals("3", downloads.GetCategoryid("8"));
        // An unknown book id gives "" rather than null.
        assertEquals("", downloads.GetCategoryid("99"));
        assertEquals("math.png", downloads.GetCoverimage_forsharedprefence("8"));

        // The stored total returned is the third argument, and a book with no row gives "0".
        downloads.Insert_LibTotalcoment("7", "1", "4", "9");
        assertEquals("4", downloads.Get_libtotalcoment("7"));
        assertEquals("0", downloads.Get_libtotalcoment("8"));

        downloads.Insert_Conceptdetails("7", "11", "The heart", "3", "2", "5", "9");
        downloads.Insert_Conceptdetails("7", "12", "Activity 1", "4", "1", "1", "2");
        downloads.Insert_Conceptdetails("7", "13", "Summary", "5", "7", "7", "7");
        // 3/6/11 are the column sums 2+1, 5+1 and 9+2 of the first two concept rows; the Summary
        // row is left out.
        assertEquals("3/6/11", downloads.select_conceptdetails("7", 3));
        downloads.Insert_Conceptdetails("7", "14", "Exercise 2", "6", "4", "4", "4");
        // After a fourth row, 5/5/6 is 1+4, 1+4 and 2+4, from the Activity 1 and Exercise 2 rows.
        assertEquals("5/5/6", downloads.select_conceptdetails("7", 4));
        downloads.Delete_ConceptDetails("7");
        // With no rows left, each total is 0.
        assertEquals("0/0/0", downloads.select_conceptdetails("7", 3));
    }

    @Test
    public void newsMentorCommentsAndLikes() {
        News news = new News(app);
        news.insert_news("1", "Ward moved", "Floor 2", "2026-12-01");
        assertArrayEquals(new String[]{"Ward moved"}, news.selectnews());
        assertArrayEquals(new String[]{"Floor 2"}, news.selectanswer());
        news.insert_mentor("q1", "Why?", "Because", "2026-12-01", "0");
        news.update_mentor("1");
        // update_mentor sets the like status read back here.
        assertEquals("1", news.selectLikestatus());
        assertArrayEquals(new String[]{"Why?"}, news.selectQuestion_mentor());

        news.insert_comment("11", "7", "Stu", "first");
        news.insert_comment("11", "7", "Ann", "second");
        news.insert_comment("12", "7", "Stu", "elsewhere");
        // Only comments for section 11 of book 7 come back, in insertion order.
        assertEquals(Arrays.asList("first", "second"), column(news.selectcomment("11", "7"), "comment"));
        // The return value is the number of rows deleted, so the section 12 comment stays.
        assertEquals(2, news.deletecomment("11", "7"));

        news.insert_likeunlike("11", "7", "12", "1");
        // The third and fourth arguments are joined with a dash, and rows are kept per user, so u2
        // gets "".
        assertEquals("12-1", news.selectlikestatus("11", "7"));
        AppConstants.USER_ID = "u2";
        assertEquals("", news.selectlikestatus("11", "7"));
    }

    @Test
    public void wordListOrdersCountsAndOfflineSaves() {
        News news = new News(app);
        news.insert_wordlist("1", "apple", "3", "0");
        news.insert_wordlist("2", "zebra", "10", "1");
        news.insert_wordlist("3", "mango", "9", "0");
        // Each entry shows the word with its count in parentheses, followed by a space.
        assertEquals("apple (3 )", news.selectwordlist().get(0).get("word"));
        assertArrayEquals(new String[]{"zebra", "mango", "apple"}, news.selectword_orderby("ztoa"));
        // Counts are ordered as numbers: 10, 9, 3. As text, 10 would fall below 9.
        assertArrayEquals(new String[]{"zebra", "mango", "apple"}, news.selectword_orderby("9_to_1"));
        assertArrayEquals(new String[]{"apple", "mango", "zebra"}, news.selectword_orderby("1_to_9"));
        assertEquals("zebra (10 )", news.selectwordlist_orderby("DESC").get(0).get("word"));
        assertArrayEquals(new String[]{"0", "0", "1"}, news.selectwordstatus_orderby("ASC"));
        // The red count covers the two status 0 words and the green count the one status 1 word;
        // marking apple raises green to 2.
        assertEquals("2", news.selectcount_red());
        assertEquals("1", news.selectcount_green());
        news.update_wordstatus("1", "apple");
        assertEquals("2", news.selectcount_green());
        // The status lookup ignores case, so APPLE finds apple.
        assertEquals(1, news.selectedword_status("APPLE"));
        assertArrayEquals(new String[]{"mango"}, news.selectword_like("ma"));

        news.insert_wordsave_offline("aorta", "11", "7");
        news.insert_wordsave_offline("valve", "12", "7");
        // Offline saves are joined with commas, in insertion order.
        assertEquals("aorta,valve", news.selectedword());
        assertEquals("11,12", news.selected_sectionid());
        assertEquals("7,7", news.selected_bookid());
        // No section index is passed, so the joined value holds only spaces and the separator.
        assertEquals(" , ", news.selected_sectionindex());
        news.delete_wordsave();
        assertEquals("", news.selectedword());
        AppConstants.USER_ID = "u2";
        // The word list belongs to u1, so u2 sees no words.
        assertEquals(0, news.selectword().length);
    }

    @Test
    public void newsBookmarksAndFileUploads() {
        News news = new News(app);
        news.insert_bookmark("7", "11");
        assertEquals("11", news.selectbookmark("7"));
        // The check returns the stored section only when it matches, and "" otherwise.
        assertEquals("11", news.selectbookmarcheck("7", "11"));
        assertEquals("", news.selectbookmarcheck("7", "12"));
        news.deletebookmark("7");
        assertEquals("", news.selectbookmark("7"));

        news.insertfileuploading("Q2", "two.png", "/p/two.png", "11", "7", "2", "Stu", "Student", "Bio");
        news.insertfileuploading(null, "ten.png", "/p/ten.png", "11", "7", "10", "Ann", "Admin", "Chem");
        // 9_to_1 orders by the sixth argument as a number, so 10 comes before 2.
        assertEquals(Arrays.asList("ten.png", "two.png"), column(news.selectfile_uploading("9_to_1", "11", "7"), "fileName"));
        // A null question comes back as ""; a given one comes back with a trailing space.
        assertEquals(Arrays.asList("", "Q2 "), column(news.selectfile_uploading("9_to_1", "11", "7"), "question"));
        assertArrayEquals(new String[]{"/p/two.png", "/p/ten.png"}, news.selectimagepath("1_to_9", "11", "7"));
        assertArrayEquals(new String[]{"Student", "Admin"}, news.selectcategory("1_to_9", "11", "7"));
        assertArrayEquals(new String[]{"Chem", "Bio"}, news.selectsubject("9_to_1", "11", "7"));
        // Delete takes book then section, the reverse of the select calls, and returns the 2 rows
        // removed.
        assertEquals(2, news.deletefile_uploading("7", "11"));
    }

    /**
     * Writes a SQLite file with the given statements under external storage in GoodBook, where
     * Dictionary looks.
     */
    private static void dictionaryFile(String name, String... sql) {
        File dir = new File(Environment.getExternalStorageDirectory(), "GoodBook");
        // The folder must exist before the database file can be created in it.
        dir.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, name), null);
        for (String s : sql) {
            db.execSQL(s);
        }
        db.close();
    }

    @Test
    public void dictionaryLookUps() {
        dictionaryFile("raj.sqlite", "create table Eng2Eng(Word text, Meaning text)",
                "insert into Eng2Eng values('heart','organ'),('liver','organ'),('bone','frame')");
        dictionaryFile("ArabicDictionary.sqlite", "create table EngToArabic(col_1 text, col_2 text, col_3 text)",
                "insert into EngToArabic values('1','heart','qalb')");
        dictionaryFile("HDictionary.sqlite", "create table EnglishToHindi(col_1 text, col_2 text, col_3 text, col_4 text, col_5 text, col_6 text, col_7 text)",
                "insert into EnglishToHindi values('1','heart','a','b','c','d','e')");
        Dictionary dictionary = new Dictionary(app);
        assertEquals("installed", dictionary.checkpath("raj.sqlite"));
        assertEquals("Noinstall", dictionary.checkpath("missing.sqlite"));
        // The meaning is matched without regard to case, so ORGAN finds heart and liver but not
        // bone.
        assertEquals(Arrays.asList("heart", "liver"), dictionary.externaldatabase("ORGAN"));
        // The Arabic lookup matches the word in col_2, ignoring case, and returns col_3.
        assertEquals(Arrays.asList("qalb"), dictionary.DatabaseArabic("Heart"));
        // Hindi returns col_3 alone, then col_4 with col_5 and col_6 with col_7, each pair joined
        // by " : ".
        assertEquals(Arrays.asList("a", "b : c", "d : e"), dictionary.DatabaseHindi("heart"));
    }

    @Test
    public void clearingPreferencesResetsOnlyTheirKeys() {
        SharedPref pref = new SharedPref(app);
        pref.setUsertId("u1");
        pref.setdownloadReference(42);
        pref.setSelectedPublication("7");
        pref.setUsertCountry("INDIA");
        // Clearing resets user id, download reference and publication but keeps the country.
        pref.ClearePreference();
        assertEquals("", pref.getUserId());
        assertEquals(0, pref.getdownloadReference());
        assertEquals("", pref.getSelectedPublication());
        assertEquals("INDIA", pref.getUserCountry());

        pref.setdictionarystatus("yes");
        pref.setlanguage("Hindi");
        pref.set_hindistatus("1");
        pref.setpreferedstatus("1");
        pref.set_purchageStatus("Paid");
        pref.set_fbemailid("a@b.example");
        pref.set_fullname("Ann");
        pref.set_Newemailstatus("Pending");
        pref.set_arabicstatus("1");
        pref.setdownload_dict("1");
        // The dictionary clear empties the eight values checked below but leaves the Arabic status
        // and download_dict untouched.
        pref.Clear_digtionrystatus();
        for (String v : new String[]{pref.getdictionrystatus(), pref.getlanguage(), pref.get_hindistatus(), pref.getpreferedstatus(),
                pref.get_purchageStatus(), pref.get_fbemailid(), pref.get_fullname(), pref.get_Newemailstatus()}) {
            assertEquals("", v);
        }
        assertEquals("1", pref.get_arabicstatus());
        assertEquals("1", pref.get_download_dict());
    }

    @Test
    public void wordListRowShowsWordAndStatusColour() {
        // A plain Activity serves only as the context for inflating rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWordlist adapter = new CustomWordlist(activity, new String[]{"apple", "zebra"}, new String[]{"#FF0000", "#00FF00"});
        // With no recycled view and no parent, the adapter inflates a new row for position 1.
        View row = adapter.getView(1, null, null);
        assertEquals("zebra", ((TextView) row.findViewById(R.id.wordtext)).getText().toString());
        // The colour string #00FF00 becomes the row's background colour, equal to Color.GREEN.
        assertEquals(Color.GREEN, ((ColorDrawable) row.findViewById(R.id.wordstatus).getBackground()).getColor());
    }
}
