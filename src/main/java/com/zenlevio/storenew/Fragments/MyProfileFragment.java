/*
 * Shows the signed-in user's profile and lets them change their name, mobile number and preferred
 * language, change their password, or read how to report a wrong country. After the view is
 * created, a connection check decides whether loadprofile asks UserRepo for the user. Its callback
 * fills the fields, stores the language through SharedPref, then calls spinnerbind, which picks
 * one of two language arrays and wires the spinner to set selectlanguage. The update and password
 * actions validate input and call UserRepo asynchronously. Each call is bracketed by
 * showprogressbar(true) before it and showprogressbar(false) first thing in its callback, and
 * every result or validation error appears in the same modal alert.
 */
package com.zenlevio.storenew.Fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.MainActivity;
import com.zenlevio.storenew.R;
import com.zenlevio.storenew.entities.User;
import com.zenlevio.storenew.entities.UserRepo;

public class MyProfileFragment  extends Fragment{
    private TextView txtfullname,txtemail,txtmobile,txtpassword,txtrepassword,txtcountryname,txtgetpassword;
    private View view;
    ConnectionDetector cd;
    Spinner languagespinner;
    /**
     * Holds only the latest dialog made by showprogressbar(true), which showprogressbar(false)
     * later dismisses.
     */
    private ProgressDialog progress;
    /**
     * Spinner position chosen in spinnerbind. It keeps its earlier value (0 at first) when no
     * entry matches returnlanguage.
     */
    int languageindex;
    /**
     * Language from the loaded profile, or the empty string when the profile had none. It decides
     * which array spinnerbind and the selection listener use, so it must be set before spinnerbind
     * runs.
     */
    String   returnlanguage;

    /**
     * Used when the profile has no language. Index 0 is a prompt that the update button rejects.
     * Entries are compared and sent exactly as written, including the trailing space in "French ".
     */
    String [] language={"Select Preferred language","Hindi","Arabic","French ","Spanish","Urdu","Bengali","Gujarati","Kannada","Malayalam","Marathi","Punjabi","Tamil","Telugu",

    };
    /**
     * Used once the profile already has a language. It has the same names without the prompt, so
     * each position is one lower than in language.
     */
    String [] language1={

            "Hindi","Arabic","French ","Spanish","Urdu","Bengali","Gujarati","Kannada","Malayalam","Marathi","Punjabi","Tamil","Telugu",

    };
    /**
     * Set only by the spinner listener. It stays null until a selection arrives, and the update
     * button treats null like the prompt entry.
     */
    String selectlanguage;

    @Override
    public View onCreateView (final LayoutInflater inflater, final ViewGroup container,
                              final Bundle savedInstanceState) {
        // If an earlier view is still attached to a parent, it is detached before a fresh one is
        // inflated.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        txtfullname = (TextView) view.findViewById(R.id.fullname);
        txtemail = (TextView) view.findViewById(R.id.username);
        txtmobile = (TextView) view.findViewById(R.id.mobilenumber);
        txtpassword = (TextView) view.findViewById(R.id.password);
        txtrepassword = (TextView) view.findViewById(R.id.password2);
        languagespinner = (Spinner) view.findViewById(R.id.language);
        txtcountryname = (TextView) view.findViewById(R.id.countryname);
        txtgetpassword = (TextView) view.findViewById(R.id.userpassword);
        ((MainActivity) getActivity()).setTitle("  My Profile");
        // Created here because onViewCreated reads its connection flag right after this method
        // returns.
        cd=new ConnectionDetector(getActivity());
        return view;

    }


        @Override
        public void onViewCreated(final View view, final Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ((Button) view.findViewById(R.id.btnupdatedetail)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Blocks both the never-selected case and the prompt at index 0 of language.
                    if(selectlanguage == null || selectlanguage.equals("Select Preferred language"))
                    {
                        ErrorMessage("Please select your preferred language.");
                    }
                    else {

                        // An empty string is passed as con, which updateprofile hands unchanged to
                        // the User constructor.
                        updateprofile(txtemail.getText().toString(), txtfullname.getText().toString(), txtmobile.getText().toString(), "" ,selectlanguage);

                    }

                }
            });

            ((Button) view.findViewById(R.id.btnchangepassword)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    String pass = txtpassword.getText().toString();
                    String pass2 = txtrepassword.getText().toString();
                    // Checks run in order: empty, shorter than six, empty re-entry, mismatch. The
                    // first failure shows its message and stops. For example, "abc" twice fails on
                    // length, while "abcdef" twice passes because exactly six characters is
                    // allowed.
                    if (pass.equals(""))
                        ErrorMessage("Enter password");
                    else if (pass.length() < 6) {
                        ErrorMessage("Password must be more than six characters");
                    } else if (pass2.equals(""))
                        ErrorMessage("Reenter password");
                    else if (!pass.equals(pass2)) {
                        ErrorMessage("Both password does not match");
                    } else {
                        chnagepassword(pass);
                    }
                }
            });

            ((Button) view.findViewById(R.id.btn_notcountry)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    NotMyCountry();
                }
            });

            txtrepassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Go action is handled. The keyboard is hidden first, then the same
                    // checks as the change-password button run.
                    if (actionId == EditorInfo.IME_ACTION_GO) {

                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                        String pass = txtpassword.getText().toString();
                        String pass2 = txtrepassword.getText().toString();
                        if (pass.equals("")) {
                            ErrorMessage("Enter password");
                        }
                        else  if (pass.length()<6)
                        {
                            ErrorMessage("Password must be more than six characters");

                        }

                        else if (pass2.equals("")) {
                            ErrorMessage("Reenter password");
                        } else if (!pass.equals(pass2)) {
                            ErrorMessage("Passwords do not match.");
                        } else {

                            chnagepassword(pass);
                        }

                    }
                    // Returning false leaves the action unconsumed, so the system's default
                    // handling still runs.
                    return false;
                }
            });


            // Reads the flag on the detector built in onCreateView. Without a connection, only a
            // toast appears and the fields stay empty.
            if(cd.ISCONNECTED)
                loadprofile();
            else
                Toast.makeText(getActivity(), "Please make sure that you are connected to internet." , Toast.LENGTH_SHORT).show();

        }

    /**
     * Called only from the load callback after returnlanguage is set. With an empty returnlanguage
     * it shows language and searches for "", which matches nothing, so languageindex stays 0 and
     * the prompt is selected. Otherwise it shows language1 and selects the stored name; for
     * example, "Urdu" gives index 4.
     */
    private void spinnerbind() {

        if (returnlanguage .length()==0) {

            ArrayAdapter<String> languageadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, language);
            languageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languagespinner.setAdapter(languageadapter);
            for (int j = 0; j < language.length; j++) {
                if (language[j].equals(returnlanguage)) {
                    languageindex = j;
                    break;
                }
            }
        }
        else
        {

            ArrayAdapter<String> languageadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, language1);
            languageadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            languagespinner.setAdapter(languageadapter);
            for (int j = 0; j < language1.length; j++) {
                if (language1[j].equals(returnlanguage)) {
                    languageindex = j;
                    break;
                }
            }
        }
        languagespinner.setSelection(languageindex);
        languagespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i refers to whichever array the adapter was built from, so it is mapped
                // back through the same returnlanguage test used in spinnerbind.
                if (returnlanguage.length() == 0) {
                    selectlanguage = language[i];
                } else {
                    selectlanguage = language1[i];
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * UserRepo calls back with a User or an exception. The dialog is dismissed before the activity
     * check so it never stays open, and a result arriving after the fragment has lost its activity
     * is dropped.
     */
    private void loadprofile()
    {
        showprogressbar(true);
        UserRepo repo =new UserRepo(getActivity());
        repo.beginProfileLoding(new dataEventListner() {
            @Override
            public void onDataEvent(Object eventArguments, Exception e) {
                showprogressbar(false);
                if(getActivity()==null)
                    return;
                if(e==null)
                {
                    User u =(User)eventArguments;
                    if(u!=null)
                    {
                        txtemail.setText(u.getUsername());
                        txtfullname.setText(u.getUserfullname());
                        txtcountryname.setText(u.getCountry());
                        txtgetpassword.setText(u.getGetpassword());
                        // The mobile field is filled only when the value is present and differs
                        // from that fixed string; otherwise it keeps its current text.
                        if(u.getMobilenumber()!=null && !u.getMobilenumber().equals("1234567890"))
                            txtmobile.setText(u.getMobilenumber());
                        if(u.getLanguage()!=null) {
                            returnlanguage=u.getLanguage();
                            // Keeps the app's stored language in step with the value from the
                            // profile.
                            SharedPref sharedPref =new SharedPref(getActivity().getApplication());
                            sharedPref.setlanguage(returnlanguage);
                        }
                        else {
                            // The empty string tells spinnerbind and the listener that no language
                            // has been chosen yet.
                            returnlanguage="";
                            System.out.println("returnlanguage---------" + returnlanguage + "a");
                        }

                        spinnerbind();
                    }
                    else
                        Toast.makeText(getActivity(),"Unable to load data,please try again",Toast.LENGTH_LONG).show();
                }
                else
                    Toast.makeText(getActivity(),"Error in profile update process,please try again.",Toast.LENGTH_LONG).show();

            }
        });
    }
    /**
     * Shows a non-cancelable info dialog with contact instructions. OK only closes it and nothing
     * is sent.
     */
    private void NotMyCountry() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Info");
        builder.setMessage("Please email your Name, Email ID, Mobile Number and Country Name at helpdesk@mailbox.example.");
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
     * Builds a User with an empty second argument and sends it. The callback argument is cast to
     * Boolean, and only true with no exception saves selectlanguage locally and reports success.
     */
    private void updateprofile(String email,String fullname,String mobile,String con,String langu)
    {
        showprogressbar(true);
        UserRepo repo =new UserRepo(getActivity());
        User u=new User(email,"",fullname,mobile,con,langu);
        repo.beginProfileUpdation(new dataEventListner() {
            @Override
            public void onDataEvent(Object eventArguments, Exception e) {
                showprogressbar(false);
                if(getActivity()==null)
                    return;
                if(e==null)
                {
                    // Any exception goes to the else branch before this cast, so the cast is
                    // reached only on a reported result.
                    if((Boolean)eventArguments)
                    {
                        SharedPref sharedPref =new SharedPref(getActivity().getApplication());
                        sharedPref.setlanguage(selectlanguage);
                        ErrorMessage("Profile updated successfully");
                    }
                    else
                        ErrorMessage("Error in profile update process,please try again.");
                }
                else
                    ErrorMessage("Error in profile update process,please try again.");

            }
        },u);


    }

    private void chnagepassword(String password)
    {
        showprogressbar(true);
        UserRepo repo =new UserRepo(getActivity());
        repo.beginPasswordChange(new dataEventListner() {
            @Override
            public void onDataEvent(Object eventArguments, Exception e) {
                showprogressbar(false);
                if(getActivity()==null)
                    return;
                // Both entry fields are cleared whether or not the change succeeded.
                txtpassword.setText("");
                txtrepassword.setText("");
                if(e==null )
                {
                    // On success the shown password field is set to the new value.
                    txtgetpassword.setText(password);
                    ErrorMessage("Password changed successfully");
                }
                else
                    ErrorMessage("Error in password change process,please try again.");

            }
        },password);

    }

    /**
     * A call with false must follow a call with true, because dismiss acts on the dialog stored by
     * that earlier call.
     */
    private void showprogressbar(Boolean IS_SHOW) {
        if (IS_SHOW) {
            progress = ProgressDialog.show(getActivity(), "", "PLEASE WAIT...", true);
        } else {
            progress.dismiss();
        }
    }

    /**
     * Used for success messages as well as errors. The alert cannot be cancelled, so the user must
     * press OK to close it.
     */
    private void ErrorMessage(String Message) {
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


}
