/*
 * Runs the discussion screen for one section of a book: it lists comments, posts new ones, uploads
 * camera photos and submits links. onCreate reads the intent extras, picks a starting category
 * filter and either fetches comments through UserRepo or, when offline, shows the rows cached in
 * News. get_comment refreshes the list and the cache. save_comment posts a comment and then calls
 * get_comment again. A photo goes through insert_heading, capture_image, onActivityResult, upload
 * and uploadFile (on a worker thread), and uploadFile then hands the file name to insert_file on
 * the UI thread. These steps share fields such as category, subject, question_no, file_heading,
 * imagepath, dialog and wakeLock, so the order of these calls matters.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.dbHelper.News;
import com.zenlevio.storenew.entities.Comments;
import com.zenlevio.storenew.entities.UserRepo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Keeps all screen and upload state in mutable fields, which click handlers, repository callbacks
 * and the upload thread all read and write.
 */
public class Comment_Activity extends Activity {
    private EditText commentedit;
    private ListView list_comment;
    private ImageButton sendcomment;
    /**
     * Local cache of comments keyed by section and book. get_comment writes it, and onCreate reads
     * it when there is no connection.
     */
    private News dbcomment;
    private ImageView coment_image;

    String bookid = "";
    String chaptername = "";
    /**
     * Filled from the intent in onCreate; chaptername picks the screen mode ("Activity",
     * "Exercise" or any other value).
     */
    String Downloadingerror = "";
    String sectionid = "";
    /**
     * Text of the comment being sent. save_comment puts it back into the edit box if the post
     * fails.
     */
    String comment_message = "";
    ImageButton camera, gallery, TextUrl, attList;
    LinearLayout footer_drawer;
    String[] dataList;
    /**
     * Comma-split "subject" extra for Admin and SuperAdmin users; get_bookname searches it for the
     * current book's name.
     */
    String[] sepratedsub;
    /**
     * 0 while the attachment drawer is hidden, 1 while it is shown; the upload button and the
     * touch handlers flip it together with the drawer's visibility.
     */
    int showDr = 0;
    ListView list_uploded_data;
    String file_heading = "";
    /**
     * "1" by default, "2" once the camera button is pressed. "2" titles the heading dialog "Upload
     * Image", starts capture_image and stops upload/uploadFile from showing or hiding the PLEASE
     * WAIT dialog.
     */
    String select_option = "1";
    String filepath;
    String fileshow;
    /**
     * Local file path of the file to upload, set in onActivityResult and read by upload and the
     * worker thread.
     */
    String imagepath = "";
    String imge_file;
    ImageButton btn_upload;
    String concept_name = "";
    /**
     * MediaStore entry created before the camera starts; the camera writes the photo into it, and
     * it is deleted if the capture is cancelled.
     */
    Uri imageUri;
    String[] comment;
    String[] username;
    Dialog alertdialogbuilder_;
    private ProgressDialog progress;
    private ProgressDialog pDialog;

    private int serverResponseCode = 0;
    /**
     * The "Uploading File..." dialog. upload and insert_file open it, and uploadFile or the
     * insert_file callback dismisses it.
     */
    ProgressDialog dialog;
    String upLoadServerUri = AppConstants.UPLOAD_ENDPOINT;
    LinearLayout exercise_comment_layout;
    TextView comment_que_tv;
    EditText comment_que_et;
    /**
     * Last space-separated word of the concept name in Exercise mode; it prefixes every question
     * number the user types.
     */
    String text_question_no = "";
    int statusnineto_one = 0;
    int onclickorder = 0;
    /**
     * Question label sent with a comment: empty, or the form " 12.3 " with the spaces included.
     */
    String Question_no = "";
    /**
     * Question label sent with an upload or link, such as "12.3", built in the heading and URL
     * dialogs.
     */
    String question_no;
    String onclicktype = "";
    private ImageButton btn_back, btn_activity;
    ImageButton img_question;
    TextView text_discussion;
    TextView text_groupname;
    int onclick_profile = 0;
    LinearLayout lay_back;
    /**
     * Filter passed to the comment fetch; the buttons set it to Group, Class, Admin, SuperAdmin or
     * Student.
     */
    String category = "";
    ImageButton btn_group, btn_admin, btn_superadmin, btn_indivisual;
    /**
     * Stays empty until get_bookname finds a match, so a post or upload made before that reply
     * arrives is sent with an empty subject.
     */
    String subject = "";
    /**
     * Set to 1 by the upload button. The next touch on the list or on the empty-state image
     * toggles the drawer once and resets it to 0.
     */
    int toucview = 0;
    int progressweb = 0;

    /**
     * Display name of the keyboard language at the moment Send is pressed; save_comment sends it.
     */
    String softkeylanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // The screen uses its own header bar from the layout, so the system action bar is hidden.
        getActionBar().hide();
        list_comment = (ListView) findViewById(R.id.list_comment);
        coment_image = (ImageView) findViewById(R.id.comment_image);
        sendcomment = (ImageButton) findViewById(R.id.btn_send);
        commentedit = (EditText) findViewById(R.id.edit_comment);
        btn_back = (ImageButton) findViewById(R.id.btn_home1);
        btn_activity = (ImageButton) findViewById(R.id.icon_activity);
        exercise_comment_layout = (LinearLayout) findViewById(R.id.ll_exercise);
        comment_que_tv = (TextView) findViewById(R.id.comment_que_no);
        comment_que_et = (EditText) findViewById(R.id.edit_que_no);
        dbcomment = new News(getApplicationContext());
        btn_upload = (ImageButton) findViewById(R.id.image_click);
        camera = (ImageButton) findViewById(R.id.img_one);
        TextUrl = (ImageButton) findViewById(R.id.img_three);
        attList = (ImageButton) findViewById(R.id.img_four);
        footer_drawer = (LinearLayout) findViewById(R.id.footer_drawer);
        img_question = (ImageButton) findViewById(R.id.img_question);
        text_discussion = (TextView) findViewById(R.id.bookname);
        text_discussion.setText("Discussion " + AppConstants.LearningOutCome);
        TextView text_groopname = (TextView) findViewById(R.id.textgroopname);
        text_groopname.setText(new SharedPref(getApplicationContext()).get_showhead_groupname());

        btn_group = (ImageButton) findViewById(R.id.btn_group);
        btn_admin = (ImageButton) findViewById(R.id.btn_admin);
        btn_superadmin = (ImageButton) findViewById(R.id.btn_superadmin);
        btn_indivisual = (ImageButton) findViewById(R.id.btn_indivisual);
        // A SuperAdmin who is not in any group cannot use the question button, so it is removed.
        if (new SharedPref(this).get_category().equalsIgnoreCase("SuperAdmin")) {
            if (new SharedPref(this).get_groupId().length() == 0) {
                img_question.setVisibility(View.GONE);
            }
        }

        // The edit boxes become focusable by touch only after they are first clicked.
        commentedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentedit.setFocusableInTouchMode(true);
            }
        });
        comment_que_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment_que_et.setFocusableInTouchMode(true);
            }
        });


        Intent intent = getIntent();
        // These extras are required: chaptername and concept_name are used unchecked further down.
        sectionid = intent.getStringExtra("sectionid");
        bookid = intent.getStringExtra("Bookid");
        chaptername = intent.getStringExtra("Exercise");
        concept_name = intent.getStringExtra("Conceptname");

        // Admin-level users must also pass a "subject" extra. get_bookname then works out, in the
        // background, which of its comma-separated values names this book.
        if (new SharedPref(this).get_category().equalsIgnoreCase("SuperAdmin") || new SharedPref(this).get_category().equalsIgnoreCase("Admin")) {
            sepratedsub = intent.getStringExtra("subject").split(",");
            System.out.println("subject--" + intent.getStringExtra("subject"));
            get_bookname();
        }
        // The Group filter starts as the selected one, to match the category chosen just below.
        btn_group.setBackgroundResource(R.drawable.group_black);
        btn_admin.setBackgroundResource(R.drawable.admin_gray);
        btn_superadmin.setBackgroundResource(R.drawable.superadmin_gray);
        btn_indivisual.setBackgroundResource(R.drawable.indivisual_gray);

        // Hides the filter button for the user's own role: a SuperAdmin loses the SuperAdmin
        // button and an Admin loses the Admin button.
        if (new SharedPref(this).get_category().equalsIgnoreCase("SuperAdmin")) {
            btn_superadmin.setVisibility(View.GONE);
        } else if (new SharedPref(this).get_category().equalsIgnoreCase("Admin")) {
            btn_admin.setVisibility(View.GONE);
        }


        // Uses the same rule as at startup: a SuperAdmin with a class name set sees "Class", and
        // everyone else sees "Group".
        btn_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new SharedPref(Comment_Activity.this).get_category().equalsIgnoreCase("SuperAdmin")) {
                    if (new SharedPref(Comment_Activity.this).get_classname().length() == 0) {
                        category = "Group";
                    } else {
                        category = "Class";
                    }
                } else {
                    category = "Group";
                }

                // Only one filter button is drawn dark at a time; each handler resets the other
                // three to gray.
                btn_group.setBackgroundResource(R.drawable.group_black);
                btn_admin.setBackgroundResource(R.drawable.admin_gray);
                btn_superadmin.setBackgroundResource(R.drawable.superadmin_gray);
                btn_indivisual.setBackgroundResource(R.drawable.indivisual_gray);
                get_comment();

            }
        });
        btn_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category = "Admin";
                btn_group.setBackgroundResource(R.drawable.group_gray);
                btn_admin.setBackgroundResource(R.drawable.admin_black);
                btn_superadmin.setBackgroundResource(R.drawable.superadmin_gray);
                btn_indivisual.setBackgroundResource(R.drawable.indivisual_gray);
                toastmathed("Group Admin's input, if any");
                get_comment();
            }
        });

        btn_superadmin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category = "SuperAdmin";

                btn_group.setBackgroundResource(R.drawable.group_gray);
                btn_admin.setBackgroundResource(R.drawable.admin_gray);
                btn_superadmin.setBackgroundResource(R.drawable.superadmin_black);
                btn_indivisual.setBackgroundResource(R.drawable.indivisual_gray);
                toastmathed("Super Admin's input, if any");
                get_comment();
            }
        });

        btn_indivisual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category = "Student";

                btn_group.setBackgroundResource(R.drawable.group_gray);
                btn_admin.setBackgroundResource(R.drawable.admin_gray);
                btn_superadmin.setBackgroundResource(R.drawable.superadmin_gray);
                btn_indivisual.setBackgroundResource(R.drawable.indivisual_black);
                toastmathed("My comments in discussion");
                get_comment();
            }
        });
        // Only Exercise mode shows the question-number field; Activity and any other mode hide it
        // and use a different header icon.
        if (chaptername.equalsIgnoreCase("Activity")) {
            btn_activity.setBackgroundResource(R.drawable.activity_icon_hover);
            exercise_comment_layout.setVisibility(View.GONE);
        } else if (chaptername.equalsIgnoreCase("Exercise")) {
            exercise_comment_layout.setVisibility(View.VISIBLE);
            btn_activity.setBackgroundResource(R.drawable.ic_white);
            // For example, concept name "Exercise 12" splits into ["Exercise","12"], which gives
            // text_question_no "12" and the label "Q.No.12.".
            String[] seprated = concept_name.trim().split(" ");
            text_question_no = seprated[seprated.length - 1];
            comment_que_tv.setText("Q.No." + text_question_no + ".");

        } else {
            btn_activity.setBackgroundResource(R.drawable.ic_read_white);
            exercise_comment_layout.setVisibility(View.GONE);
        }
        System.out.println("concept_name----" + text_question_no);
        // When online, the server is the source and the cache gets refreshed. When offline, the
        // last cached rows for this section and book are shown without a category filter.
        ConnectionDetector cd = new ConnectionDetector(this);
        if (cd.ISCONNECTED) {
            if (new SharedPref(Comment_Activity.this).get_category().equalsIgnoreCase("SuperAdmin")) {
                if (new SharedPref(Comment_Activity.this).get_classname().length() == 0) {
                    category = "Group";
                } else {
                    category = "Class";
                }
            } else {
                category = "Group";
            }
            get_comment();
        } else {
            dbcomment.selectcomment(sectionid, bookid);
            // Offline rows use the same two-key layout as online rows; with no cached rows, the
            // empty-state image is shown instead.
            if (dbcomment.selectcomment(sectionid, bookid).size() > 0) {
                coment_image.setVisibility(View.GONE);
                list_comment.setVisibility(View.VISIBLE);
                SimpleAdapter comment_sim = new SimpleAdapter(this, dbcomment.selectcomment(sectionid, bookid),
                        R.layout.list_comment, new String[]{"username", "comment"}, new int[]{R.id.username,
                        R.id.commentmess});
                list_comment.setAdapter(comment_sim);
            } else {
                coment_image.setVisibility(View.VISIBLE);
            }
        }

        (findViewById(R.id.instruction)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment_intro();
            }
        });
        (findViewById(R.id.lay_instruction)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment_intro();
            }
        });
        // Opens the drawer with the left_right animation or closes it with right_left. Setting
        // toucview lets the next touch on the list close it again.
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toucview = 1;
                Animation slideUp = AnimationUtils.loadAnimation(Comment_Activity.this, R.anim.right_left);
                Animation slideDown = AnimationUtils.loadAnimation(Comment_Activity.this, R.anim.left_right);
                if (showDr == 0) {
                    footer_drawer.startAnimation(slideDown);
                    footer_drawer.setVisibility(View.VISIBLE);
                    showDr = 1;
                } else {
                    footer_drawer.startAnimation(slideUp);
                    footer_drawer.setVisibility(View.GONE);
                    showDr = 0;
                }
            }
        });


        sendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment_message1 = commentedit.getText().toString();
                String comment_que = comment_que_et.getText().toString();



                        // Reads the current keyboard locale, for example "en_US", keeps only the
                        // language part "en" and turns it into a display name such as "English".
                        // With no subtype the locale is empty and so is the name.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
                        String localeString = ims == null ? "" : ims.getLocale(); // ex) en_US
                        Locale locale = new Locale(localeString.split("_")[0]);
                        softkeylanguage = locale.getDisplayLanguage();


                // If the comment is empty, nothing happens. If the comment is filled in but the
                // question number is empty, Exercise mode asks for the number (the check below
                // cannot pass here) and other modes post with no question label.
                if (comment_message1.trim().length() == 0 || comment_que.trim().length() == 0) {
                    if (comment_message1.trim().length() != 0) {
                        comment_message = comment_message1;
                        ConnectionDetector cd = new ConnectionDetector(Comment_Activity.this);
                        if (cd.ISCONNECTED) {
                            if (chaptername.equalsIgnoreCase("Exercise")) {
                                if (comment_que_et.getText().toString().trim().length() != 0) {

                                    Question_no = "";
                                    save_comment();
                                } else {
                                    Toast.makeText(Comment_Activity.this,
                                            "Please enter the question number.", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Question_no = "";
                                save_comment();
                            }
                        } else {
                            Toast.makeText(Comment_Activity.this,
                                    "Please make sure that you are connected to internet.", Toast.LENGTH_LONG).show();
                        }

                    }

                } else {
                    // Both fields are filled. In Exercise mode the label becomes " 12.3 " for
                    // question "12" and entry "3"; other modes ignore the question field.
                    if (chaptername.equalsIgnoreCase("Exercise")) {
                        comment_message = comment_message1;
                        ConnectionDetector cd = new ConnectionDetector(Comment_Activity.this);
                        if (cd.ISCONNECTED) {

                            Question_no = " " + text_question_no + "." + comment_que_et.getText().toString() + " ";
                            save_comment();

                        } else {
                            Toast.makeText(Comment_Activity.this,
                                    "Please make sure that you are connected to internet.", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        comment_message = comment_message1;
                        ConnectionDetector cd = new ConnectionDetector(Comment_Activity.this);
                        if (cd.ISCONNECTED) {

                            Question_no = "";
                            save_comment();

                        } else {
                            Toast.makeText(Comment_Activity.this,
                                    "Please make sure that you are connected to internet.", Toast.LENGTH_LONG).show();
                        }
                    }

                }
            }

        });

        // Marks the request as a camera upload before the heading dialog opens, because both the
        // dialog and upload read select_option.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectionDetector cd = new ConnectionDetector(Comment_Activity.this);
                if (cd.ISCONNECTED) {
                    select_option = "2";
                    insert_heading();
                } else {
                    Toast.makeText(Comment_Activity.this, "No internet connection available.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectionDetector cd = new ConnectionDetector(Comment_Activity.this);
                if (cd.ISCONNECTED) {
                    insert_url();
                } else {
                    Toast.makeText(Comment_Activity.this, "No internet connection available.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        attList.setOnClickListener(new View.OnClickListener() {
            // Only the three listing fields are reset here.
            @Override
            public void onClick(View v) {
                ConnectionDetector cd = new ConnectionDetector(Comment_Activity.this);
                if (cd.ISCONNECTED) {
                    onclicktype = "bydefault";
                    onclick_profile = 0;
                    onclickorder = 0;
                } else {
                    Toast.makeText(Comment_Activity.this, "No internet connection available.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        lay_back = (LinearLayout) findViewById(R.id.lay_back);
        // The back area, the back button and the mode icon all simply close this screen.
        lay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning false lets the list keep its normal scrolling and clicks after the drawer is
        // toggled.
        list_comment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (toucview == 1) {
                    Animation slideUp = AnimationUtils.loadAnimation(Comment_Activity.this, R.anim.right_left);
                    Animation slideDown = AnimationUtils.loadAnimation(Comment_Activity.this, R.anim.left_right);
                    if (showDr == 0) {
                        footer_drawer.startAnimation(slideDown);
                        footer_drawer.setVisibility(View.VISIBLE);
                        showDr = 1;
                    } else {
                        footer_drawer.startAnimation(slideUp);
                        footer_drawer.setVisibility(View.GONE);
                        showDr = 0;
                    }
                    toucview = 0;
                }
                return false;
            }
        });
        // The empty-state image fills the list's place when there are no comments, so it closes
        // the drawer in the same way.
        coment_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ontouch();
                return false;
            }
        });

    }

    /**
     * Same one-shot toggle as the list's touch listener: it acts only while toucview is 1, then
     * clears it.
     */
    public void ontouch() {
        if (toucview == 1) {
            Animation slideUp = AnimationUtils.loadAnimation(Comment_Activity.this, R.anim.right_left);
            Animation slideDown = AnimationUtils.loadAnimation(Comment_Activity.this, R.anim.left_right);
            if (showDr == 0) {
                footer_drawer.startAnimation(slideDown);
                footer_drawer.setVisibility(View.VISIBLE);
                showDr = 1;
            } else {
                footer_drawer.startAnimation(slideUp);
                footer_drawer.setVisibility(View.GONE);
                showDr = 0;
            }
            toucview = 0;
        }
    }

    /**
     * Short toast placed in the center of the screen; the filter buttons use it to name the
     * selected view.
     */
    public void toastmathed(String sms) {
        Toast toast = Toast.makeText(getApplicationContext(), sms, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Fetches the comments for sectionid, bookid and the current category. An error or null reply
     * shows the empty-state image. A successful reply replaces this section's cached rows and
     * rebuilds the list.
     */
    private void get_comment() {
        ConnectionDetector cd = new ConnectionDetector(this);
        if (cd.ISCONNECTED) {
            System.out.println("concept---" + sectionid + " " + bookid);
            UserRepo repo = new UserRepo(this);
            repo.beginget_comment(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    if (e != null || eventArguments == null) {
                        coment_image.setVisibility(View.VISIBLE);
                        list_comment.setVisibility(View.GONE);
                    } else {
                        ArrayList<HashMap<String, String>> commentlist = new ArrayList<HashMap<String, String>>();
                        // Deletes the cache rows by section and book only, not by category. The
                        // offline view therefore shows whichever filter was fetched last.
                        dbcomment.deletecomment(sectionid, bookid);
                        for (Comments c : (ArrayList<Comments>) eventArguments) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("username", c.getUsername());
                            map.put("comment", c.getComment());
                            commentlist.add(map);
                            dbcomment.insert_comment(sectionid, bookid, c.getUsername(), c.getComment());
                        }
                        // An empty reply shows the image but keeps the list visible; since the
                        // adapter is empty, only the image appears.
                        coment_image.setVisibility(commentlist.size() > 0 ? View.GONE : View.VISIBLE);
                        list_comment.setVisibility(View.VISIBLE);
                        list_comment.setAdapter(new SimpleAdapter(Comment_Activity.this, commentlist, R.layout.list_comment,
                                new String[]{"username", "comment"}, new int[]{R.id.username, R.id.commentmess}));
                    }
                }
            }, sectionid, bookid, category);
        } else {
            ErrorMessage("Please make sure that you are connected to internet.");
        }
    }

    /**
     * Posts comment_message with the section, book, keyboard language, question label and subject.
     * When offline it does nothing, because every caller has already checked the connection.
     */
    private void save_comment() {
        ConnectionDetector cd = new ConnectionDetector(this);

        if (cd.ISCONNECTED) {
            // Clears the box right away; the failure branch restores the text from comment_message
            // so the user can resend it.
            commentedit.setText("");
            UserRepo repo = new UserRepo(this);
            repo.beginsave_comment(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    if (e == null && eventArguments != null) {
                        commentedit.setText("");
                        comment_que_et.setText("");
                        String response = (String) eventArguments;
                        System.out.println("response--------" + response);
                        progressweb = 1;
                        // Refetches with the current category so the new comment appears under the
                        // selected filter.
                        get_comment();


                    } else {
                        commentedit.setText(comment_message);
                        Toast.makeText(Comment_Activity.this, "Comment not sent, please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }, comment_message, sectionid, bookid, softkeylanguage,Question_no, subject);

        }
    }

    /**
     * Asks the server for the name of bookid and keeps the first subject that matches it, ignoring
     * case. With no match, subject stays empty. The PLEASE WAIT dialog is closed whatever the
     * reply.
     */
    private void get_bookname() {
        ConnectionDetector cd = new ConnectionDetector(this);
        if (cd.ISCONNECTED) {
            showprogressbar(true);
            UserRepo repo = new UserRepo(this);
            repo.get_bookname(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    showprogressbar(false);
                    if (e == null && eventArguments != null) {
                        String response = (String) eventArguments;
                        for (int i = 0; i < sepratedsub.length; i++) {
                            if (sepratedsub[i].equalsIgnoreCase(response)) {
                                subject = sepratedsub[i];
                                System.out.println("subject--" + subject);
                                break;
                            }
                        }
                    }
                }
            }, bookid);
        }

    }


    /**
     * Builds a title dialog for a camera upload. In Exercise mode it also asks for the question
     * number. It cannot be dismissed from outside, so only OK or Cancel closes it.
     */
    private void insert_heading() {
        final Dialog alertdialogbuilder1 = new Dialog(this);
        alertdialogbuilder1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertdialogbuilder1.setContentView(R.layout.insert_heading);
        Button ok = (Button) alertdialogbuilder1.findViewById(R.id.downloading);
        Button cancel = (Button) alertdialogbuilder1.findViewById(R.id.cancel);
        final EditText get_heading = (EditText) alertdialogbuilder1.findViewById(R.id.insert_url);
        final EditText get_qestion_no = (EditText) alertdialogbuilder1.findViewById(R.id.question_no);
        LinearLayout lay_q_no = (LinearLayout) alertdialogbuilder1.findViewById(R.id.lay_question_no);
        TextView text_q_no = (TextView) alertdialogbuilder1.findViewById(R.id.text_qno);
        TextView text_head = (TextView) alertdialogbuilder1.findViewById(R.id.text_head);
        System.out.println(" chaptername--" + chaptername);
        if (chaptername.equalsIgnoreCase("Exercise")) {
            lay_q_no.setVisibility(View.VISIBLE);
            get_qestion_no.setVisibility(View.VISIBLE);
            text_q_no.setText("Q.No." + text_question_no + ".");
        }

        if (select_option.equals("2")) {
            text_head.setText("Upload Image");
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                file_heading = get_heading.getText().toString();
                if (chaptername.equalsIgnoreCase("Exercise")) {
                    // question_no is set before validation, so a rejected attempt still overwrites
                    // it, for example "12." with an empty entry.
                    question_no = text_question_no + "." + get_qestion_no.getText().toString();
                }
                // The title is checked first, then the question number (Exercise mode only). Only
                // when both pass does the camera start and the dialog close.
                if (file_heading.trim().length() == 0) {
                    Toast.makeText(Comment_Activity.this, "Please enter the title for image.", Toast.LENGTH_LONG).show();
                } else if (chaptername.equalsIgnoreCase("Exercise") && get_qestion_no.getText().toString().trim().length() == 0) {
                    Toast.makeText(Comment_Activity.this, "Please enter the question number.", Toast.LENGTH_LONG).show();
                } else {
                    if (select_option.equals("2")) {
                        capture_image();
                    }

                    alertdialogbuilder1.cancel();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialogbuilder1.cancel();
            }
        });

        alertdialogbuilder1.setCancelable(false);
        alertdialogbuilder1.show();
    }

    /**
     * Creates an empty MediaStore image row and passes its URI as EXTRA_OUTPUT, so the camera
     * writes the full image there. Request code 101 routes the result to the camera branch of
     * onActivityResult.
     */
    private void capture_image() {
        System.out.println("**********************Camera Open");
        String fileName = "userId.jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
        System.out.println("**********************Camera Open");
        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        System.out.println("**********************Camera1 Open");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        System.out.println("**********************Camera2 Open");
        startActivityForResult(intent, 101);
    }

    /**
     * Opens a system chooser for any file type; request code 102 routes the picked file to the
     * second branch of onActivityResult.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), 102);
    }

    /**
     * Screen-bright wake lock acquired in onActivityResult before an upload and released by
     * uploadFile, which keeps the screen on during the transfer.
     */
    PowerManager.WakeLock wakeLock;

    @Override
    public void onActivityResult(int req, int res, Intent i) {

        if (req == 101) {
            // A cancelled camera leaves an empty media entry, which is removed.
            if (res != RESULT_OK) {
                // The existing empty row is removed; imageUri must still hold the URI that
                // capture_image created.
                getContentResolver().delete(imageUri, null, null);
                return;
            }
            Uri selectedImageUri;
            selectedImageUri = imageUri;
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "tag");
            wakeLock.acquire();
            // The upload code needs a real file path, so the media URI is resolved through its
            // DATA column.
            imagepath = getPathcam(selectedImageUri, Comment_Activity.this);
            BitmapFactory.decodeFile(imagepath);

            System.out.println("imagepath------------------" + imagepath);
            System.out.println("selectedImageUri==" + selectedImageUri);
            upload();
        } else if (req == 102) {
            try {
                if (i == null)
                    return;
                if (i == null) {
                    return;
                }
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "tag");
                wakeLock.acquire();
                Uri selectedFileUri = i.getData();
                imagepath = FilePath.getPath(this, selectedFileUri);
                Log.i("tag", "Selected File Path:" + imagepath);
                if (imagepath != null && !imagepath.equals("")) {
                    showprogressbar(true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // Runs off the UI thread because uploadFile blocks on network and
                                // file I/O; an out-of-memory error is reported with a toast on the
                                // UI thread.
                                uploadFile(imagepath);
                            }catch (final OutOfMemoryError e){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Comment_Activity.this,"Insufficient Memory!",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        }
                    }).start();
                } else {
                    Toast.makeText(this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sends the file as a single multipart/form-data POST to UPLOAD_ENDPOINT and returns the HTTP
     * status, or 0 for a missing file. It runs on a worker thread and reaches the UI only through
     * runOnUiThread. A 200 reply passes the bare file name to insert_file.
     */
    public int uploadFile(final String selectedFilePath) {
        int serverResponseCode = 0;
        System.out.println("robinrobinrobin yo" + selectedFilePath);

        HttpURLConnection connection;
        DataOutputStream dataOutputStream;
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        String boundary = "*****";


        int bytesRead, bytesAvailable, bufferSize;
        byte[] buffer;
        int maxBufferSize = 1024 * 1024;

        File selectedFile = new File(selectedFilePath);
        // The server-side name is the last path segment; for example, ".../DCIM/IMG_1.jpg" gives
        // "IMG_1.jpg".
        final String[] parts = selectedFilePath.split("/");
        final String imge_file = parts[parts.length - 1];
        // A path that is not a regular file ends the upload with code 0, after the wake lock and
        // the upload dialog are released.
        if (!selectedFile.isFile()) {
            wakeLock.release();
            dialog.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
            return 0;
        } else {
            try (FileInputStream fileInputStream = new FileInputStream(selectedFile)) {
                URL url = new URL(upLoadServerUri);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("ENCTYPE", "multipart/form-data");
                // The boundary set here must match the "--*****" lines written around the file
                // part below.
                connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                connection.setRequestProperty("uploaded_file", selectedFilePath);
                dataOutputStream = new DataOutputStream(connection.getOutputStream());
                dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
                // The part's filename field carries the whole local path, while insert_file later
                // receives only the last segment.
                dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\";filename=\""
                        + selectedFilePath + "\"" + lineEnd);

                dataOutputStream.writeBytes(lineEnd);
                // Reads in chunks of at most 1 MiB, sized by available(). A 2.5 MiB file goes as 1
                // MiB, 1 MiB and 0.5 MiB; then available() is 0, read of 0 bytes returns 0, and
                // the loop stops.
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                buffer = new byte[bufferSize];
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);

                while (bytesRead > 0) {
                    try {
                        dataOutputStream.write(buffer, 0, bufferSize);
                    } catch (OutOfMemoryError e) {
                        Toast.makeText(this, "Insufficient Memory!", Toast.LENGTH_SHORT).show();
                    }
                    bytesAvailable = fileInputStream.available();

                    bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize);

                }
                dataOutputStream.writeBytes(lineEnd);
                // The closing boundary has two extra hyphens ("--*****--"), which ends the
                // multipart body.
                dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                try {
                    // The request is completed and the status is read here, so all body bytes must
                    // be written before this call.
                    serverResponseCode = connection.getResponseCode();
                } catch (OutOfMemoryError e) {
                    Toast.makeText(this, "Memory Insufficient!", Toast.LENGTH_SHORT).show();
                }

                connection.getResponseMessage();

                // On success the upload dialog closes and insert_file registers the file with the
                // heading and question number captured in insert_heading.
                if (serverResponseCode == 200) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            insert_file(bookid, sectionid, imge_file, "", file_heading, question_no);
                        }
                    });
                }
                // Camera uploads never showed the PLEASE WAIT dialog (see upload), so only other
                // uploads close it here.
                if (!select_option.equalsIgnoreCase("2")) {
                    showprogressbar(false);
                }
                fileInputStream.close();
                dataOutputStream.flush();
                dataOutputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(Comment_Activity.this, "File Not Found", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(Comment_Activity.this, "URL Error!", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(Comment_Activity.this, "Cannot Read/ Write File", Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // Reached after success or any caught I/O failure, so the wake lock from
            // onActivityResult is always released on this path.
            wakeLock.release();
            // A failed upload closes the dialog that upload() opened.
            if (serverResponseCode != 200) {
                dialog.dismiss();
            }
            return serverResponseCode;
        }
    }

    /**
     * Starts a camera upload on a worker thread after opening the Uploading File dialog. An empty
     * imagepath splits to [""], leaves fileshow as the bare "GoodTeachers/uploads/" prefix, and
     * nothing is uploaded.
     */
    public void upload() {
        String[] separated = imagepath.split("/");
        System.out.println("separatedseparated*****************" + separated.length);
        System.out.println("separatedseparated*****************" + separated);
        fileshow = "GoodTeachers/uploads/" + separated[separated.length - 1];
        System.out.println("fileshow------" + separated[separated.length - 1]);
        if (!fileshow.equals("GoodTeachers/uploads/")) {
            if (imagepath != null && !imagepath.equals("")) {
                // The dialog is opened here on the UI thread, and uploadFile or the catch block
                // below closes it.
                dialog = ProgressDialog.show(this, "", "Uploading File...", true);
                if (!select_option.equalsIgnoreCase("2")) {
                    showprogressbar(true);
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            uploadFile(imagepath);
                        }catch (OutOfMemoryError e){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    showprogressbar(false);
                                    Toast.makeText(Comment_Activity.this,"Insufficient Memory!",Toast.LENGTH_SHORT).show();
                                }
                            });
                            dialog.dismiss();
                        }

                    }
                }).start();
            }
        }
    }

    /**
     * Resolves a content URI to a file path from the DATA column of the first row; managedQuery
     * leaves the cursor's lifecycle to the activity.
     */
    public String getPathcam(Uri uri, Activity activity) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Registers an uploaded file or a link with the server for this book and section, passing
     * subject as well. Any reply other than "SUCCESS" (case-insensitive) counts as a failure, and
     * when offline nothing is sent.
     */
    private void insert_file(String book_Id, String concept_Id, String image_Path,
                             String content_Url, String content_Heading, String question_no) {
        ConnectionDetector cd = new ConnectionDetector(this);
        if (cd.ISCONNECTED) {
            // A new Uploading File dialog is assigned to the shared field, and the callback
            // dismisses it on every outcome.
            dialog = ProgressDialog.show(this, "", "Uploading File...", true);
            UserRepo repo = new UserRepo(this);
            repo.insert_image(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    if (e == null && eventArguments != null) {
                        String response = (String) eventArguments;
                        System.out.println("response-----image-" + response);
                        dialog.dismiss();
                        if (response.toUpperCase().equals("SUCCESS")) {
                            Toast.makeText(Comment_Activity.this, "Uploaded Successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Comment_Activity.this, "Upload failed, please try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog.dismiss();
                        Toast.makeText(Comment_Activity.this, "Upload failed, please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }, book_Id, concept_Id, image_Path, content_Url, content_Heading, question_no, subject);
        }

    }

    /**
     * Collects a link (plus a question number in Exercise mode) and sends it through insert_file.
     * The same normalized URL is used as the image path, the content URL and the heading.
     */
    private void insert_url() {
        final Dialog alertdialogbuilder1 = new Dialog(this);
        alertdialogbuilder1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertdialogbuilder1.setContentView(R.layout.insert_url);
        Button ok = (Button) alertdialogbuilder1.findViewById(R.id.downloading);
        Button cancel = (Button) alertdialogbuilder1.findViewById(R.id.cancel);
        final EditText get_url = (EditText) alertdialogbuilder1.findViewById(R.id.insert_url);
        final EditText get_qestion_no = (EditText) alertdialogbuilder1.findViewById(R.id.question_no);
        LinearLayout lay_q_no = (LinearLayout) alertdialogbuilder1.findViewById(R.id.lay_question_no);
        TextView text_q_no = (TextView) alertdialogbuilder1.findViewById(R.id.text_qno);
        TextView text_head = (TextView) alertdialogbuilder1.findViewById(R.id.text_head);
        if (chaptername.equalsIgnoreCase("Exercise")) {
            lay_q_no.setVisibility(View.VISIBLE);
            get_qestion_no.setVisibility(View.VISIBLE);
            text_q_no.setText("Q.No." + text_question_no + ".");
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chaptername.equalsIgnoreCase("Exercise")) {
                    question_no = text_question_no + "." + get_qestion_no.getText().toString();
                }
                if (get_url.getText().toString().trim().length() == 0) {
                    Toast.makeText(Comment_Activity.this, "Please enter the URL.", Toast.LENGTH_SHORT).show();
                } else if (chaptername.equalsIgnoreCase("Exercise") && get_qestion_no.getText().toString().trim().length() == 0) {
                    Toast.makeText(Comment_Activity.this, "Please enter the question number.", Toast.LENGTH_SHORT).show();
                } else {
                    String urlhh;
                    if (get_url.getText().toString().trim().length() > 6) {
                        urlhh = get_url.getText().toString().trim().substring(0, 7);
                        if (urlhh.equalsIgnoreCase("http://") || get_url.getText().toString().trim().toLowerCase().startsWith("https://")) {
                            urlhh = get_url.getText().toString().trim();
                        } else {
                            urlhh = "http://" + get_url.getText().toString().trim();
                        }
                    } else {
                        urlhh = "http://" + get_url.getText().toString().trim();
                    }
                    System.out.println("url----" + urlhh);
                    insert_file(bookid, sectionid, urlhh, urlhh, urlhh, question_no);
                    alertdialogbuilder1.cancel();
                }

            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialogbuilder1.cancel();
            }
        });

        alertdialogbuilder1.setCancelable(false);
        alertdialogbuilder1.show();
    }

    /**
     * Modal alert with one OK button; it cannot be dismissed from outside, so the user has to tap
     * OK.
     */
    private void ErrorMessage(String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage(Message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Each true opens a new PLEASE WAIT dialog and stores it in progress, and false dismisses the
     * one stored last. Calls must therefore alternate, starting with true.
     */
    public void showprogressbar(Boolean IS_SHOW) {

        if (IS_SHOW) {
            progress = ProgressDialog.show(this, "", "PLEASE WAIT...", true);
        } else {
            progress.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the comment instructions in a full-screen dialog with a transparent background. Only
     * the close button or the Back key closes it, and the key listener returns true, so it takes
     * every key press.
     */
    private void comment_intro() {
        final Dialog alertdialogbuilder2 = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        alertdialogbuilder2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertdialogbuilder2.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertdialogbuilder2.setContentView(R.layout.word_instruction);
        ImageView btn_close = (ImageView) alertdialogbuilder2.findViewById(R.id.btn_close);
        LinearLayout lay_instrcuc = (LinearLayout) alertdialogbuilder2.findViewById(R.id.lay_instrcuc);
        lay_instrcuc.setBackgroundResource(R.drawable.intro_comment);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialogbuilder2.cancel();
            }
        });
        alertdialogbuilder2.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    alertdialogbuilder2.cancel();
                }
                return true;
            }
        });

        alertdialogbuilder2.setCancelable(false);
        alertdialogbuilder2.show();
    }
}
