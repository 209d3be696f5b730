package com.zenlevio.storenew;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.User;
import com.zenlevio.storenew.entities.UserRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the app's tests: the stub server on 127.0.0.1, the app's settings pointed at
 * it, the phone-state permission and device id a real device would give, and a way to wait for
 * Ion's replies by pumping the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        AppConstants.API_ENDPOINT = server.baseUrl() + "api/";
        AppConstants.UPLOAD_ENDPOINT = server.baseUrl() + "Readers/UploadtoServer.php";
        AppConstants.USER_ID = "";
        AppConstants.returnpage = 0;
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        setDevice("device-1");
        FacebookSdk.sdkInitialize(app);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setCurrentInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("en_US").build());
    }

    @After
    public void stopServer() {
        Ion.getDefault(app).cancelAll();
        server.stop();
    }

    protected void setDevice(String id) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
    }

    /**
     * Pumps the main looper (its clock too) until the condition holds, for ten seconds at most.
     * Each round also posts a no-op to Ion's network thread: AndroidAsync 2.2.1 can lose the
     * wake-up of its selector (koush/AndroidAsync#612) and leave a queued request unsent.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Ion.getDefault(app).getServer().post(() -> { });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits until a screen is started, and returns its class name. */
    protected String nextScreen() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0].getComponent() == null ? next[0].getAction() : next[0].getComponent().getClassName();
    }

    /** Waits until an alert dialog shows, and returns its message. */
    protected String waitForAlert() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return alert() != null;
            }
        });
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Whether a progress dialog shows now. */
    protected boolean progressShowing() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The alert that shows now, not counting progress dialogs; null when none. */
    protected AlertDialog alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && !(d instanceof ProgressDialog) ? d : null;
    }

    /** Makes one repo call and waits for its listener; a reported exception fails the test. */
    protected Object await(Consumer<dataEventListner> call) throws Exception {
        final Object[] result = new Object[2];
        final boolean[] done = {false};
        call.accept((data, e) -> {
            result[0] = data;
            result[1] = e;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        if (result[1] != null) {
            throw new AssertionError(result[1]);
        }
        return result[0];
    }

    /** Registers a hospital user through the app's own call. */
    protected void register(String email, String password, String name, String category, String groupId) throws Exception {
        User u = new User(email, "", name, "5550100", "");
        assertEquals("SUCCESS", await(l -> new UserRepo(app).beginRegistrationHospital(l, u, category, groupId,
                "0", "0", "01-01-1980", password, "F")));
    }

    /** The screen the last good log-in opened. */
    protected String openedAfterLogIn;

    /** Logs in through LoginActivity, as a person would; true when it opens the next screen. */
    protected boolean logIn(String email, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.username)).setText(email);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.isFinishing() || alert() != null);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            openedAfterLogIn = next.getComponent().getClassName(); // not run here
        }
        return login.isFinishing();
    }
}
