/*
 * Drives Comment_Activity through Robolectric against the stub server that AppTest starts for each
 * test. Each test registers users, logs in and then opens the screen with the intent from concept.
 * Helpers read the list as "username:comment" strings, post comments straight through UserRepo,
 * and walk the title dialog through to the camera request and its result. Server replies arrive
 * asynchronously, so every check on the list first goes through shown, which waits for an adapter.
 * Comments, uploads and content records exist only on the server of the current test.
 */
package com.zenlevio.storenew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.entities.UserRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The concept discussion (Comment_Activity) against the stub server. */
public class DiscussionTest extends AppTest {

    /**
     * Builds the extras Comment_Activity reads: section "11", book "7", the kind ("Reading",
     * "Exercise" or "Activity"), the concept name and a comma-separated subject list. The admin
     * test expects "Science", the second of these subjects, to be stored with an admin comment.
     */
    private Intent concept(String kind, String name) {
        return new Intent(app, Comment_Activity.class).putExtra("sectionid", "11").putExtra("Bookid", "7")
                .putExtra("Exercise", kind).putExtra("Conceptname", name).putExtra("subject", "Maths,Science");
    }

    /** The commenters' names the list shows, once it shows a list. */
    private List<String> shown(Comment_Activity a) throws Exception {
        // Callers set the adapter to null before clicking a tab, so this wait can only end on the
        // adapter the new reply sets, not on the previous tab's.
        ListView list = (ListView) a.findViewById(R.id.list_comment);
        waitFor(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is a map with "username" and "comment" keys. Joining them with ":" lets
            // one string check both, for example "Stu:from student".
            names.add(((Map<?, ?>) list.getAdapter().getItem(i)).get("username") + ":" + ((Map<?, ?>) list.getAdapter().getItem(i)).get("comment"));
        }
        return names;
    }

    private void comment(String email, String text) throws Exception {
        // Every user in these tests is registered with the password "secret1", so the log-in here
        // only needs the email.
        assertTrue(logIn(email, "secret1"));
        // Section "11" and book "7" match the extras concept puts in, so the saved comment appears
        // when that screen opens.
        assertEquals("SUCCESS", await(l -> new UserRepo(app).beginsave_comment(l, text, "11", "7", "English", "", "")));
    }

    /** Gives the picture a title and returns the camera request it opens. */
    private Intent camera(Comment_Activity a) {
        // Clicking img_one opens the title dialog. Its "downloading" button only starts the camera
        // once a title is filled in; without one it shows a toast, as
        // cameraPictureIsUploadedAndRecorded checks.
        a.findViewById(R.id.img_one).performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.insert_url)).setText("Heart drawing");
        title.findViewById(R.id.downloading).performClick();
        // The capture is started for a result, so the returned intent is the one that
        // receiveResult later needs.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        return camera;
    }

    /** Takes a picture with the camera and hands it back; returns its file name. */
    private String takePicture(Comment_Activity a) throws Exception {
        Intent camera = camera(a);
        // Robolectric has no camera, so the test writes the picture itself to the file behind the
        // EXTRA_OUTPUT uri that the activity chose.
        File picture = new File(FilePath.getPath(app, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        // The directory behind that uri may not exist yet, so it is created before writing.
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG is enough to give the upload a valid image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The data intent is null, as it is for a camera that writes to EXTRA_OUTPUT, so the
        // activity has to find the picture through the uri it supplied.
        shadowOf(a).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // The file name is what the server records as ImagePath and what server.uploaded looks up.
        return picture.getName();
    }

    @Test
    public void eachTabShowsItsComments() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        register("adm@school.example", "secret1", "Adm", "Admin", "1");
        register("sup@school.example", "secret1", "Sup", "SuperAdmin", "1");
        comment("adm@school.example", "from admin");
        comment("sup@school.example", "from super");
        comment("stu@school.example", "from student");

        Comment_Activity a = Robolectric.buildActivity(Comment_Activity.class, concept("Reading", "The heart")).setup().get();
        // The default tab shows 3 rows: one comment from each of the three users.
        assertEquals(3, shown(a).size());
        ((ListView) a.findViewById(R.id.list_comment)).setAdapter(null);
        a.findViewById(R.id.btn_admin).performClick();
        assertEquals(Arrays.asList("Adm:from admin"), shown(a));
        ((ListView) a.findViewById(R.id.list_comment)).setAdapter(null);
        a.findViewById(R.id.btn_superadmin).performClick();
        assertEquals(Arrays.asList("Sup:from super"), shown(a));
        ((ListView) a.findViewById(R.id.list_comment)).setAdapter(null);
        a.findViewById(R.id.btn_indivisual).performClick();
        assertEquals(Arrays.asList("Stu:from student"), shown(a));
    }

    @Test
    public void postingNeedsTextAndOnExercisesAQuestionNumber() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        assertTrue(logIn("stu@school.example", "secret1"));
        Comment_Activity a = Robolectric.buildActivity(Comment_Activity.class, concept("Exercise", "Exercise 3")).setup().get();
        assertTrue(shown(a).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.comment_image).getVisibility());
        a.findViewById(R.id.btn_send).performClick();
        ((EditText) a.findViewById(R.id.edit_comment)).setText("four chambers");
        a.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter the question number.", ShadowToast.getTextOfLatestToast());
        assertEquals("four chambers", ((EditText) a.findViewById(R.id.edit_comment)).getText().toString());

        ((EditText) a.findViewById(R.id.edit_comment)).setText("four chambers");
        ((EditText) a.findViewById(R.id.edit_que_no)).setText("2");
        a.findViewById(R.id.btn_send).performClick();
        // The post itself does not refresh the list at once, so the check repeats shown until the
        // new row appears.
        waitFor(() -> shown(a).size() == 1);
        assertEquals("Stu:four chambers", shown(a).get(0));
        // With concept name "Exercise 3" and "2" typed, the stored question number is expected to
        // be " 3.2 ", spaces included.
        assertEquals(" 3.2 ", ((com.zenlevio.storenew.entities.Comments) ((List<?>) await(l -> new UserRepo(app)
                .beginget_comment(l, "11", "7", "Student"))).get(0)).getQuestionNo());
    }

    @Test
    public void adminCommentsCarryTheBooksSubject() throws Exception {
        register("adm@school.example", "secret1", "Adm", "Admin", "1");
        assertTrue(logIn("adm@school.example", "secret1"));
        Comment_Activity a = Robolectric.buildActivity(Comment_Activity.class, concept("Activity", "Pulse")).setup().get();
        // Waits for the first reply before typing, so the list check below counts only the new
        // comment.
        shown(a);
        ShadowInputMethodManager.reset();
        ((EditText) a.findViewById(R.id.edit_comment)).setText("see page 4");
        a.findViewById(R.id.btn_send).performClick();
        waitFor(() -> shown(a).size() == 1);
        assertEquals("Science", ((com.zenlevio.storenew.entities.Comments) ((List<?>) await(l -> new UserRepo(app)
                .beginget_comment(l, "11", "7", "Admin"))).get(0)).getSubject());
    }

    @Test
    public void cameraPictureIsUploadedAndRecorded() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        assertTrue(logIn("stu@school.example", "secret1"));
        Comment_Activity a = Robolectric.buildActivity(Comment_Activity.class, concept("Reading", "The heart")).setup().get();
        shown(a);
        a.findViewById(R.id.img_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.downloading).performClick();
        assertEquals("Please enter the title for image.", ShadowToast.getTextOfLatestToast());

        Intent cancelled = camera(a);
        Uri entry = cancelled.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(a).receiveResult(cancelled, android.app.Activity.RESULT_CANCELED, null);
        // After a cancelled capture, the output uri no longer resolves to a path, and no progress
        // dialog stays open.
        assertNull(FilePath.getPath(app, entry));
        assertFalse(progressShowing());

        // The missing endpoint is set only while "refused" is built and is restored right after.
        // The test relies on that activity uploading to the address it read when it was built,
        // while "a" keeps the real one.
        AppConstants.UPLOAD_ENDPOINT = server.baseUrl() + "Readers/missing.php";
        Comment_Activity refused = Robolectric.buildActivity(Comment_Activity.class, concept("Reading", "The heart")).setup().get();
        AppConstants.UPLOAD_ENDPOINT = server.baseUrl() + "Readers/UploadtoServer.php";
        shown(refused);
        takePicture(refused);
        waitFor(() -> !progressShowing());
        // Whether the upload fails or succeeds, the progress dialog closes and the wake lock taken
        // for it is released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        String name = takePicture(a);
        waitFor(() -> "Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // The upload reaches the server under the picture's file name. Its content record stores
        // that name as ImagePath and the dialog title as ContentHeading.
        assertNotNull(server.uploaded(name));
        assertEquals(name, server.contents().get(0).get("ImagePath").getAsString());
        assertEquals("Heart drawing", server.contents().get(0).get("ContentHeading").getAsString());
    }

    @Test
    public void insertUrlAddsTheScheme() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        assertTrue(logIn("stu@school.example", "secret1"));
        Comment_Activity a = Robolectric.buildActivity(Comment_Activity.class, concept("Reading", "The heart")).setup().get();
        shown(a);
        a.findViewById(R.id.img_three).performClick();
        Dialog url = ShadowDialog.getLatestDialog();
        url.findViewById(R.id.downloading).performClick();
        assertEquals("Please enter the URL.", ShadowToast.getTextOfLatestToast());
        ((EditText) url.findViewById(R.id.insert_url)).setText("www.example.org/heart");
        url.findViewById(R.id.downloading).performClick();
        // Each save adds one content record, so the count of 1 and then 2 tells the two saves
        // apart.
        waitFor(() -> server.contents().size() == 1);
        assertEquals("http://www.example.org/heart", server.contents().get(0).get("ContentUrl").getAsString());
        a.findViewById(R.id.img_three).performClick();
        url = ShadowDialog.getLatestDialog();
        ((EditText) url.findViewById(R.id.insert_url)).setText("https://secure.example/triage");
        url.findViewById(R.id.downloading).performClick();
        waitFor(() -> server.contents().size() == 2);
        assertEquals("https://secure.example/triage", server.contents().get(1).get("ContentUrl").getAsString());

        // With the stored user id set to "0", the save fails. The screen then shows the failure
        // toast and closes its upload dialog.
        new SharedPref(app).setUsertId("0");
        a.findViewById(R.id.img_three).performClick();
        url = ShadowDialog.getLatestDialog();
        ((EditText) url.findViewById(R.id.insert_url)).setText("www.example.org/lungs");
        url.findViewById(R.id.downloading).performClick();
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitFor(() -> "Upload failed, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(uploading.isShowing());
    }

    @Test
    public void offlineShowsStoredCommentsAndInstructionsOpenAndClose() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        comment("stu@school.example", "saved offline");
        assertEquals(Arrays.asList("Stu:saved offline"), shown(Robolectric.buildActivity(Comment_Activity.class, concept("Reading", "The heart")).setup().get()));
        // A null active network is how the test takes the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Comment_Activity a = Robolectric.buildActivity(Comment_Activity.class, concept("Reading", "The heart")).setup().get();
        assertEquals(Arrays.asList("Stu:saved offline"), shown(a));

        // The instruction button opens a help dialog, and its btn_close button dismisses it.
        a.findViewById(R.id.instruction).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btn_close).performClick();
        assertFalse(help.isShowing());
    }
}
