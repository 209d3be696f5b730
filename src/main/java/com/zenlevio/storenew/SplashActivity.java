/*
 * Acts as the launch screen and decides where to send the user. It first starts the Facebook SDK
 * and copies the stored user id into AppConstants.USER_ID. With no stored id it opens
 * LoginActivity. Otherwise checkdevice() opens MainActivity directly when offline; when online it
 * asks UserRepo for a device check and stores the '$'-separated reply in SharedPref. A
 * "DeviceChange" status routes through a dialog that clears the login state and returns to
 * LoginActivity. Every route calls finish(), so the splash screen is never left on the back stack.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bugsense.trace.BugSenseHandler;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.UserRepo;

public class SplashActivity extends Activity {
    String currentdate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before any other setup so that the later LoginManager logout has
        // a started SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());
        BugSenseHandler.setup(this, "YOUR_BUGSENSE_API_KEY");
        setContentView(R.layout.activity_splash);
        getActionBar().hide();

        // Sets the global user id before routing, so every screen opened from here can read it.
        AppConstants.USER_ID = new SharedPref(getApplicationContext()).getUserId();

        // An empty stored id means no one is logged in.
        if (!new SharedPref(getApplicationContext()).getUserId().equals("")) {
            checkdevice();
        } else {
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        // Inflates menu_splash, although the action bar is hidden during onCreate.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Offline, the device check is skipped and MainActivity opens directly. Online, the reply
     * drives both the stored trial and price data and the choice between MainActivity and the
     * logout dialog.
     */
    private void checkdevice() {
        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        if (cd.ISCONNECTED) {
            UserRepo userrepo = new UserRepo(getApplicationContext());
            userrepo.beginDeviceCheck(new dataEventListner() {
                @Override
                public void onDataEvent(Object eventArguments, Exception e) {
                    if (e == null) {
                        String response =
                                (String) eventArguments;

                        System.out.println("details--rr---" + response);

                        // Response fields are '$'-separated: status first, then the trial/price fields at the end
                        String[] res_status = response.split("\\$");

                        // With a reply such as "A$B$C$D$E$F$G" (7 fields), the status is [0]=A,
                        // the price is [3]=D, the total trial days are [4]=E, the difference is
                        // [5]=F and the new-email status is [6]=G. Fields are counted from the
                        // end, so the reply needs at least four fields.
                        new SharedPref(SplashActivity.this.getApplicationContext()).set_purchageStatus(res_status[0]);
                        new SharedPref(SplashActivity.this.getApplicationContext()).set_Totaltrailday(res_status[res_status.length - 3]);
                        new SharedPref(SplashActivity.this.getApplicationContext()).set_DiffTrailday(res_status[res_status.length - 2]);
                        new SharedPref(SplashActivity.this.getApplicationContext()).set_appprice(res_status[res_status.length - 4]);
                        new SharedPref(SplashActivity.this.getApplicationContext()).set_Newemailstatus(res_status[res_status.length - 1]);
                        // When the third field equals "DeviceChange" (ignoring case), the second
                        // field is shown as the dialog text.
                        if(res_status[2].equalsIgnoreCase("DeviceChange"))
                        {
                            ErrorMessage(""+res_status[1]);
                        }
                        else
                        {
                            Intent login = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(login);
                            finish();

                        }

                    } else {
                        // When the check fails, the country is loaded from stored preferences and
                        // the app continues to MainActivity.
                        AppConstants.USER_COUNTRY = new SharedPref(SplashActivity.this.getApplicationContext()).getUserCountry();
                        Intent login = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(login);
                        finish();
                    }
                }
            });
        } else {
            Intent main = new Intent(this, MainActivity.class);
            startActivity(main);
            finish();
        }
    }



    /**
     * Shows a non-cancelable dialog. Its OK button clears stored preferences, builds the login
     * intent with the Gmail status read at that point, logs out of Facebook, clears the Gmail
     * status separately, then opens LoginActivity and finishes the splash screen.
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

                new SharedPref(SplashActivity.this.getApplicationContext()).ClearePreference();
                Intent i = new Intent(getBaseContext(), LoginActivity.class);
                i.putExtra("gmailloin",  new SharedPref(SplashActivity.this.getApplicationContext()).getGmailstatus());
                LoginManager.getInstance().logOut();
                new SharedPref(SplashActivity.this.getApplicationContext()).Clear_gmailstatus();
                startActivity(i);
                SplashActivity.this.finish();

            }
        });

        alert.show();
    }


}
