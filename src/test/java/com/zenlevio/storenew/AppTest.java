package com.zenlevio.storenew;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Helpers.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import stubserver.StubServer;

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
    }

    @After
    public void stopServer() {
        Ion.getDefault(app).cancelAll();
        server.stop();
    }

    protected void setDevice(String id) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
    }

    /** Pumps the main looper until the condition holds, for ten seconds at most. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until an alert dialog shows, and returns its message. */
    protected String waitForAlert() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing() && d.findViewById(android.R.id.message) != null;
            }
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
