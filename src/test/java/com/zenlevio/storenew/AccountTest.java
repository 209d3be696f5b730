/*
 * Each test builds real screens with Robolectric against the test server. It checks the outcome
 * three ways: alert text, SharedPref values and the server's stored user records. Helpers come
 * from AppTest. Alerts are closed with clickOk, which idles the main looper so the dismissal and
 * any follow-up run before the next assertion.
 */
package com.zenlevio.storenew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlevio.storenew.Helpers.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, log-in, sign-up, user info and my profile, through the screens as the app joins them. */
public class AccountTest extends AppTest {

    /**
     * Works for any TextView subclass found by id, so it also fills the EditText fields.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Presses the positive button, where the screens' alerts put OK.
     */
    private void clickOk() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void launchFollowsTheDeviceCheck() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        assertTrue(logIn("ann@ward.example", "secret1"));

        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("Unpaid", new SharedPref(app).get_purchageStatus());
        assertEquals("30", new SharedPref(app).get_Totaltrailday());
        assertEquals("4.99", new SharedPref(app).get_appprice());

        setDevice("device-2");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(waitForAlert().contains("another device"));
        clickOk();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // An empty user id in SharedPref shows the stored log-in was cleared after the device
        // alert.
        assertEquals("", new SharedPref(app).getUserId());

        assertTrue(logIn("ann@ward.example", "secret1"));
        // With the server stopped, the launch can only rely on what the log-in stored.
        server.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void logInStoresTheUserOrSaysWhy() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "2");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the first check fails before permission or network are looked
        // at.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Enter Email id and password", waitForAlert());
        clickOk();

        // A wrong password gets a reply without an exception, so the "Invalid" branch runs.
        assertFalse(logIn("ann@ward.example", "wrong1"));
        assertEquals("Invalid Email id or password", waitForAlert());

        assertTrue(logIn("ann@ward.example", "secret1"));
        SharedPref pref = new SharedPref(app);
        // The stored user id must equal the server's record id. The registered group "2" comes
        // back as group id "2" named "Neurology".
        assertEquals(server.user("ann@ward.example").get("id").getAsString(), pref.getUserId());
        assertEquals("Nurse", pref.get_category());
        assertEquals("2", pref.get_groupId());
        assertEquals("Neurology", pref.get_groupname());
    }

    @Test
    public void signUpChecksFieldsThenRegisters() throws Exception {
        SignUpActivity signup = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        TextView country = (TextView) signup.findViewById(R.id.country);
        // The country field fills asynchronously, so the test waits before reading it.
        waitFor(() -> country.getText().length() > 0);
        assertEquals("INDIA", country.getText().toString());

        // Each row holds email, password, confirmation and the expected alert; each row fails
        // exactly one check while the checks before it pass.
        String[][] cases = {
                {"not-an-email", "secret1", "secret1", "Please enter a valid email id"},
                {"new@ward.example", "abc", "abc", "Password must be more than six characters"},
                {"new@ward.example", "secret1", "secret2", "Passwords do not match."}};
        for (String[] c : cases) {
            type(signup, R.id.username, c[0]);
            type(signup, R.id.password, c[1]);
            type(signup, R.id.password2, c[2]);
            signup.findViewById(R.id.btnRegister).performClick();
            assertEquals(c[3], waitForAlert());
            clickOk();
        }
        // After the loop the fields still hold the third row's email and password, so fixing the
        // confirmation and adding a name makes the form valid.
        type(signup, R.id.password2, "secret1");
        type(signup, R.id.fullname, "New Nurse");
        signup.findViewById(R.id.btnRegister).performClick();
        assertTrue(waitForAlert().startsWith("Your account registered successfully"));
        clickOk();
        // Pressing OK on the success alert closes the sign-up screen.
        assertTrue(signup.isFinishing());
        assertTrue(logIn("new@ward.example", "secret1"));

        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(again, R.id.username, "new@ward.example");
        type(again, R.id.password, "secret1");
        type(again, R.id.password2, "secret1");
        again.findViewById(R.id.btnRegister).performClick();
        // Waits until the latest alert is the reply to this registration rather than the mismatch
        // alert.
        waitFor(() -> alert() != null && !waitForAlert().equals("Passwords do not match."));
        assertTrue(waitForAlert().startsWith("This user already registered"));
    }

    @Test
    public void userInfoValidatesThenSaves() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        assertTrue(logIn("ann@ward.example", "secret1"));
        // A new user's stored new-email status sends the log-in to UserInfo_Activity.
        assertEquals(UserInfo_Activity.class.getName(), openedAfterLogIn);
        UserInfo_Activity info = Robolectric.buildActivity(UserInfo_Activity.class).setup().get();
        info.findViewById(R.id.btnsubmit).performClick();
        // Form errors here appear on the TextInputLayout, not in an alert.
        assertEquals("Please enter the Name", ((TextInputLayout) info.findViewById(R.id.input_layfullname)).getError().toString());

        type(info, R.id.input_fullname, "Ann");
        // This email has a trailing space; the confirmation later matches it without one, and the
        // server stores it without one, so the email is trimmed before it is compared and sent.
        type(info, R.id.input_email, "ann@new.example ");
        type(info, R.id.input_conemail, "ann@other.example");
        info.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Confirm email don't match with email", ((TextInputLayout) info.findViewById(R.id.input_lay_conemail)).getError().toString());

        type(info, R.id.input_conemail, "ann@new.example");
        type(info, R.id.input_mobile, "5550199");
        type(info, R.id.input_schoolname, "North School");
        info.findViewById(R.id.input_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based: 2 is March, shown day-month-year as "05-03-1990".
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(app.getMainLooper()).idle();
        assertEquals("05-03-1990", ((EditText) info.findViewById(R.id.input_dob)).getText().toString());

        info.findViewById(R.id.btnsubmit).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("ann@new.example", server.user("ann@ward.example").get("newEmail").getAsString());
        assertEquals("05-03-1990", server.user("ann@ward.example").get("dob").getAsString());
        assertEquals("North School", server.user("ann@ward.example").get("schoolName").getAsString());
        assertTrue(logIn("ann@ward.example", "secret1"));
        // Once details are saved, the new-email status no longer sends the log-in to
        // UserInfo_Activity.
        assertEquals(MainActivity.class.getName(), openedAfterLogIn);
    }

    @Test
    public void myProfileLoadsUpdatesAndChangesPassword() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        assertTrue(logIn("ann@ward.example", "secret1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending transactions are run at once so the profile fragment's views exist before the
        // next click.
        shadowOf(main).clickMenuItem(R.id.action_profile);
        main.getFragmentManager().executePendingTransactions();
        // Tapped before any language is chosen, so the update stops at the language alert.
        main.findViewById(R.id.btnupdatedetail).performClick();
        assertEquals("Please select your preferred language.", waitForAlert());
        clickOk();
        TextView name = (TextView) main.findViewById(R.id.fullname);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("ann@ward.example", ((TextView) main.findViewById(R.id.username)).getText().toString());

        name.setText("Ann Lee");
        Spinner language = (Spinner) main.findViewById(R.id.language);
        // After idling, the spinner's selection is applied; the reload below shows this entry as
        // "Arabic".
        language.setSelection(1);
        shadowOf(app.getMainLooper()).idle();
        main.findViewById(R.id.btnupdatedetail).performClick();
        assertEquals("Profile updated successfully", waitForAlert());
        clickOk();
        assertEquals("Ann Lee", server.user("ann@ward.example").get("fullname").getAsString());

        // The password change uses the same more-than-six-characters rule as sign-up.
        type(main, R.id.password, "abc");
        type(main, R.id.password2, "abc");
        main.findViewById(R.id.btnchangepassword).performClick();
        assertEquals("Password must be more than six characters", waitForAlert());
        clickOk();
        type(main, R.id.password, "better1");
        type(main, R.id.password2, "better1");
        main.findViewById(R.id.btnchangepassword).performClick();
        assertEquals("Password changed successfully", waitForAlert());
        clickOk();
        // Logging in with the new password proves the change reached the server.
        assertTrue(logIn("ann@ward.example", "better1"));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(again).clickMenuItem(R.id.action_profile);
        shadowOf(app.getMainLooper()).idle();
        TextView name2 = (TextView) again.findViewById(R.id.fullname);
        waitFor(() -> name2.getText().length() > 0);
        assertEquals("Ann Lee", name2.getText().toString());
        // A fresh screen shows the saved name and language, so the profile is reloaded from the
        // server.
        assertEquals("Arabic", ((Spinner) again.findViewById(R.id.language)).getSelectedItem().toString());

        // The home screen goes back to the staff report before the update's reply comes.
        ((Spinner) again.findViewById(R.id.language)).setSelection(0);
        shadowOf(app.getMainLooper()).idle();
        again.findViewById(R.id.btnupdatedetail).performClick();
        // The update's dialog is kept so the test can see the reply dismiss it after the profile
        // fragment has been replaced.
        Dialog updating = ShadowDialog.getLatestDialog();
        shadowOf(again).clickMenuItem(R.id.action_staffreport);
        waitFor(() -> !updating.isShowing());
        // Entry 0 was saved as "Hindi", so the update completed even though its screen had gone.
        assertEquals("Hindi", server.user("ann@ward.example").get("language").getAsString());
    }
}
