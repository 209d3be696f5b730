/*
 * Saves the app's user settings and status flags as key-value pairs in one private preferences
 * file named "MY_APP". Each setter opens an editor, puts one value under a fixed key and calls
 * apply. That updates the in-memory copy at once and writes to disk in the background, so a getter
 * called right after sees the new value. Each getter reads the same key and falls back to a
 * default, mostly the empty string, when nothing is stored. The clear methods write empty or zero
 * values over groups of keys rather than removing them. Any SharedPref instance, built from any
 * context of the app, reads and writes the same file.
 */
package com.zenlevio.storenew.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    /**
     * Set once in the constructor; every getter and setter reads or writes through this handle, so
     * they all see the same stored values.
     */
    SharedPreferences sharedPref;
    Context context;

    public SharedPref(Context con) {
        // MODE_PRIVATE limits the file to this app, and the same name always resolves to the same
        // file, so a value set through one SharedPref instance is read by any other.
        sharedPref = con.getSharedPreferences("MY_APP", Context.MODE_PRIVATE);
    }

    //user id setter
    public void setUsertId(String userid) {
        // Puts on the editor take effect only when apply is called; until then the stored value is
        // unchanged.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("USER_ID", userid);
        // apply returns without waiting for the disk write; the in-memory value is visible to
        // getters at once, and a failed background write is not reported to the caller.
        editor.apply();
    }

    //user id getter
    public String getUserId() {
        // Returns the empty string both when no id was ever saved and after ClearePreference, so
        // callers cannot tell those two cases apart.
        String userid = sharedPref.getString("USER_ID", "");
        return userid;
    }

    //gmail_status setter
    public void setGmailstatus(String gmailstatus) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Keys are case-sensitive: "Gmailstatus" must match getGmailstatus and Clear_gmailstatus
        // exactly, or the value is written to a separate entry.
        editor.putString("Gmailstatus", gmailstatus);
        editor.apply();
    }

    //user gmail_status getter
    public String getGmailstatus() {
        String gmailstatus = sharedPref.getString("Gmailstatus", "");
        return gmailstatus;
    }

    //clear gmail status
    public void Clear_gmailstatus() {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Writes the empty string instead of removing the key; getGmailstatus returns "" either
        // way, so a cleared status reads the same as one never set.
        editor.putString("Gmailstatus", "");
        editor.apply();
    }

    //user country setter
    public void setUsertCountry(String country) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("USER_COUNTRY", country);
        editor.apply();
    }

    //user country getter
    public String getUserCountry() {
        String country = sharedPref.getString("USER_COUNTRY", "");
        return country;
    }

    //download referrance setter
    public void setdownloadReference(long downloadReference) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Stored as a long, so it must be read back with getLong; reading this key with getString
        // would throw ClassCastException.
        editor.putLong("DOWNLOAD_REFERENCE", downloadReference);
        editor.apply();
    }

    //download referrance getter
    public long getdownloadReference() {
        // Default 0 stands for no reference; ClearePreference also writes 0, so 0 covers both the
        // never-set and the cleared case.
        long refid = sharedPref.getLong("DOWNLOAD_REFERENCE", 0);
        return refid;
    }

    //publication setter
    public void setSelectedPublication(String publication) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SELECTED_PUBLICATION", publication);
        editor.apply();
    }

    //publication getter
    public String getSelectedPublication() {
        String publication = sharedPref.getString("SELECTED_PUBLICATION", "");
        return publication;
    }

    //selected first publication setter
    public void setselected_firstpublication(String publication) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Kept under its own key, separate from "SELECTED_PUBLICATION" and "temp_publication", so
        // setting one of the three publication values leaves the other two unchanged.
        editor.putString("First_publication", publication);
        editor.apply();
    }

    //selected first publication getter
    public String getselected_firstpublication() {
        String first_publication = sharedPref.getString("First_publication", "");
        return first_publication;
    }

    //selected temp publication setter
    public void setselected_temppublication(String publication) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("temp_publication", publication);
        editor.apply();
    }

    //selected temp publication getter
    public String getselected_temptpublication() {
        String temp_publication = sharedPref.getString("temp_publication", "");
        return temp_publication;
    }

    //font size setter
    public void setFontSize(String size) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("FONT_SIZE", size);
        editor.apply();
    }

    //font size getter
    public String getFontSize() {
        // Unlike most getters, the default is "16px" rather than empty, so a fresh install already
        // yields a size string; the unit is part of the stored text, so a caller that stores a
        // bare number gets a bare number back.
        String size = sharedPref.getString("FONT_SIZE", "16px");
        return size;
    }

    //clear user id, download reference and selected publication
    public void ClearePreference() {
        // Country, font size, group, school, dictionary and all other keys keep their values. The
        // three keys are overwritten rather than removed, so afterwards getUserId and
        // getSelectedPublication return "" and getdownloadReference returns 0, the same as their
        // defaults.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("USER_ID", "");
        editor.putLong("DOWNLOAD_REFERENCE", 0);
        editor.putString("SELECTED_PUBLICATION", "");
        editor.apply();
    }

    //setter of dectionary status
    public void setdictionarystatus(String dictionry) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Dictionary", dictionry);
        editor.apply();
    }

    //getter of dectionary status
    public String getdictionrystatus() {
        String dictionarystatus = sharedPref.getString("Dictionary", "");
        return dictionarystatus;
    }

    //setter of dictionary language
    public void setlanguage(String language) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("language", language);
        editor.apply();
    }

    //getter of dictionary language
    public String getlanguage() {
        String language = sharedPref.getString("language", "");
        return language;
    }

    //seter of prefered status
    public void setpreferedstatus(String prefered) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("prefered", prefered);
        editor.apply();
    }

    //getter of prefered status
    public String getpreferedstatus() {
        String prefered = sharedPref.getString("prefered", "");
        return prefered;
    }

    //hindi status shared preference
    public void set_hindistatus(String hindidict) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // "Hindistatus" is reset by Clear_digtionrystatus; "Arabicstatus" below is not among the
        // keys that method resets.
        editor.putString("Hindistatus", hindidict);
        editor.apply();
    }

    public String get_hindistatus() {
        String hindistatus = sharedPref.getString("Hindistatus", "");
        return hindistatus;
    }
    //arabic staus shared preference
    public void set_arabicstatus(String arabicdict) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Arabicstatus", arabicdict);
        editor.apply();
    }

    public String get_arabicstatus() {
        String arabicstatus = sharedPref.getString("Arabicstatus", "");
        return arabicstatus;
    }

    //download dict status set
    public void setdownload_dict(String dict_status) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Key "Dictiona" differs from "Dictionary" used by setdictionarystatus, so the two values
        // are stored separately, and only "Dictionary" is emptied by Clear_digtionrystatus.
        editor.putString("Dictiona", dict_status);
        editor.apply();
    }

    //download dict status get
    public String get_download_dict() {
        String dictstatus = sharedPref.getString("Dictiona", "");
        return dictstatus;
    }

    //set download progress
    public void setdownload_progress(String download_prep) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("progress", download_prep);
        editor.apply();
    }

    //get download progress
    public String get_download_progress() {
        // Progress is kept as text with default "0", so a numeric progress has to be turned into a
        // string before storing and parsed after reading.
        String downprogress = sharedPref.getString("progress", "0");
        return downprogress;
    }

    //setter of download status
    public void setdownload_status(String status) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("downloadstatus", status);
        editor.apply();
    }

    //getter of download status
    public String get_downloadstatus() {
        // Default is "0" rather than empty, so an unset download status reads as "0".
        String downloadstatus = sharedPref.getString("downloadstatus", "0");
        return downloadstatus;
    }

    //set app exit
    public void setappexit(String appexit) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("exit", appexit);
        editor.apply();
    }

    //get app exit
    public String getappexit() {
        String appexit = sharedPref.getString("exit", "");
        return appexit;
    }

    //setter of download book id
    public void setbook_id(String bookid) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Saved in the preferences file, so unlike the static AppConstants.DOWNLOAD_BOOK_ID it
        // keeps its value after the process ends; the two are separate and are not kept in step by
        // this class.
        editor.putString("Bookid", bookid);
        editor.apply();
    }

    //getter of download book id
    public String getbook_id() {
        String bookid = sharedPref.getString("Bookid", "");
        return bookid;
    }

    //setter of cover image
    public void setcover_image(String coverimage) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("CoverImage", coverimage);
        editor.apply();
    }

    //getter of cover image
    public String getcover_image() {
        String coverimage = sharedPref.getString("CoverImage", "");
        return coverimage;
    }

    //setter of home instruction close status
    public void setinstruction_home(String closestatus) {
        // Echoes the value to standard output before saving; on Android that output goes to the
        // system log.
        System.out.println("checked---val--" + closestatus);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("HomeClose", closestatus);
        editor.apply();
    }

    //getter of home instruction close status
    public String getinstruction_home() {
        // Instruction flags default to "0", so an unset flag reads as "0" rather than empty.
        String instruc_status = sharedPref.getString("HomeClose", "0");
        return instruc_status;
    }

    /**
     * Same pattern as setinstruction_home under the "ReadingClose" key; each instruction screen
     * has its own key, so setting one leaves the others unchanged.
     */
    public void setinstruction_Reading(String closestatus) {
        System.out.println("checked---val--" + closestatus);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("ReadingClose", closestatus);
        editor.apply();
    }

    public String getinstruction_Reading() {
        String instruc_status = sharedPref.getString("ReadingClose", "0");
        return instruc_status;
    }

    public void setinstruction_Library(String closestatus) {
        System.out.println("checked---val--" + closestatus);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("LibraryClose", closestatus);
        editor.apply();
    }

    public String getinstruction_Library() {
        String instruc_status = sharedPref.getString("LibraryClose", "0");
        return instruc_status;
    }

    /**
     * Unlike the home, reading and library setters, this one and setinstruction do not print the
     * value.
     */
    public void setinstruction_wordlist(String closestatus) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("WordListClose", closestatus);
        editor.apply();
    }

    public String getinstruction_wordlist() {
        String instruc_status = sharedPref.getString("WordListClose", "0");
        return instruc_status;
    }

    /**
     * Stored under "Instruction", a key separate from the four screen-specific instruction keys
     * above.
     */
    public void setinstruction(String closestatus) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Instruction", closestatus);
        editor.apply();
    }

    public String getinstruction() {
        String instruc_status = sharedPref.getString("Instruction", "0");
        return instruc_status;
    }

    //setter of class_name
    public void set_classname(String classname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("className", classname);
        editor.apply();
    }

    //getter of class name
    public String get_classname() {
        String classname = sharedPref.getString("className", "");
        return classname;
    }

    //setter of class_sectionname
    public void set_class_sectionname(String class_sectionname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("class_sectionname", class_sectionname);
        editor.apply();
    }
    //getter of class section name
    public String get_class_sectionname() {
        String class_sectionname = sharedPref.getString("class_sectionname", "");
        return class_sectionname;
    }


    //setter of category
    public void set_category(String category) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("category", category);
        editor.apply();
    }

    //getter of category
    public String get_category() {
        String category = sharedPref.getString("category", "");
        return category;
    }

    //setter of school name
    public void set_schoolname(String schoolname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("schoolname", schoolname);
        editor.apply();
    }

    //getter of school name
    public String get_schoolname() {
        String schoolname = sharedPref.getString("schoolname", "");
        return schoolname;
    }

    //setter of group name
    public void set_groupname(String groupname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("groupname", groupname);
        editor.apply();
    }

    //getter of group name
    public String get_groupname() {
        String groupname = sharedPref.getString("groupname", "");
        return groupname;
    }

    //setter of group name shown in header
    public void set_showhead_groupname(String groupname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Key "groupnameshow" is separate from "groupname", so the header text can differ from the
        // stored group name.
        editor.putString("groupnameshow", groupname);
        editor.apply();
    }

    //getter of group name shown in header
    public String get_showhead_groupname() {
        String groupname = sharedPref.getString("groupnameshow", "");
        return groupname;
    }

    //setter of group admin
    public void set_groupadmin(String groupadmin) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("groupadmin", groupadmin);
        editor.apply();
    }

    //getter of group admin
    public String get_groupadmin() {
        String groupadmin = sharedPref.getString("groupadmin", "");
        return groupadmin;
    }

    //setter of super admin
    public void set_superadmin(String superadmin) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("superadmin", superadmin);
        editor.apply();
    }

    //getter of super admin
    public String get_superadmin() {
        String superadmin = sharedPref.getString("superadmin", "");
        return superadmin;
    }

    //setter of group id
    public void set_groupid(String groupId) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("groupId", groupId);
        editor.apply();
    }

    //getter of group id
    public String get_groupId() {
        String groupId = sharedPref.getString("groupId", "");
        return groupId;
    }

    //setter of subject name
    public void set_subjectname(String subjectname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // The key is spelled "subjctname"; stored values are found only by this exact string, so
        // renaming it would make existing installs read the empty default.
        editor.putString("subjctname", subjectname);
        editor.apply();
    }

    //getter of subject name
    public String get_subjectname() {
        String subjectname = sharedPref.getString("subjctname", "");
        return subjectname;
    }

    //seter of purchase status
    public void set_purchageStatus(String status) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Key "Status" with a capital S is distinct from the lower-case "status" used by
        // set_Newemailstatus, though Clear_digtionrystatus empties both.
        editor.putString("Status", status);
        editor.apply();
    }

    //set the Total_Trailday
    public void set_Totaltrailday(String TotalTrail) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Trial day counts are stored as strings, so numeric values are converted by the caller;
        // an unset value reads as empty, not "0".
        editor.putString("TotalTrailDay", TotalTrail);
        editor.apply();
    }


    //get the Total_Trailday
    public String get_Totaltrailday() {
        String totalTrailDay = sharedPref.getString("TotalTrailDay", "");
        return totalTrailDay;
    }

    //set the DiffTrail
    public void set_DiffTrailday(String status) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("DiffTrail", status);
        editor.apply();
    }

    //get the DiffTrail
    public String get_DiffTrailday() {
        String DiffTrail = sharedPref.getString("DiffTrail", "");
        return DiffTrail;
    }

    //seter of app price
    public void set_appprice(String appprice) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("AppPrice", appprice);
        editor.apply();
    }

    //geter of app price
    public String get_appprice() {
        String appPrice = sharedPref.getString("AppPrice", "");
        return appPrice;
    }

    //geter of purchase status
    public String get_purchageStatus() {
        String status = sharedPref.getString("Status", "");
        return status;
    }

    //seter of current date
    public void set_currdate(String currdate) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Dates are stored as whatever text the caller passes; no format is checked here, so code
        // that writes and reads currdate, olddate and olddatelib must agree on one.
        editor.putString("currdate", currdate);
        editor.apply();
    }

    //geter of current date
    public String get_currdate() {
        String currdate = sharedPref.getString("currdate", "");
        return currdate;
    }

    //seter of old date
    public void set_olddate(String olddate) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("olddate", olddate);
        editor.apply();
    }

    //geter of old date
    public String get_olddate() {
        String olddate = sharedPref.getString("olddate", "");
        return olddate;
    }

    //seter of old date lib
    public void set_olddateLib(String olddatelib) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("olddatelib", olddatelib);
        editor.apply();
    }

    //geter of old date lib
    public String get_olddateLib() {
        String olddatelib = sharedPref.getString("olddatelib", "");
        return olddatelib;
    }


    //seter of fb email id
    public void set_fbemailid(String emailid) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Emailid", emailid);
        editor.apply();
    }

    //geter of fb email id
    public String get_fbemailid() {
        String Emailid = sharedPref.getString("Emailid", "");
        return Emailid;
    }

    //seter of full name
    public void set_fullname(String fullname) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Fullname", fullname);
        editor.apply();
    }

    //geter of full name
    public String get_fullname() {
        String fullname = sharedPref.getString("Fullname", "");
        return fullname;
    }

    //setter of new status
    public void set_Newemailstatus(String status) {
        SharedPreferences.Editor editor = sharedPref.edit();
        // Lower-case "status" key, distinct from the purchase "Status" key used by
        // set_purchageStatus.
        editor.putString("status", status);
        editor.apply();
    }

    //getter of email new status
    public String get_Newemailstatus() {
        String status = sharedPref.getString("status", "");
        return status;
    }


    /**
     * Empties the dictionary flag, language, preference, Hindi status, purchase status, email,
     * full name and new-email status through one editor, so all eight writes are committed
     * together by the single apply. "Arabicstatus", "Dictiona", the user id and every other key
     * keep their values.
     */
    public void Clear_digtionrystatus() {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("Dictionary", "");

        editor.putString("language", "");

        editor.putString("Hindistatus", "");

        editor.putString("prefered", "");

        // The purchase status is cleared here too, so get_purchageStatus returns empty after this
        // call.
        editor.putString("Status", "");

        editor.putString("Emailid", "");

        editor.putString("Fullname", "");

        editor.putString("status", "");
        editor.apply();
    }
}
