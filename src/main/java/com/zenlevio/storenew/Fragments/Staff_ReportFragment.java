/*
 * Shows the message thread for one department and one patient. Staff can post text, start an image
 * post, and delete their own messages by swiping left. onCreateView builds the screen and fetches
 * departments into the spinner. Choosing a department sets groupid and fetches that department's
 * patients into the auto-complete field. Choosing a patient fills the header card, sets patientid
 * and loads the thread through get_comment. Sending and image posting both need a non-empty
 * patient field and a spinner selection. The fetched lists live in static AppConstants fields, and
 * the adapter and the swipe handler both index into those same lists. Setting
 * AppConstants.returnpage to 1 makes the next onStart reload the thread.
 */
package com.zenlevio.storenew.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Activity_AddCaption;
import com.zenlevio.storenew.Activity_ShowImages;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.R;
import com.zenlevio.storenew.RecyclerItemTouchHelper;
import com.zenlevio.storenew.entities.TopicMessage;
import com.zenlevio.storenew.entities.UserRepo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Staff_ReportFragment extends Fragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * The last trimmed text handed to save_comment. It is kept so a failed save can put it back
     * into the box.
     */
    String comment_message = "";
    /**
     * Id of the chosen department, taken from departmentid at the spinner position. It is sent
     * with the patient fetch, the message fetch and the save, and passed to Activity_AddCaption.
     */
    String groupid = "";
    /**
     * Set in onSwiped just before Delete_comment runs; Delete_comment sends this value.
     */
    String commentid = "";
    /**
     * User id of the chosen patient, found by matching the dropdown label back to its index in
     * AppConstants.patientname.
     */
    String patientid = "";
    String imagepath = "";
    String multi_text = "";
    String Selected_Spin = "";
    private View view;
    private RecyclerView list_comment;
    private ProgressDialog progress;
    private ImageButton sendcomment;
    private ImageView coment_image, btn_camera;
    private Spinner spin_department;
    private MultiAutoCompleteTextView multiautocompletedepatment;
    /**
     * Parallel arrays built in the same order as AppConstants.departmentlist, so a spinner
     * position indexes both of them.
     */
    String[] departmentname;
    String[] departmentid;
    /**
     * multi_departmentname holds the dropdown labels; item clicks are matched against it to find
     * the patient's index. multi_departmentid holds only the full names, at the same indexes.
     */
    String[] multi_departmentname;
    String[] multi_departmentid;
    String[] getMulti_departmentImage;
    private EditText commentedit;
    private SharedPref shrd;
    /**
     * Display name of the keyboard language at the moment of the last send click; it is passed
     * along with the saved message.
     */
    String softkeylanguage;
    MessageAdapter msgAdapter;
    LinearLayout layouthiddn;
    TextView mTxtName, mTextDepartmnt, mTxtPhnNo, mTxtEmailid, mPatientId;
    private ImageView img_profile;
    /**
     * Details of the patient picked last, copied from AppConstants.patientname and shown in the
     * header card.
     */
    String name, phone, email, gender, group;
    public Staff_ReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view != null) {
            // The cached view may still be attached to a parent from an earlier onCreateView. It
            // is detached first, and then a fresh view replaces it.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        view = inflater.inflate(R.layout.activity_topiccoment, container, false);
        shrd = new SharedPref(getActivity());
        // The user's category decides two things below: whether layout1 is shown and whether
        // swipe-to-delete is attached.
        final String cat = shrd.get_category();

        list_comment = (RecyclerView) view.findViewById(R.id.list_comment);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        list_comment.setLayoutManager(mLayoutManager);
        list_comment.setItemAnimator(new DefaultItemAnimator());
        coment_image = (ImageView) view.findViewById(R.id.comment_image);
        sendcomment = (ImageButton) view.findViewById(R.id.btn_send);
        commentedit = (EditText) view.findViewById(R.id.edit_comment);
        btn_camera = (ImageView) view.findViewById(R.id.btn_camera);
        LinearLayout layout1 = (LinearLayout) view.findViewById(R.id.layout1);
        spin_department = (Spinner) view.findViewById(R.id.spin_department);
        multiautocompletedepatment = (MultiAutoCompleteTextView) view.findViewById(R.id.acTextView1);
        mTxtName = (TextView) view.findViewById(R.id.name_pat);
        mTextDepartmnt = (TextView) view.findViewById(R.id.departmnt);
        mTxtPhnNo = (TextView) view.findViewById(R.id.phone_No);
        mTxtEmailid = (TextView) view.findViewById(R.id.email);
        mPatientId = (TextView) view.findViewById(R.id.patientid);
        layouthiddn = (LinearLayout) view.findViewById(R.id.layouthide);
        img_profile = (ImageView) view.findViewById(R.id.img_profile);

        // The GuestStaff check ignores case, so any casing of that category hides layout1.
        if (!cat.equalsIgnoreCase("GuestStaff")) {
            layout1.setVisibility(View.VISIBLE);
        } else {
            layout1.setVisibility(View.GONE);
        }
        // This comparison is case-sensitive. Only the exact value "Doctor" skips the swipe helper;
        // every other category gets left swipes on the list.
        if (cat.equals("Doctor")) {
            System.out.print("jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
        } else {
            // The arguments follow SimpleCallback's order of drag directions (none) then swipe
            // directions (left only). Swipes are reported back to onSwiped in this fragment.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(list_comment);
        }

        // The comment box becomes focusable by touch only once the patient field has text.
        // Returning false lets the touch go on to normal handling.
        commentedit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                multi_text = multiautocompletedepatment.getText().toString();
                if (!multi_text.equals("")) {
                    commentedit.setFocusableInTouchMode(true);
                } else {
                    commentedit.setFocusableInTouchMode(false);
                }
                return false;
            }
        });
        // The camera listener reads this same detector object later, while the send button builds
        // a new detector on each click.
        final ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.ISCONNECTED) {
            get_Department();

        }
        sendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String comment_message1 = commentedit.getText().toString();
                // The keyboard language is worked out from the current input method subtype. For
                // example, a subtype locale "en_US" is split to "en", and the Locale built from
                // that gives its language's display name. With no subtype the locale string is
                // empty.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
                String localeString = ims == null ? "" : ims.getLocale();
                Locale locale = new Locale(localeString.split("_")[0]);
                softkeylanguage = locale.getDisplayLanguage();
                // Text that is empty or only whitespace is ignored without any message; otherwise
                // the trimmed text is what gets sent.
                if (comment_message1.trim().length() != 0) {
                    comment_message = comment_message1.trim();
                    ConnectionDetector cd = new ConnectionDetector(getActivity());
                    if (cd.ISCONNECTED) {
                        multi_text = multiautocompletedepatment.getText().toString();
                        // A message is saved only when both a patient entry and a department
                        // selection exist. Otherwise the click does nothing visible and the text
                        // stays in the box.
                        if (!multi_text.equals("") && !Selected_Spin.equals("")) {
                            // The box is cleared before the request goes out; save_comment
                            // restores comment_message if the server reports failure.
                            commentedit.setText("");
                            save_comment();
                        } else {
                            System.out.print("kjkkkkkkkkkkkkkkkkkkkkkkkk");
                        }
                    } else {
                        Toast.makeText(getActivity(), "Please make sure that you are connected to internet.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Only onTextChanged acts here: the camera button is hidden while the box has any text and
        // shown again when it is empty, so a post is either text or an image.
        commentedit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("data--" + s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("data-111-" + s.length());
                if (s.length() > 0) {
                    btn_camera.setVisibility(View.GONE);
                } else {
                    btn_camera.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("data-22-" + s.length());
            }
        });
        // Uses the same gating as the send button: a patient must be entered and a department
        // selected before the option dialog opens.
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cd.ISCONNECTED) {
                    multi_text = multiautocompletedepatment.getText().toString();
                    if (!multi_text.equals("") && !Selected_Spin.equals("")) {
                        chooseoption();
                    } else {
                        System.out.print("kjkkkkkkkkkkkkkkkkkkkkkkkk");
                    }
                } else {
                    Toast.makeText(getActivity(), "Please make sure that you are connected to internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }

    /**
     * Fetches all departments. The callback hides the progress dialog first, then returns early if
     * the fragment is no longer attached to an activity. An error or a null result leaves the
     * spinner without an adapter and shows no message.
     */
    private void get_Department() {
        final ConnectionDetector cd = new ConnectionDetector(FacebookSdk.getApplicationContext());
        if (cd.ISCONNECTED) {
            showprogressbar(true);
            UserRepo repo = new UserRepo(FacebookSdk.getApplicationContext());
            repo.beginget_Departmentwise(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    showprogressbar(false);
                    if (getActivity() == null)
                        return;
                    if (e == null && eventArguments != null) {
                        // The list is kept in AppConstants, and the id and name arrays are filled
                        // index by index from it. The spinner position therefore maps straight to
                        // departmentid.
                        AppConstants.departmentlist = (ArrayList) eventArguments;
                        departmentid = new String[AppConstants.departmentlist.size()];
                        departmentname = new String[AppConstants.departmentlist.size()];
                        for (int i = 0; i < AppConstants.departmentlist.size(); i++) {
                            departmentid[i] = AppConstants.departmentlist.get(i).getGroupId();
                            departmentname[i] = AppConstants.departmentlist.get(i).getGroupName();
                        }
                        spiner_usertype();
                    }
                }
            });
        } else {
            ErrorMessage("Please make sure that you are connected to internet.");
        }
    }

    /**
     * Fetches the patients of the department in groupid and rebuilds the dropdown data. Unlike the
     * department fetch, a failed reply here shows the connection alert.
     */
    private void get_multidepartment() {
        final ConnectionDetector cd = new ConnectionDetector(FacebookSdk.getApplicationContext());
        if (cd.ISCONNECTED) {
            showprogressbar(true);
            UserRepo repo = new UserRepo(FacebookSdk.getApplicationContext());
            repo.beginget_patientname(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    showprogressbar(false);
                    if (getActivity() == null)
                        return;
                    if (e == null && eventArguments != null) {
                        showprogressbar(false);
                        AppConstants.patientname = (ArrayList) eventArguments;
                        multi_departmentid = new String[AppConstants.patientname.size()];
                        multi_departmentname = new String[AppConstants.patientname.size()];
                        // Each label is the full name followed by the email in brackets. For
                        // example, name N and email E give "N ( E ) ". Index i of the labels
                        // matches index i of AppConstants.patientname.
                        for (int i = 0; i < AppConstants.patientname.size(); i++) {
                            multi_departmentid[i] = AppConstants.patientname.get(i).getUdUserFullName();
                            multi_departmentname[i] = AppConstants.patientname.get(i).getUdUserFullName()
                                    + " ( " + AppConstants.patientname.get(i).getUdUserEmail() + " ) ";
                        }
                        // The auto-complete listeners are installed only after the first patient
                        // list arrives. Each later fetch installs them again, replacing the
                        // earlier ones.
                        multi_autosearch();
                    } else {
                        ErrorMessage("Please make sure that you are connected to internet.");
                    }
                }
            }, groupid);
        } else {
            ErrorMessage("Please make sure that you are connected to internet.");
        }
    }

    /**
     * Fills the spinner from departmentname. Spinner reports its initial selection through
     * onItemSelected too, so Selected_Spin and groupid are set as soon as the adapter shows.
     */
    public void spiner_usertype() {
        ArrayAdapter<String> departmentnam = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, departmentname);
        spin_department.setAdapter(departmentnam);
        spin_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Selected_Spin = spin_department.getSelectedItem().toString();
                // Valid because the adapter was built from departmentname, which has the same
                // order and length as departmentid.
                groupid = departmentid[position];
                // A department id of "0" disables the patient field and fetches nothing.
                if (groupid.equals("0")) {
                    multiautocompletedepatment.setEnabled(false);
                    System.out.print("Nothing will happn");
                } else {
                    // Choosing a real department resets everything that belonged to the previous
                    // one: the patient text, the message list and the header card. It then starts
                    // the patient fetch.
                    multiautocompletedepatment.setEnabled(true);
                    get_multidepartment();
                    // The field stays unfocusable until touched; the touch listener from
                    // multi_autosearch turns focus back on.
                    multiautocompletedepatment.setFocusableInTouchMode(false);
                    multiautocompletedepatment.setText("");
                    list_comment.setAdapter(null);
                    layouthiddn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void multi_autosearch() {
        // Each touch on the patient field clears the previous patient, hides the card, empties the
        // thread and attaches a fresh adapter over the labels. The user always starts a new search
        // from an empty field.
        multiautocompletedepatment.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View arg0, MotionEvent arg1) {
                multiautocompletedepatment.setFocusableInTouchMode(true);
                if (getActivity() != null) {
                    multiautocompletedepatment.setText("");
                    layouthiddn.setVisibility(View.GONE);
                    list_comment.setAdapter(null);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_list_item_1, multi_departmentname);
                    multiautocompletedepatment.setAdapter(adapter);
                    // A threshold of 1 shows suggestions after a single typed character. The comma
                    // tokenizer treats each comma-separated part as its own entry.
                    multiautocompletedepatment.setThreshold(1);
                    multiautocompletedepatment.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                } else {
                    System.out.print("Nothing will happn");
                }
                return false;
            }

        });
        // Maps the chosen label back to a patient and loads that patient's thread.
        multiautocompletedepatment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // The selected label is matched against multi_departmentname, and its index is
                // used to read AppConstants.patientname, which shares that order.
                String selection = (String) parent.getItemAtPosition(position);
                // The loop does not stop at the first match. If two patients share a label, the
                // last one wins; if nothing matches, the fields keep their previous values.
                for (int i = 0; i < multi_departmentname.length; i++) {
                    if (multi_departmentname[i].equals(selection)) {
                        patientid = AppConstants.patientname.get(i).getUserId();
                        imagepath = AppConstants.patientname.get(i).getImagePath();
                        gender=AppConstants.patientname.get(i).getGender();
                        email=AppConstants.patientname.get(i).getEmail();
                        name = AppConstants.patientname.get(i).getUdUserFullName();
                        group = AppConstants.patientname.get(i).getGroupName();
                        phone = AppConstants.patientname.get(i).getUdContact();
                    }
                }
                shrd.get_category();
                layouthiddn.setVisibility(View.VISIBLE);
                // Name N and gender G are shown as "N (G)".
                String complete = name + " (" + gender+")";
                mTxtName.setText(complete);
                mTxtEmailid.setText(email);
                mTxtPhnNo.setText(phone);
                mTextDepartmnt.setText(group);
                // Ion loads the profile image into the card. The notfound drawable is shown while
                // loading and also if loading fails.
                Ion.with(img_profile).placeholder(R.drawable.notfound)
                        .error(R.drawable.notfound).load(imagepath);
                // patientid is set above before this call, so the fetch uses the newly chosen
                // patient together with the current groupid.
                get_comment();
            }
        });
    }

    /**
     * Loads the messages for groupid and patientid. The result replaces
     * AppConstants.topicmessage_List, which the new adapter keeps by reference and onSwiped
     * indexes by position.
     */
    private void get_comment() {
        final ConnectionDetector cd = new ConnectionDetector(FacebookSdk.getApplicationContext());
        if (cd.ISCONNECTED) {
            showprogressbar(true);
            UserRepo repo = new UserRepo(FacebookSdk.getApplicationContext());
            repo.beginget_Topiccomment(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    showprogressbar(false);
                    if (getActivity() == null)
                        return;
                    if (e == null && eventArguments != null) {
                        AppConstants.topicmessage_List = (ArrayList) eventArguments;
                        if (AppConstants.topicmessage_List.size() > 0) {
                            // A new adapter is built on every load instead of updating the old
                            // one. This keeps msgAdapter and topicmessage_List pointing at the
                            // same list.
                            msgAdapter = new MessageAdapter(getActivity(), AppConstants.topicmessage_List);
                            list_comment.setAdapter(msgAdapter);
                            list_comment.scrollToPosition(AppConstants.topicmessage_List.size() - 1);
                        } else if (AppConstants.topicmessage_List.size() == 0) {
                            // An empty result still sets an adapter, so rows from an earlier
                            // patient disappear. Categories other than SuperAdmin and Admin
                            // (compared ignoring case) also get a "No Record Available" toast.
                            if (!new SharedPref(getActivity()).get_category().equalsIgnoreCase("SuperAdmin") && !new SharedPref(getActivity()).get_category().equalsIgnoreCase("Admin")) {
                                msgAdapter = new MessageAdapter(getActivity(), AppConstants.topicmessage_List);
                                list_comment.setAdapter(msgAdapter);
                                list_comment.scrollToPosition(AppConstants.topicmessage_List.size() - 1);
                                Toast.makeText(getActivity(), "No Record Available", Toast.LENGTH_SHORT).show();
                            } else {
                                msgAdapter = new MessageAdapter(getActivity(), AppConstants.topicmessage_List);
                                list_comment.setAdapter(msgAdapter);
                                list_comment.scrollToPosition(AppConstants.topicmessage_List.size() - 1);
                            }
                        } else {
                            if (!new SharedPref(getActivity()).get_category().equalsIgnoreCase("SuperAdmin") && !new SharedPref(getActivity()).get_category().equalsIgnoreCase("Admin")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setCancelable(false);
                                builder.setTitle("Alert");
                                builder.setMessage("No Additional Resources Available");
                                builder.setIcon(android.R.drawable.ic_dialog_alert);
                                AlertDialog alert = builder.create();
                                alert.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alert.show();
                            }
                        }
                    }
                }
            }, groupid, patientid);
        } else {
            ErrorMessage("Please make sure that you are connected to internet.");
        }
    }

    /**
     * Sends the text as message type "Text" for the current group and patient. On success the box
     * is cleared and the list reloaded. On failure the text is put back in the box.
     */
    private void save_comment() {
        // The send parameters are the trimmed text, the keyboard language, the type "Text",
        // groupid and patientid; the remaining arguments are empty strings.
        final ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.ISCONNECTED) {
            UserRepo repo = new UserRepo(getActivity());
            repo.beginsave_TopicMessage(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    if (getActivity() == null)
                        return;
                    // Any non-null reply with no exception counts as success; the reply string is
                    // only printed.
                    if (e == null && eventArguments != null) {
                        commentedit.setText("");
                        String response = (String) eventArguments;
                        System.out.println("response--------" + response);
                        // Also marks that the thread changed, so the next onStart reloads it.
                        AppConstants.returnpage = 1;
                        get_comment();
                    } else {
                        commentedit.setText(comment_message);
                        ErrorMessage("Message not sent, please try again.");
                    }
                }
            }, comment_message, "", "", softkeylanguage, "", "", "", "", "Text", groupid, patientid);
        }
    }

    /**
     * Sends the delete request for commentid, which onSwiped sets just before calling this method.
     */
    private void Delete_comment() {
        final ConnectionDetector cd = new ConnectionDetector(getActivity());
        if (cd.ISCONNECTED) {
            UserRepo repo = new UserRepo(getActivity());
            repo.beginDelete_topicmessage(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    if (getActivity() == null)
                        return;
                    // On success the thread is reloaded from the server instead of trusting the
                    // local removal.
                    if (e == null && eventArguments != null) {
                        String response = (String) eventArguments;
                        System.out.println("response--------" + response);
                        AppConstants.returnpage = 1;
                        get_comment();
                    } else {
                        // The row was taken off the screen; the reload shows it again.
                        get_comment();
                        ErrorMessage("Message not deleted, please try again.");
                    }
                }
            }, commentid);
        }
    }

    /**
     * Called by the swipe helper with the adapter position of the swiped row.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) {

        if (viewHolder instanceof MessageAdapter.MyViewHolder) {
            // Only the author may delete: the stored user id is compared, ignoring case, with the
            // message's user id at that position.
            if (new SharedPref(FacebookSdk.getApplicationContext()).getUserId()
                    .equalsIgnoreCase(AppConstants.topicmessage_List.get(position).getUserid())) {
                // Only left swipes are registered above, so this check holds for every swipe that
                // arrives.
                if (direction == ItemTouchHelper.LEFT) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("Are you sure to delete?");
                    builder.setPositiveButton("REMOVE",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row is removed from the list and the screen before the
                                    // delete request is sent; get_comment reloads the list after
                                    // the reply.
                                    System.out.println("connentid------" + AppConstants.topicmessage_List.get(position).getCommentId());
                                    commentid = AppConstants.topicmessage_List.remove(position).getCommentId();
                                    msgAdapter.notifyItemRemoved(position);
                                    Delete_comment();

                                }
                            }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        // Cancelling redraws the rows from the swiped position to the end, which
                        // brings the swiped row back into view.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            msgAdapter.notifyItemRangeChanged(position, msgAdapter.getItemCount());
                        }
                    }).show();
                }
            } else {
                // A message from another author is redrawn in place the same way, and then the
                // alert explains why.
                msgAdapter.notifyItemRangeChanged(position, msgAdapter.getItemCount());
                ErrorMessage("You can delete only your inputs.");
            }
        }
    }

    /**
     * Lowercases the text and requires Patterns.WEB_URL to match the whole string. A comment that
     * is only a web address passes; a sentence that merely contains one does not.
     */
    private boolean isValidUrl(String url) {
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(url.toLowerCase());
        return m.matches();
    }

    /**
     * An inner class, so it can call isValidUrl and startActivity on the fragment. It renders
     * TopicMessage items either as text bubbles or as image posts.
     */
    public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
        /**
         * The list passed in is held as is; the fragment's AppConstants.topicmessage_List is that
         * same list, so removals in onSwiped show up here.
         */
        private final ArrayList<TopicMessage> values;
        private final Context con;

        public MessageAdapter(Context context, ArrayList<TopicMessage> messages) {
            this.values = messages;
            this.con = context;
        }

        /**
         * Each row inflates both a text layout and an image layout; binding shows one and hides
         * the other.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView text_topic, text_date, user_name, user_name_img, text_dateimg, text_topicimg;
            final ImageView images;
            LayoutInflater inflater;
            LinearLayout lay_message, lay_image;

            public MyViewHolder(View view) {
                super(view);
                text_topic = (TextView) view.findViewById(R.id.text_head);
                text_topicimg = (TextView) view.findViewById(R.id.texthead);
                text_date = (TextView) view.findViewById(R.id.text_date);
                text_dateimg = (TextView) view.findViewById(R.id.text_date_img);
                user_name = (TextView) view.findViewById(R.id.text_username);
                user_name_img = (TextView) view.findViewById(R.id.text_user_name);
                images = (ImageView) view.findViewById(R.id.img_upladed);
                lay_message = (LinearLayout) view.findViewById(R.id.lay_click);
                lay_image = (LinearLayout) view.findViewById(R.id.lay_img);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_topicmessage, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // Holders are recycled, so every branch below sets visibility and colour both ways.
            // Otherwise a reused row would keep the state of its previous item.
            final TopicMessage item = values.get(position);

            // The type is compared ignoring case; save_comment sends "Text", which passes this
            // check. Any other type is drawn as an image post.
            if (item.getTypeofMessage().equalsIgnoreCase("TEXT")) {

                holder.lay_message.setVisibility(View.VISIBLE);
                holder.lay_image.setVisibility(View.GONE);
                holder.text_topic.setText(item.getComment());
                holder.text_date.setText(item.getSenddate());
                // Comments that match as a whole web URL, after lowercasing, are drawn in dark
                // blue, others in black.
                if (isValidUrl(item.getComment())) {
                    holder.text_topic.setTextColor(Color.parseColor("#00008B"));
                } else {
                    holder.text_topic.setTextColor(Color.BLACK);
                }
                holder.user_name.setText(item.getUdUserfullname());
            } else {

                holder.lay_message.setVisibility(View.GONE);
                holder.lay_image.setVisibility(View.VISIBLE);
                holder.user_name_img.setText(item.getUdUserfullname());
                holder.text_dateimg.setText(item.getSenddate());
                // The image loads through Ion, with the launcher icon shown while loading and on
                // failure.
                Ion.with(holder.images).placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher).load(item.getImagepath());
                holder.text_topicimg.setText(item.getComment());
                // The caption is hidden when a message has no comment, and it gets the same
                // dark-blue link colouring as text messages.
                if (item.getComment() != null) {
                    holder.text_topicimg.setVisibility(View.VISIBLE);
                    if (isValidUrl(item.getComment())) {
                        holder.text_topicimg.setTextColor(Color.parseColor("#00008B"));
                    } else {
                        holder.text_topicimg.setTextColor(Color.BLACK);
                    }
                } else {
                    holder.text_topicimg.setVisibility(View.GONE);
                }
            }
            // Tapping a text bubble opens the browser only when the whole comment is a web
            // address. Image posts hide lay_message, so for them this listener is never reachable.
            holder.lay_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isValidUrl(item.getComment())) {
                        Uri uriURL;
                        if (item.getComment().contains("http://") || item.getComment().contains("https://")) {
                            uriURL = Uri.parse(item.getComment());
                        } else {
                            uriURL = Uri.parse("https://" + item.getComment());
                        }
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriURL);
                        startActivity(launchBrowser);
                    }
                }
            });

            // Tapping an image opens Activity_ShowImages and passes the message's image path as
            // the "imagepath" extra.
            holder.images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), Activity_ShowImages.class);
                    intent.putExtra("imagepath", item.getImagepath());
                    startActivity(intent);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return values.size();
        }
    }

    /**
     * Shows a one-button alert. Because it cannot be cancelled, only OK closes it.
     */
    private void ErrorMessage(final String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage(Message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * A dialog already showing is kept, so fetches that overlap share one dialog and any reply
     * dismisses it. A call with false needs an earlier call with true.
     */
    private void showprogressbar(Boolean IS_SHOW) {
        if (IS_SHOW) {
            if (progress == null || !progress.isShowing())
                progress = ProgressDialog.show(getActivity(), "", "PLEASE WAIT...", true);
        } else {
            progress.dismiss();
        }
    }

    /**
     * Opens a small untitled dialog with camera, gallery and cancel choices. Both media choices
     * close the dialog and open Activity_AddCaption for the current group and patient.
     */
    private void chooseoption() {

        final Dialog alertdialogbuilder1 = new Dialog(getActivity());
        alertdialogbuilder1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = alertdialogbuilder1.getWindow().getAttributes();
        alertdialogbuilder1.setContentView(R.layout.list_chooseoption);

        Button cancel = (Button) alertdialogbuilder1.findViewById(R.id.cancel);
        Button camera = (Button) alertdialogbuilder1.findViewById(R.id.camera);
        Button gallery = (Button) alertdialogbuilder1.findViewById(R.id.gallery);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialogbuilder1.cancel();
                Intent intentadd = new Intent(getActivity(), Activity_AddCaption.class);
                intentadd.putExtra("groupid", groupid);
                intentadd.putExtra("patientid", patientid);
                // The "selectionoption" extra tells Activity_AddCaption which source was chosen:
                // "2" for camera here and "3" for gallery below.
                intentadd.putExtra("selectionoption", "2");
                startActivity(intentadd);
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertdialogbuilder1.cancel();
                Intent intentadd = new Intent(getActivity(), Activity_AddCaption.class);
                intentadd.putExtra("groupid", groupid);
                intentadd.putExtra("patientid", patientid);
                intentadd.putExtra("selectionoption", "3");
                startActivity(intentadd);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertdialogbuilder1.cancel();
            }
        });
        // With bottom-right gravity, x and y are offsets from those edges. The dialog sits against
        // the right edge, 100 pixels above the bottom.
        wmlp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        wmlp.x = 0; // x position
        wmlp.y = 100; // y position

        alertdialogbuilder1.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("details---4444");
        // save_comment and Delete_comment set returnpage to 1, and this fragment never sets it
        // back. Once set, every later onStart reloads the thread.
        if (AppConstants.returnpage == 1) {
            // Reload the comments shortly after the fragment becomes visible
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    get_comment();
                }

            }, 100);
        }
    }

}
