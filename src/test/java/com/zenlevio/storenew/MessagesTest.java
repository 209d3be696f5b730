/*
 * Tests the staff report inside MainActivity, the topic comments screen, Activity_AddCaption and
 * Activity_ShowImages against the stub server. RecyclerView rows are read by measuring and laying
 * out the list by hand, which is what binds them. Failures are forced by pointing
 * AppConstants.API_ENDPOINT at "api/missing/" and then restoring it. When the restore happens
 * decides which requests fail, so the helpers control that order. Messages on the staff report
 * appear only once a department and a patient are picked, which staffReportWithPatient does
 * through the spinner and the autocomplete field.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Fragments.Staff_ReportFragment;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.entities.TopicMessage;
import com.zenlevio.storenew.entities.UserRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff report, topic comments, captioned images and the image view, against the stub server. */
public class MessagesTest extends AppTest {

    private void idle() {
        // Runs the main-looper tasks that are due now without moving the clock forward, unlike
        // waitFor, which advances it 10 ms per round.
        shadowOf(app.getMainLooper()).idle();
    }

    /** The bound row at a position, after laying the list out as the screen would. */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Holders exist only after measure and layout. A 1080 by 20000 pixel area is tall enough
        // to lay out every row of these short lists, so findViewHolderForAdapterPosition returns a
        // holder for each position used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String text(RecyclerView list, int position) {
        return ((TextView) row(list, position).itemView.findViewById(R.id.text_head)).getText().toString();
    }

    private String typed(Activity a) {
        return ((TextView) a.findViewById(R.id.edit_comment)).getText().toString();
    }

    /** Sends a text while the server answers with an error page; returns the alert it gives. */
    private String sendFailing(Activity a, String text) throws Exception {
        // The missing path is in place only for the click: the send's request hits it, and the
        // endpoint is restored before the alert is awaited, so later calls use the real API.
        AppConstants.API_ENDPOINT = server.baseUrl() + "api/missing/";
        send(a, text);
        AppConstants.API_ENDPOINT = server.baseUrl() + "api/";
        String said = waitForAlert();
        // The alert's OK button is clicked, and then idle runs whatever the dismissal posts before
        // the caller checks the typed text.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return said;
    }

    /** Swipes a row away and answers the question with REMOVE (true) or CANCEL. */
    private void swipe(RecyclerItemTouchHelper.RecyclerItemTouchHelperListener screen, RecyclerView list, int position, boolean remove) {
        // onSwiped is called directly with LEFT instead of simulating a touch gesture. The swipe
        // asks a question in an alert, whose positive button means REMOVE and negative means
        // CANCEL.
        new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, screen).onSwiped(row(list, position), ItemTouchHelper.LEFT);
        ShadowAlertDialog.getLatestAlertDialog().getButton(remove ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** REMOVE while the server answers the delete with an error page: the row goes, the alert comes, the row returns. */
    private void removeFailing(RecyclerItemTouchHelper.RecyclerItemTouchHelperListener screen, RecyclerView list, int position, String alert) throws Exception {
        // The helper checks three steps in order: the row goes at once, the failure alert appears,
        // and after OK the list is back to its earlier count.
        int before = rows(list);
        AppConstants.API_ENDPOINT = server.baseUrl() + "api/missing/";
        swipe(screen, list, position, true);
        int[] during = new int[1];
        // This task is queued behind whatever the REMOVE click posted. It puts the real endpoint
        // back, records the row count at that moment, and lays the list out again so the removal
        // shows in the adapter.
        new Handler(app.getMainLooper()).post(() -> {
            AppConstants.API_ENDPOINT = server.baseUrl() + "api/";
            during[0] = rows(list);
            row(list, 0);
        });
        idle();
        // At this point the reply has not been handled yet, so the list is expected to be exactly
        // one row shorter.
        assertEquals(before - 1, during[0]);
        assertEquals(alert, waitForAlert());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == before);
    }

    /** A row that showed a link, bound again to a plain text, is drawn in black. */
    private void assertPlainAfterLink(RecyclerView list, int plain, int link) {
        // Rebinding the holder that showed the link position with the plain position checks that a
        // plain text gets black text, not the colour the link row left behind.
        RecyclerView.ViewHolder holder = row(list, link);
        list.getAdapter().bindViewHolder(holder, plain);
        assertEquals(Color.BLACK, ((TextView) holder.itemView.findViewById(R.id.text_head)).getCurrentTextColor());
    }

    private int rows(RecyclerView list) {
        // Before the first reply the adapter is null, and that counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens MainActivity (staff report) and picks the first department and its patient "Pat". */
    private ActivityController<MainActivity> staffReportWithPatient() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Spinner departments = (Spinner) main.findViewById(R.id.spin_department);
        // The department spinner fills from a server reply. The stub server's first department,
        // "Neurology", is expected to be selected.
        waitFor(() -> departments.getAdapter() != null);
        assertEquals("Neurology", departments.getSelectedItem().toString());
        MultiAutoCompleteTextView patients = (MultiAutoCompleteTextView) main.findViewById(R.id.acTextView1);
        waitFor(() -> {
            // The touch is sent again on every round of the wait until the patient field's adapter
            // holds at least one entry.
            patients.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            return patients.getAdapter() != null && patients.getAdapter().getCount() > 0;
        });
        // A throwaway ListView on the same adapter stands in for the dropdown, because onItemClick
        // needs an AdapterView argument.
        ListView dropdown = new ListView(main);
        dropdown.setAdapter(patients.getAdapter());
        int pat = 0;
        // Finds the first entry that starts with "Pat", such as "Pat (F)", and passes that index
        // as both position and id.
        while (!patients.getAdapter().getItem(pat).toString().startsWith("Pat")) {
            pat++;
        }
        patients.setText("Pat");
        patients.getOnItemClickListener().onItemClick(dropdown, dropdown, pat, pat);
        return controller;
    }

    private void send(Activity a, String text) {
        ((TextView) a.findViewById(R.id.edit_comment)).setText(text);
        a.findViewById(R.id.btn_send).performClick();
    }

    private File picture() throws Exception {
        // A 30 by 20 PNG in a single colour. The image-view test waits for this 30 pixel width,
        // and the stub server serves the file as "uploads/ward.png".
        File f = new File(app.getCacheDir(), "ward.png");
        Bitmap b = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Runs Activity_AddCaption as opened, hands back the picked picture, and sends it with a caption. */
    private void addCaption(Intent opened, String caption) throws Exception {
        Activity_AddCaption add = Robolectric.buildActivity(Activity_AddCaption.class, opened).setup().get();
        // When created, Activity_AddCaption starts an ACTION_GET_CONTENT pick for a result. The
        // test answers it with a file uri to the PNG.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ((TextView) add.findViewById(R.id.edit_caption)).setText(caption);
        add.findViewById(R.id.btn_send).performClick();
        waitFor(add::isFinishing);
        // After a save, AppConstants.returnpage is expected to be 1. AppTest sets it to 0 before
        // each test.
        assertEquals(1, AppConstants.returnpage);
    }

    @Test
    public void staffReportShowsPatientsAndTheirMessages() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "2");
        register("pat@ward.example", "secret1", "Pat", "Patient", "2");
        assertTrue(logIn("ann@ward.example", "secret1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before a patient is chosen, Send leaves the typed text in place, which means nothing was
        // posted.
        send(main, "before a patient is chosen");
        assertEquals("before a patient is chosen", typed(main));
        main = staffReportWithPatient().get();
        assertEquals("Pat (F)", ((TextView) main.findViewById(R.id.name_pat)).getText().toString());
        assertEquals("pat@ward.example", ((TextView) main.findViewById(R.id.email)).getText().toString());
        assertEquals("Neurology", ((TextView) main.findViewById(R.id.departmnt)).getText().toString());

        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_comment);
        // A text of only spaces is not sent: after "Pulse 72" the list holds 1 row, not 2.
        send(main, "   ");
        send(main, "Pulse 72");
        waitFor(() -> rows(list) == 1);
        // The comment language is "English", matching the en_US input subtype that AppTest sets.
        assertEquals("English", server.topicMessages().get(0).get("Commentlanguage").getAsString());
        assertEquals("Message not sent, please try again.", sendFailing(main, "Pulse 80"));
        assertEquals("Pulse 80", typed(main));
        send(main, "www.example.org");
        waitFor(() -> rows(list) == 2);
        // A topic-comment query with empty ids returns nothing, so the staff report's messages do
        // not appear there.
        assertTrue(((List<?>) await(l -> new UserRepo(app).beginget_Topiccomment(l, "", ""))).isEmpty());
        TextView text = (TextView) row(list, 0).itemView.findViewById(R.id.text_head);
        assertEquals("Pulse 72", text.getText().toString());

        row(list, 1).itemView.findViewById(R.id.lay_click).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org", browser.getData().toString());
        assertPlainAfterLink(list, 0, 1);

        // Opened again after a save, the 100 ms reload starts while the department reply is held.
        assertEquals(1, AppConstants.returnpage);
        // Blocks Ion's network thread on the latch. A main-looper task 150 ms later opens it, so
        // the 100 ms reload fires first. The waits in staffReportWithPatient advance the clock 10
        // ms per round, which is what reaches the 150 ms.
        CountDownLatch held = new CountDownLatch(1);
        Ion.getDefault(app).getServer().post(() -> {
            try {
                held.await();
            } catch (InterruptedException ignored) {
            }
        });
        new Handler(app.getMainLooper()).postDelayed(held::countDown, 150);
        staffReportWithPatient();
        idle();
        // Once both replies are in, no progress dialog may be left showing.
        assertFalse(progressShowing());
    }

    @Test
    public void staffReportSwipeDeletesOnlyOwnMessages() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "2");
        register("pat@ward.example", "secret1", "Pat", "Patient", "2");
        register("ben@ward.example", "secret1", "Ben", "Nurse", "2");
        // The stub server's id for Pat is the patient argument for Ben's direct save.
        String patient = server.user("pat@ward.example").get("id").getAsString();
        assertTrue(logIn("ben@ward.example", "secret1"));
        assertEquals("SUCCESS", await(l -> new UserRepo(app).beginsave_TopicMessage(l, "from Ben", "", "", "", "", "", "", "", "Text", "2", patient)));
        assertTrue(logIn("ann@ward.example", "secret1"));
        MainActivity main = staffReportWithPatient().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_comment);
        waitFor(() -> rows(list) == 1);
        send(main, "from Ann");
        waitFor(() -> rows(list) == 2);

        // The fragment in the container is the swipe listener for the staff report list.
        Staff_ReportFragment report = (Staff_ReportFragment) main.getFragmentManager().findFragmentById(R.id.container);
        RecyclerItemTouchHelper swipe = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, report);
        swipe.onSwiped(row(list, 0), ItemTouchHelper.LEFT);
        // Swiping Ben's row only brings up this alert, with no delete question, and the row stays
        // in place.
        assertEquals("You can delete only your inputs.", waitForAlert());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("from Ben", text(list, 0));
        swipe(report, list, 1, false);
        idle();
        assertEquals("from Ann", text(list, 1));
        removeFailing(report, list, 1, "Message not deleted, please try again.");

        swipe.onSwiped(row(list, 1), ItemTouchHelper.LEFT);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> rows(list) == 1);
        // After the confirmed delete, the shared AppConstants.topicmessage_List holds Ben's
        // message at position 0, as the screen does.
        assertEquals("from Ben", ((TopicMessage) AppConstants.topicmessage_List.get(0)).getComment());
    }

    @Test
    public void staffReportPictureIsUploadedShownAndOpened() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "2");
        register("pat@ward.example", "secret1", "Pat", "Patient", "2");
        assertTrue(logIn("ann@ward.example", "secret1"));
        ActivityController<MainActivity> controller = staffReportWithPatient();
        MainActivity main = controller.get();
        String patient = server.user("pat@ward.example").get("id").getAsString();

        main.findViewById(R.id.btn_camera).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        // The camera choice starts a screen with "selectionoption" "2". The gallery choice opens
        // Activity_AddCaption with the group and patient ids.
        assertEquals("2", camera.getStringExtra("selectionoption"));
        main.findViewById(R.id.btn_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_AddCaption.class.getName(), gallery.getComponent().getClassName());
        assertEquals("2", gallery.getStringExtra("groupid"));
        assertEquals(patient, gallery.getStringExtra("patientid"));

        // The report is paused and stopped while the caption screen runs, then restarted and
        // resumed. The test then waits for the new image row to appear.
        controller.pause().stop();
        addCaption(gallery, "Rash on arm");
        controller.restart().resume();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list_comment);
        waitFor(() -> rows(list) == 1);
        View image = row(list, 0).itemView;
        assertEquals("Rash on arm", ((TextView) image.findViewById(R.id.texthead)).getText().toString());
        // An image row shows its caption in texthead and makes lay_img visible.
        assertEquals(View.VISIBLE, image.findViewById(R.id.lay_img).getVisibility());

        image.findViewById(R.id.img_upladed).performClick();
        Intent show = shadowOf(app).getNextStartedActivity();
        // Clicking the image starts a screen whose "imagepath" is the server's address for the
        // uploaded file.
        assertEquals(server.baseUrl() + "uploads/ward.png", show.getStringExtra("imagepath"));
        Activity_ShowImages shown = Robolectric.buildActivity(Activity_ShowImages.class, show).setup().get();
        ImageView view = (ImageView) shown.findViewById(R.id.img_show);
        // The check is repeated until the drawable in img_show reports the picture's 30 pixel
        // width.
        waitFor(() -> {
            view.getDrawable().draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            return view.getDrawable().getIntrinsicWidth() == 30;
        });
    }

    @Test
    public void topicCommentsPostSwipeDeleteAndPicture() throws Exception {
        register("adm@ward.example", "secret1", "Adm", "Admin", "1");
        assertTrue(logIn("adm@ward.example", "secret1"));
        Intent open = new Intent(app, HeadingComent_Activity.class).putExtra("Bookid", "7").putExtra("Sectionid", "11")
                .putExtra("Topicid", "501").putExtra("TopicName", "Heart sounds");
        ActivityController<HeadingComent_Activity> controller = Robolectric.buildActivity(HeadingComent_Activity.class, open).setup();
        HeadingComent_Activity topic = controller.get();
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.list_comment);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, rows(list));

        send(topic, "Listen at the apex");
        waitFor(() -> rows(list) == 1);
        assertEquals("English", server.topicMessages().get(0).get("Commentlanguage").getAsString());
        ShadowInputMethodManager.reset();
        // The input-method shadow is reset before the failing send, which is expected to keep its
        // text in the field.
        assertEquals("Comment not sent, please try again.", sendFailing(topic, "Listen at the base"));
        assertEquals("Listen at the base", typed(topic));
        swipe(topic, list, 0, false);
        idle();
        assertEquals("Listen at the apex", text(list, 0));
        // The failing removal leaves the row in place, and the REMOVE after it empties the list.
        removeFailing(topic, list, 0, "Comment not deleted, please try again.");
        swipe(topic, list, 0, true);
        idle();
        waitFor(() -> rows(list) == 0);

        topic.findViewById(R.id.btn_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        // The gallery request carries the topic id, so the captioned picture is saved under "501".
        assertEquals("501", gallery.getStringExtra("Topicid"));
        controller.pause().stop();
        addCaption(gallery, "Apex");
        controller.restart().resume();
        waitFor(() -> rows(list) == 1);
        assertEquals("Apex", ((TextView) row(list, 0).itemView.findViewById(R.id.texthead)).getText().toString());
        @SuppressWarnings("unchecked")
        List<TopicMessage> saved = (List<TopicMessage>) await(l -> new UserRepo(app).beginget_Topiccomment(l, "501", ""));
        // The captioned picture is stored with message type "Image".
        assertEquals("Image", saved.get(0).getTypeofMessage());

        // "502" is in the topic position, so these two texts belong to the topic opened next.
        await(l -> new UserRepo(app).beginsave_TopicMessage(l, "Both arms", "11", "7", "", "", "", "502", "", "Text", "", ""));
        await(l -> new UserRepo(app).beginsave_TopicMessage(l, "www.example.org", "11", "7", "", "", "", "502", "", "Text", "", ""));
        // The first screen is destroyed before the second opens, so only the screen for topic
        // "502" remains.
        controller.pause().stop().destroy();
        HeadingComent_Activity other = Robolectric.buildActivity(HeadingComent_Activity.class,
                new Intent(open).putExtra("Topicid", "502").putExtra("TopicName", "Blood pressure")).setup().get();
        RecyclerView otherList = (RecyclerView) other.findViewById(R.id.list_comment);
        waitFor(() -> rows(otherList) == 2);
        idle();
        assertFalse(progressShowing());
        // In the "502" list, position 0 is plain text and position 1 is the link.
        assertPlainAfterLink(otherList, 0, 1);
        assertEquals(View.GONE, other.findViewById(R.id.layout1).getVisibility());
    }

    @Test
    public void emptyTopicClosesForStaff() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        assertTrue(logIn("ann@ward.example", "secret1"));
        HeadingComent_Activity topic = Robolectric.buildActivity(HeadingComent_Activity.class, new Intent()
                .putExtra("Bookid", "7").putExtra("Sectionid", "11").putExtra("Topicid", "502")
                .putExtra("TopicName", "Blood pressure")).setup().get();
        assertEquals("No Additional Resources Available", waitForAlert());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(topic.isFinishing());
        assertNull(alert());
    }
}
