/*
 * Runs the sign-up screen, where a new user enters an email, a password twice and a full name, and
 * the country is filled in from a server lookup. On creation the screen wires the register button
 * and the full-name GO key to signup(), then starts the asynchronous country lookup, whose
 * callback writes into txtcountry. signup() checks the fields in a fixed order and stops at the
 * first failure with an ErrorMessage dialog. When every check passes, it checks connectivity,
 * shows the shared progress dialog and hands a User to UserRepo.beginRegistration; the callback
 * closes the dialog and reports the outcome through AlertMessage. Error dialogs leave the form
 * open, while alert dialogs close the activity when OK is pressed.
 */
package com.zenlevio.storenew;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.bugsense.trace.BugSenseHandler;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.User;
import com.zenlevio.storenew.entities.UserRepo;

public class SignUpActivity extends BaseActivity {

    String country;
    /**
     * The TextView fields are bound in onCreate; txtcountry is written by the country lookup
     * callback, and its current text is sent as the user's country at registration.
     */
    TextView txtcountry;
    TextView txtusername;
    TextView txtpassword;
    TextView txtretypepassword;
    TextView txtfullname;
    TextView txtmobile;
    // Progress Dialog Object
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BugSenseHandler.setup(this, "YOUR_BUGSENSE_API_KEY");
        setContentView(R.layout.activity_sign_up);


        // Paints the action bar with the app's Action color and swaps the icon for a transparent
        // drawable, so no logo shows.
        getActionBar().setBackgroundDrawable(
                new ColorDrawable(this.getResources().getColor(
                        R.color.Action)));

        getActionBar().setIcon(
                new ColorDrawable(getResources().getColor(
                        android.R.color.transparent)));

        txtusername = (TextView) findViewById(R.id.username);
        txtpassword = (TextView) findViewById(R.id.password);
        txtretypepassword = (TextView) findViewById(R.id.password2);
        txtfullname = (TextView) findViewById(R.id.fullname);
        txtcountry = (TextView) findViewById(R.id.country);

        // The action bar title view belongs to the framework, so its id is resolved at run time by
        // name from the "android" package before it is recolored white.
        int titleId = getResources().getIdentifier("action_bar_title", "id",
                "android");
        TextView yourTextView = (TextView) findViewById(titleId);
        yourTextView.setTextColor(Color.WHITE);

        Button btnRegister = (Button) findViewById(R.id.btnRegister);

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signup();
            }
        });

        // The GO key on the full-name field hides the soft keyboard and submits the form, matching
        // the register button; returning false keeps the editor's default handling.
        txtfullname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                    signup();
                }
                return false;
            }
        });

        Button btnNotMyCountry = (Button) findViewById(R.id.btn_notcountry);

        btnNotMyCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotMyCountry();
            }
        });

        // The lookup runs once per creation and fills the country field only when its callback
        // returns.
        getcountry();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the user's country from UserRepo. The callback casts the result to String and shows
     * it; on any exception it shows an error dialog and leaves the field's text unchanged.
     */
    private void getcountry() {

        UserRepo userrepo = new UserRepo(getBaseContext());

        userrepo.beginCountryGet(new dataEventListner() {
            @Override
            public void onDataEvent(Object eventArguments, Exception e) {
                if (e == null) {
                    String country =
                            (String) eventArguments;

                    txtcountry.setText(country);
                } else {
                    ErrorMessage("Unable to find your country, please check your internet connection.");
                }
            }
        });
    }

    private void signup() {
        String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        // This emptiness test uses the raw text, but the pattern below uses the trimmed text, so
        // an input of only spaces gets "Please enter a valid email id".
        if (txtusername.getText().toString().equals("")) {
            txtusername.requestFocus();
            ErrorMessage("Enter Email id");
        } else if (!txtusername.getText().toString().trim().matches(emailPattern)) {
            txtusername.requestFocus();
            ErrorMessage("Please enter a valid email id");
        } else if (txtpassword.getText().toString().equals("")) {
            txtpassword.requestFocus();
            ErrorMessage("Enter password");
        } else if (txtpassword.getText().toString().length() < 6) {
            txtpassword.requestFocus();
            ErrorMessage("Password must be more than six characters");
        } else if (txtretypepassword.getText().toString().equals("")) {
            txtretypepassword.requestFocus();
            ErrorMessage("Reenter password");
        } else if (!txtpassword.getText().toString().equals(txtretypepassword.getText().toString())) {
            ErrorMessage("Passwords do not match.");
        } else if (!txtpassword.getText().toString().equals(txtretypepassword.getText().toString())) {
            ErrorMessage("Both password does not match");
        } else {
            // Connectivity is read from the detector's ISCONNECTED field right after it is built,
            // before any network call is made.
            ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
            if (cd.ISCONNECTED) {
                // The progress dialog opens before the asynchronous call and is closed as the
                // first step of its callback.
                showprogressbar(true);
                UserRepo userrepo = new UserRepo(getBaseContext());

                // The email is trimmed but the password is sent as typed. The country is whatever
                // text txtcountry holds at this moment, which depends on whether the lookup has
                // already returned.
                User u = new User(
                        txtusername.getText().toString().trim(),
                        txtpassword.getText().toString(),
                        txtfullname.getText().toString(),
                        "1234567890",
                        txtcountry.getText().toString()
                );

                userrepo.beginRegistration(new dataEventListner() {
                    @Override
                    public void onDataEvent(Object eventArguments, Exception e) {
                        // Dismissing first means every outcome, including an exception, clears the
                        // spinner.
                        showprogressbar(false);
                        if (e == null && eventArguments != null) {
                            // Only SUCCESS and DUPLICATEUSERNAME produce a dialog; any other
                            // non-null result shows nothing after the spinner closes.
                            if (eventArguments == "SUCCESS" || eventArguments.equals("SUCCESS")) {
                                AlertMessage("Your account registered successfully, Please check your mail to activate your account.");
                            } else if (eventArguments == "DUPLICATEUSERNAME" || eventArguments.equals("DUPLICATEUSERNAME")) {
                                AlertMessage("This user already registered, Please use forgot password to reset your password.");
                            }
                        } else {
                            // Covers both an exception and a null result.
                            AlertMessage("Some server side error occured to register your account,Please contact administrator or try after some time.");
                        }
                    }
                }, u);
            } else {
                // This goes through AlertMessage, so pressing OK on the offline notice also closes
                // the sign-up screen.
                AlertMessage("Please make sure that you are connected to internet.");

            }
        }
    }

    /**
     * Passing true creates a new indeterminate dialog and stores it in progress; passing false
     * dismisses whichever dialog was stored last, so each hide must follow a show.
     */
    private void showprogressbar(Boolean IS_SHOW) {
        if (IS_SHOW) {
            progress = ProgressDialog.show(this, "", "PLEASE WAIT...", true);
        } else {
            progress.dismiss();
        }
    }

    /**
     * Builds a non-cancelable alert whose OK button calls finish(), so every message routed here
     * ends the activity once it is acknowledged.
     */
    private void AlertMessage(String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);

        builder.setTitle("Alert");
        builder.setMessage(Message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        alert.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        alert.show();
    }

    /**
     * Shows a non-cancelable info dialog telling the user to send their details by email; OK only
     * closes the dialog.
     */
    private void NotMyCountry() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);

        builder.setTitle("Info");
        builder.setMessage("Please email your Name, Email ID, Mobile Number and Country Name at\u00a0contact@mailbox.example.");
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
     * Looks the same as AlertMessage, but OK only cancels the dialog, so the user stays on the
     * form to correct the field.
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
}
