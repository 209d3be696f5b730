/*
 * Each test registers its own users, logs one in and then calls the repos through await, which
 * takes a lambda that starts a repo call with the listener it is handed and yields what that
 * listener receives. Assertions check both the value passed to the listener and, through server,
 * what the stub stored. AppConstants.USER_ID and the current login are static, shared state, so
 * they decide whose profile, messages and words a call touches. The order of the logIn calls
 * inside a test therefore matters.
 */
package com.zenlevio.storenew;

import android.Manifest;

import com.google.gson.JsonObject;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.BookMeta;
import com.zenlevio.storenew.entities.BookRepo;
import com.zenlevio.storenew.entities.Comments;
import com.zenlevio.storenew.entities.ConceptDetails;
import com.zenlevio.storenew.entities.Department;
import com.zenlevio.storenew.entities.Group;
import com.zenlevio.storenew.entities.Heading;
import com.zenlevio.storenew.entities.LibTotalComent;
import com.zenlevio.storenew.entities.LoginResp;
import com.zenlevio.storenew.entities.OrderRepo;
import com.zenlevio.storenew.entities.Patient_Name;
import com.zenlevio.storenew.entities.Query;
import com.zenlevio.storenew.entities.QueryAns;
import com.zenlevio.storenew.entities.QuerySub;
import com.zenlevio.storenew.entities.Section;
import com.zenlevio.storenew.entities.TopicMessage;
import com.zenlevio.storenew.entities.User;
import com.zenlevio.storenew.entities.UserRepo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server calls of UserRepo, BookRepo and OrderRepo, as the app makes them, against the stub server. */
public class RepoTest extends AppTest {

    /**
     * A new UserRepo for every call, so no state is carried in the repo object between calls; only
     * the server and the app's preferences carry it.
     */
    private UserRepo repo() {
        return new UserRepo(app);
    }

    @Test
    public void registrationAndLogIn() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        // Same address with different letter case, so the duplicate check must ignore case for the
        // hospital registration to be refused.
        User again = new User("ANN@ward.example", "", "Ann", "1", "");
        assertEquals("DUPLICATEUSERNAME", await(l -> repo().beginRegistrationHospital(l, again, "Nurse", "1", "0", "0", "", "x", "F")));
        assertEquals("SUCCESS", await(l -> repo().beginRegistration(l, new User("bob@ward.example", "pw1234", "Bob", "1", "INDIA"))));

        // Ann registered with group 1, and the login reply carries her category and that group's
        // name.
        LoginResp good = (LoginResp) await(l -> repo().beginValidation(l, "ann@ward.example", "secret1"));
        assertEquals("Nurse", good.getCategory());
        assertEquals("Cardiology", good.getGroupName());
        // A wrong password yields null rather than a failure.
        assertNull(await(l -> repo().beginValidation(l, "ann@ward.example", "wrong")));
        // The external login finds Bob by address and name alone, without the pw1234 he registered
        // with.
        assertNotNull(await(l -> repo().beginValidation_ExternalLogin(l, "bob@ward.example", "Bob")));
    }

    @Test
    public void deviceCheckTellsAChangedDevice() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        // The id from the login reply is placed in AppConstants.USER_ID before the device check
        // runs.
        AppConstants.USER_ID = ((LoginResp) await(l -> repo().beginValidation(l, "ann@ward.example", "secret1"))).getUserid();
        // The reply is seven '$'-separated fields: field 0 tells the paid state and field 2 tells
        // a device change; split takes a regex, so the dollar is escaped.
        String[] same = ((String) await(l -> repo().beginDeviceCheck(l))).split("\\$");
        assertEquals(7, same.length);
        assertFalse(same[2].equalsIgnoreCase("DeviceChange"));
        assertFalse(same[0].equalsIgnoreCase("Paid"));
        // Once the device id changes, the same user's next check reports DeviceChange in field 2.
        setDevice("device-2");
        assertEquals("DeviceChange", ((String) await(l -> repo().beginDeviceCheck(l))).split("\\$")[2]);
    }

    @Test
    public void profileUpdateAndPasswords() throws Exception {
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        assertTrue(logIn("ann@ward.example", "secret1"));
        User u = (User) await(l -> repo().beginProfileLoding(l));
        assertEquals("Ann", u.getUserfullname());
        // The loaded profile carries the stored password as well.
        assertEquals("secret1", u.getGetpassword());

        // The sixth constructor argument is the language, read back as Hindi below.
        assertTrue((Boolean) await(l -> repo().beginProfileUpdation(l, new User("ann@ward.example", "", "Ann Lee", "777", "", "Hindi"))));
        u = (User) await(l -> repo().beginProfileLoding(l));
        assertEquals("Ann Lee", u.getUserfullname());
        assertEquals("Hindi", u.getLanguage());
        // With READ_PHONE_STATE denied, the update still succeeds and reaches the server, as the
        // stored language shows. The permission is granted again at once so that later calls run
        // as before.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue((Boolean) await(l -> repo().beginProfileUpdation(l, new User("ann@ward.example", "", "Ann Lee", "777", "", "English"))));
        assertEquals("English", server.user("ann@ward.example").get("language").getAsString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // The change applies to the logged-in user, and the new password then validates.
        assertTrue((Boolean) await(l -> repo().beginPasswordChange(l, "newpass")));
        assertNotNull(await(l -> repo().beginValidation(l, "ann@ward.example", "newpass")));
        // A reset replaces the password, so newpass stops working. An unknown address gives
        // NOTFOUND instead of SUCCESS.
        assertEquals("SUCCESS", await(l -> repo().beginPasswordReset(l, "ann@ward.example")));
        assertNull(await(l -> repo().beginValidation(l, "ann@ward.example", "newpass")));
        assertEquals("NOTFOUND", await(l -> repo().beginPasswordReset(l, "nobody@ward.example")));
        assertTrue((Boolean) await(l -> repo().beginResendMail(l, "ann@ward.example")));

        assertEquals("SUCCESS", await(l -> repo().beginsave_Userinfo(l, "ann@new.example", "12345", "05-03-1990", "North School")));
        JsonObject stored = server.user("ann@ward.example");
        assertEquals("ann@new.example", stored.get("newEmail").getAsString());
        assertEquals("North School", stored.get("schoolName").getAsString());
        assertEquals("INDIA", await(l -> repo().beginCountryGet(l)));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void topicMessagesAreDeletedOnlyByTheirSender() throws Exception {
        // Three members of group 1: Ann sends, Pat is the patient a message is about, and Dan
        // tries to delete.
        register("ann@ward.example", "secret1", "Ann", "Nurse", "1");
        register("pat@ward.example", "secret1", "Pat", "Patient", "1");
        register("dan@ward.example", "secret1", "Dan", "Doctor", "1");
        String patient = ((LoginResp) await(l -> repo().beginValidation(l, "pat@ward.example", "secret1"))).getUserid();
        assertTrue(logIn("ann@ward.example", "secret1"));
        // The first message is tied to group 1 and Pat's id with the other fields empty; the
        // second fills in 11, 7 and 501 and leaves group and patient empty.
        assertEquals("SUCCESS", await(l -> repo().beginsave_TopicMessage(l, "BP 120/80", "", "", "English", "", "", "", "", "Text", "1", patient)));
        assertEquals("SUCCESS", await(l -> repo().beginsave_TopicMessage(l, "topic note", "11", "7", "English", "", "", "501", "", "Text", "", "")));

        // Group 1 with Pat's id lists only the first message, with the sender's name and a send
        // date filled in.
        List<TopicMessage> ward = (List<TopicMessage>) await(l -> repo().beginget_Topiccomment(l, "1", patient));
        assertEquals(1, ward.size());
        assertEquals("Ann", ward.get(0).getUdUserfullname());
        assertNotNull(ward.get(0).getSenddate());
        List<TopicMessage> topic = (List<TopicMessage>) await(l -> repo().beginget_Topiccomment(l, "501", ""));
        assertEquals("topic note", topic.get(0).getComment());
        // The heading count for 7 and 11 is 1, counting only the topic note.
        assertEquals("1", ((List<Heading>) await(l -> repo().beginget_headingcomment(l, "7", "11"))).get(0).getTotalComment());

        // Only the sender may delete: Dan, though in the same group, gets NOTALLOWED, while Ann's
        // delete empties the list.
        String id = ward.get(0).getCommentId();
        assertTrue(logIn("dan@ward.example", "secret1"));
        assertEquals("NOTALLOWED", await(l -> repo().beginDelete_topicmessage(l, id)));
        assertTrue(logIn("ann@ward.example", "secret1"));
        assertEquals("SUCCESS", await(l -> repo().beginDelete_topicmessage(l, id)));
        assertTrue(((List<TopicMessage>) await(l -> repo().beginget_Topiccomment(l, "1", patient))).isEmpty());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void departmentsAndTheirPatients() throws Exception {
        // Ann and Pat are in group 2 and Other in group 3.
        register("ann@ward.example", "secret1", "Ann", "Nurse", "2");
        register("pat@ward.example", "secret1", "Pat", "Patient", "2");
        register("other@ward.example", "secret1", "Other", "Patient", "3");
        assertTrue(logIn("ann@ward.example", "secret1"));
        // All three departments are listed whatever the user's group, while the department-wise
        // list gives only Ann's own.
        assertEquals(3, ((List<Department>) await(l -> repo().beginget_Department(l))).size());
        List<Department> mine = (List<Department>) await(l -> repo().beginget_Departmentwise(l));
        assertEquals(1, mine.size());
        assertEquals("Neurology", mine.get(0).getGroupName());
        // Both members of group 2 come back, the nurse Ann first and Pat second, so the list is
        // not limited to patients.
        List<Patient_Name> users = (List<Patient_Name>) await(l -> repo().beginget_patientname(l, "2"));
        assertEquals(2, users.size());
        assertEquals("Pat", users.get(1).getUdUserFullName());
        assertEquals("2", ((List<Department>) await(l -> repo().beginget_Department_groupwise(l, "2"))).get(0).getGroupId());
        assertEquals("Neurology", ((List<Group>) await(l -> repo().beginget_Grouplist(l))).get(0).getClassName());
        assertEquals("SUCCESS", await(l -> repo().beginregistration_imageuploading(l, new SharedPref(app).getUserId(), "ann.png")));
        users = (List<Patient_Name>) await(l -> repo().beginget_patientname(l, "2"));
        // After the upload, Ann's image path is the server base URL plus uploads/ and the file
        // name.
        assertEquals(server.baseUrl() + "uploads/ann.png", users.get(0).getImagePath());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void readerCommentsByCategoryAndTotals() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        register("adm@school.example", "secret1", "Adm", "Admin", "1");
        assertTrue(logIn("adm@school.example", "secret1"));
        // The admin's comment carries Science as its last argument, and the student's carries the
        // question number " 1.2 ", which comes back with its spaces.
        assertEquals("SUCCESS", await(l -> repo().beginsave_comment(l, "admin note", "11", "7", "English", "", "Science")));
        assertTrue(logIn("stu@school.example", "secret1"));
        assertEquals("SUCCESS", await(l -> repo().beginsave_comment(l, "my answer", "11", "7", "English", " 1.2 ", "")));
        assertEquals("SUCCESS", await(l -> repo().beginsave_Discussion(l, "let us talk", "11", "7", "English", "", "")));

        // "Group" returns both comments, "Admin" only the admin's, and "Student" the student's
        // own; the discussion is kept apart and appears only in its own list.
        assertEquals(2, ((List<Comments>) await(l -> repo().beginget_comment(l, "11", "7", "Group"))).size());
        List<Comments> admin = (List<Comments>) await(l -> repo().beginget_comment(l, "11", "7", "Admin"));
        assertEquals("admin note", admin.get(0).getComment());
        assertEquals(1, admin.size());
        List<Comments> mine = (List<Comments>) await(l -> repo().beginget_comment(l, "11", "7", "Student"));
        assertEquals(" 1.2 ", mine.get(0).getQuestionNo());
        assertEquals(1, ((List<Comments>) await(l -> repo().beginget_Discussion(l, "11", "7", "Group"))).size());

        // Logged in as Stu: 1 done by me, and 2 both till date and within five days. The totals
        // count the two comments and leave out the discussion.
        ConceptDetails heart = ((List<ConceptDetails>) await(l -> repo().beginget_conceptdetails(l, "7"))).get(0);
        assertEquals("1", heart.getTotalDoneByMe());
        assertEquals("2", heart.getTotalTillDate());
        assertEquals("2", heart.getTotalCommentFiveDays());
        LibTotalComent book = ((List<LibTotalComent>) await(l -> repo().beginget_libtotalcomment(l, "7"))).get(0);
        assertEquals("2", book.getTotalTillDate());

        // The query is looked up by section, book and concept name, and its message id leads to
        // the replies.
        Query q = ((List<Query>) await(l -> repo().beginget_query(l, "11", "7", "The heart"))).get(0);
        assertEquals("The heart has four chambers.", q.getDatabaseAnswer());
        assertEquals("Think of the atria and ventricles.", ((List<QuerySub>) await(l -> repo().beginget_replayquery(l, q.getMessageID()))).get(0).getMessageText());
        assertEquals(1, ((List<QueryAns>) await(l -> repo().beginget_getAnswer(l, "What is blood pressure?"))).size());
        assertEquals("SUCCESS", await(l -> repo().insert_image(l, "7", "11", "heart.jpg", "", "Heart", "", "")));
        assertEquals("SUCCESS", await(l -> repo().insert_imageDiscussion(l, "7", "11", "http://a.example", "http://a.example", "Link", "", "")));
        // Each insert call adds one content entry, so the server holds two.
        assertEquals(2, server.contents().size());
        assertEquals("Science", await(l -> repo().get_bookname(l, "7")));
    }

    @Test
    public void wordsAreSavedAndTheirStatusUpdated() throws Exception {
        register("stu@school.example", "secret1", "Stu", "Student", "1");
        assertTrue(logIn("stu@school.example", "secret1"));
        // One single save plus two words from a comma-separated list gives three words for the
        // user, in save order, so index 1 is valve.
        assertEquals("SUCCESS", await(l -> repo().beginword_save(l, "aorta", "11", "7")));
        assertEquals("SUCCESS", await(l -> repo().beginword_saveMultiple(l, "valve,atrium", "11", "7", "1")));
        assertEquals("SUCCESS", await(l -> repo().beginword_update(l, "valve", "Green")));
        // Updating a word the user never saved gives NOTFOUND and adds no row.
        assertEquals("NOTFOUND", await(l -> repo().beginword_update(l, "kidney", "Green")));
        List<JsonObject> words = server.words(AppConstants.USER_ID);
        assertEquals(3, words.size());
        assertEquals("Green", words.get(1).get("WordStatus").getAsString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void booksFromTheServer() throws Exception {
        BookRepo books = new BookRepo(app);
        // BookRepo reads the meta data, the two content ids and the media names by book id 7, and
        // the section data by section id 11.
        BookMeta meta = (BookMeta) await(l -> books.beginMetaListing(l, "7"));
        assertEquals(Integer.valueOf(7), meta.getLiveid());
        assertEquals(2, ((List<Integer>) await(l -> books.beginContentListing(l, "7"))).size());
        assertEquals("The heart", ((Section) await(l -> books.beginDataLoding(l, "11"))).getSecName());
        assertEquals("heart.png", ((ArrayList<String>) await(l -> books.beginMediaLoding(l, "7"))).get(0));
    }

    @Test
    public void aReplyThatIsNotJsonIsReportedOnceAsAFailure() throws Exception {
        // The endpoint points at a path whose reply is not JSON, and the five calls are started
        // without waiting.
        AppConstants.API_ENDPOINT = server.baseUrl() + "api/missing/";
        List<Exception> failures = new ArrayList<>();
        dataEventListner listner = (data, e) -> failures.add(e);
        new OrderRepo(app).beginOrderSave(listner, "N-1", "7", "4.99");
        new OrderRepo(app).beginUpdateChangeOrderStatus(listner, "N-1", "Paid");
        repo().beginRegistration(listner, new User("bob@ward.example", "pw1234", "Bob", "1", "INDIA"));
        repo().beginRegistrationHospital(listner, new User("ann@ward.example", "", "Ann", "1", ""), "Nurse", "1", "0", "0", "", "x", "F");
        new BookRepo(app).beginContentListing(listner, "7");
        // Waits for five reports, then points the endpoint back, since AppConstants is static and
        // later tests need it. One full call then gives any late second report time to arrive
        // before exactly five non-null exceptions are required.
        waitFor(() -> failures.size() >= 5);
        AppConstants.API_ENDPOINT = server.baseUrl() + "api/";
        await(l -> new BookRepo(app).beginMetaListing(l, "7"));
        assertEquals(5, failures.size());
        assertFalse(failures.contains(null));
    }

    @Test
    public void ordersCouponsAndStatus() throws Exception {
        OrderRepo orders = new OrderRepo(app);
        // Saving an order returns a reference beginning with ORD.
        String ref = (String) await(l -> orders.beginOrderSave(l, "N-1", "7,8", "9.98"));
        assertTrue(ref.startsWith("ORD"));
        // welcome10 is accepted and stored upper-cased as WELCOME10; FREE is refused with false.
        assertTrue((Boolean) await(l -> orders.beginUpdateCC(l, "N-1", "welcome10")));
        assertFalse((Boolean) await(l -> orders.beginUpdateCC(l, "N-1", "FREE")));
        assertTrue((Boolean) await(l -> orders.beginUpdateChangeOrderStatus(l, "N-1", "Paid")));
        assertEquals("WELCOME10", server.order(ref).get("coupon").getAsString());
        assertEquals("Paid", server.order(ref).get("status").getAsString());
    }
}
