/*
 * Collects profile details (name, email entered twice, mobile, date of birth and school) and saves
 * them to the server. Fields come prefilled from SharedPref: name and both emails when a Facebook
 * email and a full name are both stored, otherwise only the school name. Submitting runs the
 * validators in a fixed order, stopping at the first failure and showing the error inline on that
 * field's TextInputLayout. save_userInfo() then checks connectivity, shows the progress dialog and
 * calls UserRepo.beginsave_Userinfo, and a non-null successful reply opens MainActivity. The date
 * field is filled only through a date picker, and its "Select Date" placeholder marks that no date
 * has been chosen yet.
 */
package com.zenlevio.storenew;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.UserRepo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UserInfo_Activity extends AppCompatActivity {
    private EditText edit_fullname,edit_email,edit_conemail,edit_mobile,edit_date,edit_schoolname;
    private TextInputLayout inputlay_fullname,inputlay_email,inputlay_conemail,inputlay_mobile,inputlay_date,inputlay_schoolname;
    /**
     * Replaced with a fresh instance each time the date field is clicked; the picker listener then
     * writes the chosen year, month and day into it.
     */
    Calendar myCalendar;
    String selecteddate;
    DatePickerDialog datePickerDialog;
    /**
     * myFormat (yyyy-MM-dd) backs sdf, and myformate_dd (dd-MM-yyyy) backs sdf_dd, which formats
     * the date shown in the field.
     */
    String myFormat,current_date,myformate_dd;
    SimpleDateFormat sdf,sdf_dd;
    private ProgressDialog progress;
    /**
     * The year the date picker opens on; month and day start at today's values.
     */
    int currentyear=1985;
    int selectedposition=0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The theme is set before super.onCreate so it applies to the views inflated below.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_userinfo);

        inputlay_fullname=(TextInputLayout)findViewById(R.id.input_layfullname);
        inputlay_email=(TextInputLayout)findViewById(R.id.input_lay_email);
        inputlay_conemail=(TextInputLayout)findViewById(R.id.input_lay_conemail);
        inputlay_mobile=(TextInputLayout)findViewById(R.id.input_laymobile);
        inputlay_date=(TextInputLayout)findViewById(R.id.input_lay_dob);
        inputlay_schoolname=(TextInputLayout)findViewById(R.id.input_lay_schoolname);

        edit_fullname=(EditText)findViewById(R.id.input_fullname);
        edit_email=(EditText)findViewById(R.id.input_email);
        edit_conemail=(EditText)findViewById(R.id.input_conemail);
        edit_mobile=(EditText)findViewById(R.id.input_mobile);
        edit_date=(EditText)findViewById(R.id.input_dob);
        edit_schoolname=(EditText)findViewById(R.id.input_schoolname);

        // Both stored values must be non-empty for the name and email fields to be prefilled;
        // otherwise only the school name is restored.
        if(new SharedPref(getApplicationContext()).get_fbemailid().length()>0 && new SharedPref(getApplicationContext()).get_fullname().length()>0)
        {
            edit_fullname.setText(new SharedPref(getApplicationContext()).get_fullname());
            edit_email.setText(new SharedPref(getApplicationContext()).get_fbemailid());
            edit_conemail.setText(new SharedPref(getApplicationContext()).get_fbemailid());
        }
        else {
            edit_schoolname.setText(new SharedPref(getApplicationContext()).get_schoolname());
        }

        Button confirm=(Button)findViewById(R.id.btnsubmit);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();

            }
        });

        // The placeholder doubles as the "no date" marker that validate_dob() checks.
        edit_date.setText("Select Date");
        myFormat = "yyyy-MM-dd";
        sdf = new SimpleDateFormat(myFormat, Locale.US);

        myformate_dd="dd-MM-yyyy";
        sdf_dd = new SimpleDateFormat(myformate_dd, Locale.US);

        current_date= new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // monthOfYear is zero-based, matching Calendar.MONTH, so it is stored without adjustment.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel_start();
            }
        };

        edit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCalendar = Calendar.getInstance();
                // The picker opens on the current month and day of 1985.
                datePickerDialog = new DatePickerDialog(UserInfo_Activity.this, date, currentyear, myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current time prevents choosing a future date of birth.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

                // Back and outside taps cannot dismiss the picker; only its own buttons close it.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();

            }
        });
    }


    /**
     * Sends the trimmed email, the mobile number, the date as displayed (dd-MM-yyyy) and the
     * school name. The full name is not part of this request.
     */
    private void save_userInfo()
    {
        ConnectionDetector cd = new ConnectionDetector(UserInfo_Activity.this);
        if(cd.ISCONNECTED)
        {
            showprogressbar(true);
            final UserRepo userrepo=new UserRepo(UserInfo_Activity.this);

            userrepo.beginsave_Userinfo(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e)
                {
                    // The spinner is dismissed before the result is examined, so it closes on
                    // every outcome.
                    showprogressbar(false);

                    // Only a non-null result with no exception moves on; otherwise the form stays
                    // open with no message.
                    if (e == null && eventArguments != null)
                    {

                        String response =
                                (String) eventArguments;

                        System.out.println("response--------"+response);

                        Intent in=new Intent(UserInfo_Activity.this,MainActivity.class);
                        startActivity(in);
                        finish();

                    }
                }
            },""+edit_email.getText().toString().trim(),""+edit_mobile.getText().toString(),""+edit_date.getText().toString(),""+edit_schoolname.getText().toString());
        }
        else
        {
            // The dialog's OK only closes it, so the user can retry once connected.
            AlertMessage("Please check your internet connection");
        }


    }

    private void AlertMessage(String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfo_Activity.this);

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
     * Passing true stores a new dialog in progress; passing false dismisses the stored one, so
     * each hide must follow a show.
     */
    public void showprogressbar(Boolean IS_SHOW) {
        if (IS_SHOW) {
            progress = ProgressDialog.show(UserInfo_Activity.this, "", "PLEASE WAIT...", true);
        } else {
            progress.dismiss();
        }
    }

    /**
     * Checks run in the order name, email, confirm email, mobile, school, date of birth, and the
     * save starts only if all pass. Fields after the first failure are not rechecked, so their
     * earlier error states remain.
     */
    public void validation() {
        if (!validateName())
        {
            return;
        }
        if (!validateEmail())
        {
            return;
        }
        if (!validate_ConEmail())
        {
            return;
        }
        if (!validateMobileNo())
        {
            return;
        }
        if (!validateschoolname())
        {
            return;
        }

        if (!validate_dob())
        {
            return;
        }
        save_userInfo();


    }


    private boolean validate_dob() {
        // The comparison ignores case and trims spaces, so any text other than the placeholder
        // counts as a chosen date.
        if (edit_date.getText().toString().trim().equalsIgnoreCase("Select Date")) {
            inputlay_date.setError("Please Select a valid date");
            requestFocus(edit_date);
            return false;
        } else {
            inputlay_date.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateEmail() {
        String email = edit_email.getText().toString().trim();

        // An empty email or one that fails Patterns.EMAIL_ADDRESS sets the same inline error.
        if (email.isEmpty() || !isValidEmail(email)) {
            inputlay_email.setError("Please enter valid email id");
            requestFocus(edit_email);
            return false;
        } else {
            inputlay_email.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validate_ConEmail() {
        String email_Cone = edit_conemail.getText().toString().trim();

        if (email_Cone.isEmpty() || !isValidEmail(email_Cone)) {
            inputlay_conemail.setError("Please enter valid email id");
            requestFocus(edit_conemail);
            return false;
        } else {
            if(!edit_email.getText().toString().trim().equals(email_Cone))
            {
                inputlay_conemail.setError("Confirm email don't match with email");
                requestFocus(edit_conemail);
                return false;
            }
            else
            {

                inputlay_conemail.setErrorEnabled(false);}

        }

        return true;
    }

    private boolean validateName() {
        if (edit_fullname.getText().toString().trim().isEmpty()) {
            inputlay_fullname.setError("Please enter the Name");
            requestFocus(edit_fullname);
            return false;
        } else {
            inputlay_fullname.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateschoolname() {
        if (edit_schoolname.getText().toString().trim().isEmpty()) {
            inputlay_schoolname.setError("Please enter the School Name");
            requestFocus(edit_schoolname);
            return false;
        } else {
            inputlay_schoolname.setErrorEnabled(false);
        }

        return true;
    }
    private boolean validateMobileNo() {
        // Any single non-space character, such as "x", passes; the content is not checked further.
        if (edit_mobile.getText().toString().trim().length()<1) {
            inputlay_mobile.setError("Please enter the valid Mobile Number");
            requestFocus(edit_mobile);
            return false;
        } else {
            inputlay_mobile.setErrorEnabled(false);
        }

        return true;
    }


    private static boolean isValidEmail(String email) {
        // TextUtils.isEmpty handles null and empty strings before the matcher runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void requestFocus(View view) {
        // When the view accepts focus, the soft keyboard is forced visible for this window.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Writes the picked date into the field in dd-MM-yyyy form: year 1990, month index 2, day 5
     * shows as "05-03-1990". A parse exception inside the try is caught and printed, and the
     * field's text stays unchanged.
     */
    private void updateLabel_start()
    {
        Calendar cale = Calendar.getInstance();
        cale.add(Calendar.DATE, 7);
        String tillDate = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());

        String selected_date=sdf.format(myCalendar.getTime());

        try{

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(current_date);
            Date date2 = formatter.parse(selected_date);



            edit_date.setText(sdf_dd.format(myCalendar.getTime()));


        }catch(Exception e){
            e.printStackTrace();
        }



    }
}
