/*
 * Holds app-wide values as public static fields: server base addresses, the signed-in user's id
 * and country, reading-position counters, download flags and shared lists. None of them is final,
 * so any class can read or overwrite them at any time. Unlike values saved through SharedPref,
 * they live only as long as the process.
 */
package com.zenlevio.storenew.Helpers;

import com.zenlevio.storenew.entities.Department;
import com.zenlevio.storenew.entities.Patient_Name;
import com.zenlevio.storenew.entities.TopicMessage;

import java.util.ArrayList;

public class AppConstants {
    public static String API_ENDPOINT = "http://library.example/api/";
    /** Where Comment_Activity and Activity_AddCaption post picked or taken pictures. */
    public static String UPLOAD_ENDPOINT = "http://203.0.113.10:906/Readers/UploadtoServer.php";
    public static String IMAGE_ENDPOINT = "http://library.example/Content/Images/";
    public static String DOWNLOAD_ENDPOINT = "http://cdn.library.example/Content/bookdata/";
    public static String USER_ID = "";
    public static String USER_COUNTRY = "";
    public static String LearningOutCome = "";
    public static String sectionid = "";
    public static Boolean IS_APP_FOREGROUND = false;
    /**
     * Not initialised here, so it is null until some code assigns a list.
     */
    public static ArrayList<Integer> LOCALBOOKS;
    public static Integer CURRENTSECTION = 0;
    public static Integer PREVIOUS = 0;
    public static Integer NEXT = 0;
    public static Integer DATABASE_VERSION = 4;
    public static Boolean IS_IN_DOWNLOAD = false;
    public static String DOWNLOAD_BOOK_ID = "";
    public static String ORDERNUMBER = "";
    public static int BACKSTATE=0;
    public static Boolean IS_RECEIVER_REGISTER = false;
    public static String LibraryPage="";
    public static String libraryload="";
    /**
     * These three lists also start as null until some code assigns them.
     */
    public static ArrayList<Patient_Name> patientname;
    public static ArrayList<TopicMessage> topicmessage_List;
    public static ArrayList<Department> departmentlist;
    public static int returnpage=0;
}
