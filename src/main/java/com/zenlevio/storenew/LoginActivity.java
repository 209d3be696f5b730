/*
 * login() runs its checks in a fixed order: empty fields, the phone-state permission, then the
 * network. It then validates asynchronously through UserRepo. The callback stores the reply with
 * saveuser and reads back the stored new-email status to choose the next screen. When the
 * permission is granted, the permission result calls login() again, so the user need not tap
 * twice.
 */
package com.zenlevio.storenew;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.LoginResp;
import com.zenlevio.storenew.entities.UserRepo;

/**
 * Hospital log-in. A good reply is stored in SharedPref (and the user id in AppConstants.USER_ID)
 * before the next screen opens: UserInfo_Activity while the new-email status is "None" (no
 * details given yet), else MainActivity. The device id that UserRepo sends needs
 * READ_PHONE_STATE, so it is asked for first.
 */
public class LoginActivity extends Activity {
    /**
     * Read on each attempt; the user name is trimmed before checking and sending, the password is
     * not.
     */
    TextView txtusername;
    TextView txtpassword;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        txtusername = (TextView) findViewById(R.id.username);
        txtpassword = (TextView) findViewById(R.id.password);

        ((Button) findViewById(R.id.btnLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        ((Button) findViewById(R.id.btnSignup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            }
        });
    }

    private void login() {
        // A user name of only spaces counts as empty, while a password of spaces is accepted as
        // typed.
        if (txtusername.getText().toString().trim().equals("") || txtpassword.getText().toString().equals("")) {
            ErrorMessage("Enter Email id and password");
        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else if (!new ConnectionDetector(getApplicationContext()).ISCONNECTED) {
            ErrorMessage("Please make sure that you are connected to internet.");
        } else {
            // The dialog is shown before the async call and dismissed first in the callback,
            // whatever the outcome.
            showprogressbar(true);
            new UserRepo(getApplicationContext()).beginValidation(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    showprogressbar(false);
                    // There are three outcomes: a non-null reply is a good log-in, a null reply
                    // without an exception is bad credentials, and an exception is a connection
                    // failure.
                    if (e == null && eventArguments != null) {
                        saveuser((LoginResp) eventArguments);
                        // This reads the value saveuser has just stored, so saveuser must run
                        // first; the match ignores case, so "NONE" also opens UserInfo_Activity.
                        boolean noDetails = new SharedPref(getApplicationContext()).get_Newemailstatus().equalsIgnoreCase("None");
                        startActivity(new Intent(LoginActivity.this, noDetails ? UserInfo_Activity.class : MainActivity.class));
                        // Finishing removes the log-in screen, so Back from the next screen does
                        // not return here.
                        finish();
                    } else if (e == null) {
                        ErrorMessage("Invalid Email id or password");
                    } else {
                        ErrorMessage("Unable to log in, please check your internet connection.");
                    }
                }
            }, txtusername.getText().toString().trim(), txtpassword.getText().toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked because one permission is requested; on denial nothing
        // happens, and the next tap asks again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            login();
        }
    }

    private void saveuser(LoginResp user) {
        SharedPref pref = new SharedPref(getApplicationContext());
        // The user id is kept both in memory and in SharedPref; the other fields go only to
        // SharedPref.
        AppConstants.USER_ID = user.getUserid();
        pref.setUsertId(user.getUserid());
        pref.setUsertCountry(user.getCountry());
        pref.set_classname(user.getClassName());
        pref.set_class_sectionname(user.getClassSectionName());
        pref.set_category(user.getCategory());
        pref.set_schoolname(user.getSchoolName());
        pref.set_groupname(user.getGroupName());
        pref.set_groupadmin(user.getIsGroupAdmin());
        pref.set_superadmin(user.getIsSuperAdmin());
        pref.set_purchageStatus(user.getStatus());
        pref.set_groupid(user.getGroupId());
        pref.set_currdate(user.getCurrentDate());
        pref.set_appprice(user.getPriceApp());
        pref.set_Totaltrailday(user.getTotalTrialDay());
        pref.set_DiffTrailday(user.getDiffrenceInTotalDays());
        pref.set_subjectname(user.getSubject());
        // The reply's NewEmailId is what login() later compares with "None".
        pref.set_Newemailstatus(user.getNewEmailId());
    }

    /**
     * Hiding needs an earlier show, since progress is assigned only in the show branch.
     */
    private void showprogressbar(Boolean IS_SHOW) {
        if (IS_SHOW) {
            progress = ProgressDialog.show(this, "", "PLEASE WAIT...", true);
        } else {
            progress.dismiss();
        }
    }

    private void ErrorMessage(String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // The alert cannot be cancelled by Back or an outside touch; only OK closes it.
        builder.setCancelable(false);

        builder.setTitle("Alert");
        builder.setMessage(Message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        AlertDialog alert = builder.create();
        // This two-argument setButton puts OK on the positive button.
        alert.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alert.show();
    }
}
