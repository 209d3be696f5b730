package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the app's server, which cannot be had: the form-POST API under /api/ that
 * UserRepo, BookRepo and OrderRepo call, the picture upload at /Readers/UploadtoServer.php and the
 * uploaded pictures under /uploads/. State lives in memory; books, departments, answers and the
 * like come from seed.json beside this folder. Every reply is {"Response": ...} in the keys of
 * the class the app parses it into.
 *
 * Run alone: java -cp ... stubserver.StubServer PORT [seed.json]
 */
public class StubServer {
    private static final String SEND_DATE_FORMAT = "dd-MM-yyyy HH:mm";

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> topicMessages = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> discussions = new ArrayList<>();
    private final List<JsonObject> contents = new ArrayList<>();
    private final List<JsonObject> words = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    public StubServer(int port, String seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, "stubs/server/seed.json");
        s.server.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/seed.json");
        s.server.start();
        System.out.println("Stub server on " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored user with this email, as the server keeps it (null when there is none). */
    public synchronized JsonObject user(String email) {
        return users.get(email.toLowerCase(Locale.US));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("/uploads/")) {
                byte[] file = uploads.get(path.substring("/uploads/".length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/png");
            } else if (path.equalsIgnoreCase("/Readers/UploadtoServer.php")) {
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                String name = upload(body, ct.substring(ct.indexOf("boundary=") + 9));
                send(ex, name == null ? 400 : 200, (name == null ? "NO FILE" : "SUCCESS").getBytes(StandardCharsets.UTF_8), "text/plain");
            } else if (path.toLowerCase(Locale.US).startsWith("/api/")) {
                Map<String, String> f = form(new String(body, StandardCharsets.UTF_8));
                JsonElement reply = api(path.substring(5).toLowerCase(Locale.US), f);
                if (reply == null) {
                    send(ex, 404, "<html>Not found</html>".getBytes(StandardCharsets.UTF_8), "text/html");
                } else {
                    JsonObject o = new JsonObject();
                    o.add("Response", reply);
                    send(ex, 200, new Gson().toJson(o).getBytes(StandardCharsets.UTF_8), "application/json");
                }
            } else {
                send(ex, 404, new byte[0], "text/plain");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "<html>Server error</html>".getBytes(StandardCharsets.UTF_8), "text/html");
        }
    }

    private JsonElement api(String p, Map<String, String> f) {
        switch (p) {
            case "apihospital/validateuserhospital":
                return login(f.get("udUserEmail"), f.get("udUserPassword"), f.get("deviceid"), true);
            case "apidpsjalandhar/externallogindpsjalandharschoolnew":
                return login(f.get("Email"), null, f.get("udImei"), false);
            case "apihospital/checklogindevicehospital":
                return deviceCheck(byId(f.get("userid")), f.get("deviceid"));
            case "apidpsjalandhar/registerdpsjalandharschool":
                return str(register(f.get("udUserEmail"), f.get("udUserPassword"), f.get("udUserfullname"), f.get("udContact"),
                        f.get("udCountry"), "", "Student", "", "0", "0", "", "", f.get("udImei")));
            case "apihospital/registernewuser":
                return str(register(f.get("udUserEmail"), f.get("udUserPassword"), f.get("udUserfullname"), f.get("udContact"),
                        f.get("udCountry"), f.get("udLanguage"), f.get("Category"), f.get("GroupId"), f.get("IsGroupAdmin"),
                        f.get("IsSuperadmin"), f.get("DOB"), f.get("Gender"), f.get("udimei")));
            case "apiuser/getprofile_language":
                return profile(byId(f.get("userid")));
            case "apiuser/updateprofile_language":
                return updateProfile(f);
            case "apiuser/chnagepassword":
                return set(byId(f.get("userid")), "password", f.get("password"));
            case "apidpsjalandhar/resetpassworddpsjalandharschool":
                return str(resetPassword(f.get("userid")));
            case "apidpsjalandhar/resendmaildpsjalandharschool":
                return new JsonPrimitive(findUser(f.get("userid")) != null);
            case "apiuser/getcountrynew":
                return seed.get("country");
            case "apiuser/saveword":
                return str(saveWord(f.get("userid"), f.get("Word"), f.get("SectionId"), f.get("publicationid"), f.get("SectionIndex")));
            case "apiuser/savemultipleword":
                return str(saveWord(f.get("Userid"), f.get("Word"), f.get("Sectionid"), f.get("PublicationId"), f.get("SectionIndex")));
            case "apiuser/updatestatussaveworduser":
                return str(updateWord(f.get("UserId"), f.get("Word"), f.get("WordStatus")));
            case "apireaders/getsavecommentreaderscategorywisenew":
                return readerComments(comments, f);
            case "apireaders/getsavecommentreaderscategorywisediscussion":
                return readerComments(discussions, f);
            case "apireaders/savecommentreaderssubjectwisenew":
                return str(saveReaderComment(comments, f));
            case "apireaders/savecommentreaderssubjectwisediscussion":
                return str(saveReaderComment(discussions, f));
            case "apireaders/getreadersmessage":
                return readersMessages(f.get("BookId"), f.get("ConceptId"));
            case "apireaders/getreadersreplymessage":
                return replies(f.get("ReplyMessageId"));
            case "apireadersnew/getuseranswer":
                return answers(f.get("Question"));
            case "apireaders/totalrecordconceptwise":
                return conceptTotals(f.get("userid"), f.get("BookId"), f.get("GroupId"));
            case "apireaders/totalrecordbookwise":
                return bookTotals(f.get("userid"), f.get("BookId"), f.get("GroupId"));
            case "apigoodschool/getgoodbookcommenttopicdetails":
                return topics(f.get("Bookid"), f.get("ConceptId"));
            case "apihospital/getsavecommenthospital":
                return topicMessages(f.get("GroupId"), f.get("PatientUserId"));
            case "apihospital/savecommenthospital":
                return str(saveTopicMessage(f));
            case "apihospital/deletecommenthospital":
                return str(deleteTopicMessage(f.get("CommentId"), f.get("UserId")));
            case "apihospital/saveimageusers":
                return str(set(byId(f.get("userid")), "image", f.get("ImagePath")).getAsBoolean() ? "SUCCESS" : "NOTFOUND");
            case "apidpsjalandhar/updateemailnew":
                return str(saveUserInfo(f));
            case "apireaders/getbookname":
                JsonObject book = book(f.get("BookId"));
                return book == null ? JsonNull.INSTANCE : book.get("name");
            case "apireaders/insertteachercontentreaderssubjectnew":
            case "apireaders/insertteachercontentreaderssubjectdiscussion":
                return str(saveContent(f));
            case "apireaders/groupreaders":
                return groups(byId(f.get("userid")));
            case "apihospital/getalldepartment":
                return seed.get("departments");
            case "apihospital/getalldepartmentuserwise":
                return userDepartments(byId(f.get("UserId")));
            case "apihospital/getalluserdepartmentwise":
                return groupUsers(f.get("GroupId"));
            case "apibook/getbook":
                return bookMeta(f.get("pubid"));
            case "apibook/getbookcontent":
                return sectionIds(f.get("pubid"));
            case "apibook/getcontentbyid":
                return section(f.get("secid"));
            case "apibook/getmedialist":
                JsonObject b = book(f.get("pubid"));
                return b == null ? new JsonArray() : b.get("media");
            case "apiorder/saveorder":
                return str(saveOrder(f));
            case "apiorder/updatecompuncode":
                return new JsonPrimitive(applyCoupon(orders.get(f.get("ordernumber")), f.get("compun")));
            case "apiorder/changeorderstatus":
                return set(orders.get(f.get("ordernumber")), "status", f.get("status"));
            default:
                return null;
        }
    }

    // ---- users -------------------------------------------------------------------------------

    private String register(String email, String password, String fullname, String contact, String country, String language,
                            String category, String groupId, String groupAdmin, String superAdmin, String dob, String gender,
                            String device) {
        if (email == null || email.trim().isEmpty()) {
            return "ERROR";
        }
        String key = email.trim().toLowerCase(Locale.US);
        if (users.containsKey(key)) {
            return "DUPLICATEUSERNAME";
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(ids.incrementAndGet()));
        u.addProperty("email", email.trim());
        u.addProperty("password", password);
        u.addProperty("fullname", fullname);
        u.addProperty("contact", contact);
        u.addProperty("country", country);
        u.addProperty("language", language);
        u.addProperty("category", category);
        u.addProperty("groupId", groupId == null ? "" : groupId);
        u.addProperty("groupAdmin", groupAdmin);
        u.addProperty("superAdmin", superAdmin);
        u.addProperty("dob", dob);
        u.addProperty("gender", gender);
        u.addProperty("device", device);
        u.addProperty("className", "");
        u.addProperty("schoolName", "");
        u.addProperty("image", "");
        u.addProperty("created", System.currentTimeMillis());
        users.put(key, u);
        return "SUCCESS";
    }

    private JsonObject findUser(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase(Locale.US));
    }

    private JsonObject byId(String id) {
        for (JsonObject u : users.values()) {
            if (u.get("id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonElement login(String email, String password, String device, boolean checkPassword) {
        JsonObject u = findUser(email);
        if (u == null || (checkPassword && !s(u, "password").equals(password))) {
            return JsonNull.INSTANCE;
        }
        u.addProperty("device", device);
        JsonObject r = new JsonObject();
        r.addProperty("dUserid", s(u, "id"));
        r.addProperty("udCountry", s(u, "country"));
        r.addProperty("ClassName", s(u, "className"));
        r.addProperty("ClassSectionName", "");
        r.addProperty("Category", s(u, "category"));
        r.addProperty("SchoolName", s(u, "schoolName"));
        r.addProperty("GroupName", groupName(s(u, "groupId")));
        r.addProperty("IsGroupAdmin", s(u, "groupAdmin"));
        r.addProperty("IsSuperAdmin", s(u, "superAdmin"));
        r.addProperty("Status", "Unpaid");
        r.addProperty("GroupId", s(u, "groupId"));
        r.addProperty("CurrentDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        r.addProperty("PriceApp", seed.get("price").getAsString());
        r.addProperty("TotalTrialDay", seed.get("trialDays").getAsString());
        r.addProperty("DiffrenceInTotalDays", String.valueOf(daysLeft(u)));
        r.addProperty("Subject", "");
        r.addProperty("NewEmailId", newEmailStatus(u));
        return r;
    }

    private long daysLeft(JsonObject u) {
        long used = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - u.get("created").getAsLong());
        return Math.max(0, seed.get("trialDays").getAsLong() - used);
    }

    /** status$message$device flag$price$total trial days$days left$new-email status; never a purchase. */
    private JsonElement deviceCheck(JsonObject u, String device) {
        if (u == null) {
            return str("Unpaid$Unknown user$NoUser$" + seed.get("price").getAsString() + "$" + seed.get("trialDays").getAsString() + "$0$None");
        }
        boolean changed = !s(u, "device").equals(device);
        String message = changed ? "You are logged in on another device. Please log in again on this device." : "Welcome back";
        return str("Unpaid$" + message + "$" + (changed ? "DeviceChange" : "SameDevice") + "$" + seed.get("price").getAsString()
                + "$" + seed.get("trialDays").getAsString() + "$" + daysLeft(u) + "$" + newEmailStatus(u));
    }

    /** "Pending" once the user-info form gave a new email, "None" before. */
    private static String newEmailStatus(JsonObject u) {
        return s(u, "newEmail").isEmpty() ? "None" : "Pending";
    }

    private JsonElement profile(JsonObject u) {
        if (u == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject r = new JsonObject();
        r.addProperty("udUserEmail", s(u, "email"));
        r.addProperty("udUserfullname", s(u, "fullname"));
        r.addProperty("udContact", s(u, "contact"));
        r.addProperty("udCountry", s(u, "country"));
        r.addProperty("udLanguage", s(u, "language"));
        r.addProperty("Password", s(u, "password"));
        return r;
    }

    private JsonElement updateProfile(Map<String, String> f) {
        JsonObject u = byId(f.get("udUserId"));
        if (u == null) {
            return new JsonPrimitive(false);
        }
        u.addProperty("fullname", f.get("udUserfullname"));
        u.addProperty("contact", f.get("udContact"));
        u.addProperty("language", f.get("udLanguage"));
        return new JsonPrimitive(true);
    }

    private static JsonElement set(JsonObject o, String key, String value) {
        if (o == null) {
            return new JsonPrimitive(false);
        }
        o.addProperty(key, value);
        return new JsonPrimitive(true);
    }

    private String resetPassword(String email) {
        JsonObject u = findUser(email);
        if (u == null) {
            return "NOTFOUND";
        }
        u.addProperty("password", Integer.toString(ids.incrementAndGet() * 7919, 36));
        return "SUCCESS";
    }

    private String saveUserInfo(Map<String, String> f) {
        JsonObject u = byId(f.get("UserId"));
        if (u == null) {
            return "NOTFOUND";
        }
        u.addProperty("newEmail", f.get("EMail"));
        u.addProperty("contact", f.get("MobileNumber"));
        u.addProperty("dob", f.get("DOB"));
        u.addProperty("schoolName", f.get("SchoolName"));
        return "SUCCESS";
    }

    private JsonElement groups(JsonObject u) {
        JsonArray a = new JsonArray();
        if (u != null && !s(u, "groupId").isEmpty()) {
            JsonObject g = new JsonObject();
            g.addProperty("ClassName", groupName(s(u, "groupId")));
            g.add("newadded", new JsonArray());
            a.add(g);
        }
        return a;
    }

    // ---- departments -------------------------------------------------------------------------

    private String groupName(String groupId) {
        for (JsonElement d : seed.getAsJsonArray("departments")) {
            if (s(d.getAsJsonObject(), "GroupId").equals(groupId)) {
                return s(d.getAsJsonObject(), "GroupName");
            }
        }
        return "";
    }

    private JsonElement userDepartments(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonElement d : seed.getAsJsonArray("departments")) {
            if (u != null && s(d.getAsJsonObject(), "GroupId").equals(s(u, "groupId"))) {
                a.add(d);
            }
        }
        return a;
    }

    /** The users of one group, in the keys of both Department and Patient_Name. */
    private JsonElement groupUsers(String groupId) {
        JsonArray a = new JsonArray();
        for (JsonObject u : users.values()) {
            if (s(u, "groupId").equals(groupId)) {
                JsonObject r = new JsonObject();
                r.addProperty("GroupId", groupId);
                r.addProperty("GroupName", groupName(groupId));
                r.addProperty("UserId", s(u, "id"));
                r.addProperty("UdUserFullName", s(u, "fullname"));
                r.addProperty("UdUserEmail", s(u, "email"));
                r.addProperty("Email", s(u, "email"));
                r.addProperty("UdContact", s(u, "contact"));
                r.addProperty("Gender", s(u, "gender"));
                r.addProperty("ImagePath", imageUrl(s(u, "image")));
                a.add(r);
            }
        }
        return a;
    }

    private String imageUrl(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : baseUrl() + "uploads/" + name;
    }

    // ---- topic and patient messages ----------------------------------------------------------

    private String saveTopicMessage(Map<String, String> f) {
        JsonObject u = byId(f.get("userid"));
        if (u == null) {
            return "NOTFOUND";
        }
        JsonObject m = new JsonObject();
        m.addProperty("CommentId", String.valueOf(ids.incrementAndGet()));
        m.addProperty("Userid", s(u, "id"));
        m.addProperty("udUserfullname", s(u, "fullname"));
        m.addProperty("udUserEmail", s(u, "email"));
        m.addProperty("udContact", s(u, "contact"));
        m.addProperty("Gender", s(u, "gender"));
        m.addProperty("Category", f.get("Category"));
        m.addProperty("GroupId", f.get("GroupId"));
        m.addProperty("GroupName", groupName(f.get("GroupId")));
        m.addProperty("TopicId", f.get("TopicId"));
        m.addProperty("PatientUserId", f.get("PatientUserId"));
        JsonObject patient = byId(f.get("PatientUserId"));
        m.addProperty("PatientName", s(patient, "fullname"));
        m.addProperty("Comment", f.get("Comment"));
        m.addProperty("Imagepath", imageUrl(f.getOrDefault("ImagePath", "")));
        m.addProperty("TypeofMessage", f.get("TypeofMessage"));
        m.addProperty("Commentlanguage", f.get("Commentlanguage"));
        m.addProperty("Senddate", new SimpleDateFormat(SEND_DATE_FORMAT, Locale.US).format(new Date()));
        topicMessages.add(m);
        return "SUCCESS";
    }

    /** The topic and patient messages, as the server keeps them. */
    public synchronized List<JsonObject> topicMessages() {
        return new ArrayList<>(topicMessages);
    }

    /** A group id also finds the messages of a topic, which are saved with an empty GroupId. */
    private JsonElement topicMessages(String groupId, String patientId) {
        JsonArray a = new JsonArray();
        for (JsonObject m : topicMessages) {
            boolean group = s(m, "GroupId").isEmpty() ? s(m, "TopicId").equals(groupId) : s(m, "GroupId").equals(groupId);
            if (group && s(m, "PatientUserId").equals(patientId == null ? "" : patientId)) {
                a.add(m);
            }
        }
        return a;
    }

    private String deleteTopicMessage(String commentId, String userId) {
        for (JsonObject m : topicMessages) {
            if (s(m, "CommentId").equals(commentId)) {
                if (!s(m, "Userid").equals(userId)) {
                    return "NOTALLOWED";
                }
                topicMessages.remove(m);
                return "SUCCESS";
            }
        }
        return "NOTFOUND";
    }

    // ---- reader comments ---------------------------------------------------------------------

    private String saveReaderComment(List<JsonObject> store, Map<String, String> f) {
        JsonObject u = byId(f.get("UserId"));
        if (u == null) {
            return "NOTFOUND";
        }
        JsonObject c = new JsonObject();
        c.addProperty("Userid", s(u, "id"));
        c.addProperty("udUserfullname", s(u, "fullname"));
        c.addProperty("Comment", f.get("Comment"));
        c.addProperty("Questionno", f.get("QUestionno"));
        c.addProperty("Category", s(u, "category"));
        c.addProperty("Subject", f.get("Subject"));
        c.addProperty("BookId", f.get("BookId"));
        c.addProperty("ConceptId", f.get("ConceptId"));
        c.addProperty("GroupId", f.get("GroupId"));
        c.addProperty("ClassName", f.get("ClassName"));
        c.addProperty("time", System.currentTimeMillis());
        store.add(c);
        return "SUCCESS";
    }

    /**
     * Group: the comments of the asker's group; Class: of the asker's class; Admin and SuperAdmin:
     * those whose writers have that category; Student: the asker's own.
     */
    private JsonElement readerComments(List<JsonObject> store, Map<String, String> f) {
        JsonArray a = new JsonArray();
        String category = f.getOrDefault("Category", "");
        for (JsonObject c : store) {
            if (!s(c, "ConceptId").equals(f.get("ConceptId")) || !s(c, "BookId").equals(f.get("BookId"))) {
                continue;
            }
            boolean match;
            if (category.equalsIgnoreCase("Group")) {
                match = s(c, "GroupId").equals(f.get("GroupId"));
            } else if (category.equalsIgnoreCase("Class")) {
                match = s(c, "ClassName").equals(f.get("ClassName"));
            } else if (category.equalsIgnoreCase("Student")) {
                match = s(c, "Userid").equals(f.get("Userid"));
            } else {
                match = s(c, "Category").equalsIgnoreCase(category);
            }
            if (match) {
                a.add(c);
            }
        }
        return a;
    }

    private String saveContent(Map<String, String> f) {
        if (byId(f.get("UserId")) == null) {
            return "NOTFOUND";
        }
        JsonObject c = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            c.addProperty(e.getKey(), e.getValue());
        }
        contents.add(c);
        return "SUCCESS";
    }

    /** The contents recorded through insert_image, as the server keeps them. */
    public synchronized List<JsonObject> contents() {
        return new ArrayList<>(contents);
    }

    private JsonElement conceptTotals(String userId, String bookId, String groupId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            JsonObject sec = e.getAsJsonObject();
            if (s(sec, "secPublicationId").equals(bookId)) {
                JsonObject r = counts(userId, bookId, s(sec, "secId"), groupId);
                r.addProperty("BookId", bookId);
                r.addProperty("ConceptId", s(sec, "secId"));
                r.addProperty("ConceptName", s(sec, "secName"));
                r.addProperty("SectionIndex", s(sec, "secindex"));
                r.add("TotalCommentFiveDays", r.remove("TotalDoneInFiveDays"));
                a.add(r);
            }
        }
        return a;
    }

    private JsonElement bookTotals(String userId, String bookId, String groupId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("books")) {
            String id = s(e.getAsJsonObject(), "mdid");
            if (bookId == null || bookId.isEmpty() || id.equals(bookId)) {
                JsonObject r = counts(userId, id, null, groupId);
                r.addProperty("BookId", id);
                a.add(r);
            }
        }
        return a;
    }

    /** By me, in the last five days (the group's) and till date (the group's). */
    private JsonObject counts(String userId, String bookId, String conceptId, String groupId) {
        long fiveDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(5);
        int mine = 0, five = 0, all = 0;
        for (JsonObject c : comments) {
            if (!s(c, "BookId").equals(bookId) || (conceptId != null && !s(c, "ConceptId").equals(conceptId))) {
                continue;
            }
            if (s(c, "Userid").equals(userId)) {
                mine++;
            }
            if (s(c, "GroupId").equals(groupId)) {
                all++;
                if (c.get("time").getAsLong() >= fiveDaysAgo) {
                    five++;
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("TotalDoneByMe", String.valueOf(mine));
        r.addProperty("TotalDoneInFiveDays", String.valueOf(five));
        r.addProperty("TotalTillDate", String.valueOf(all));
        return r;
    }

    private JsonElement readersMessages(String bookId, String conceptId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (s(m, "BookId").equals(bookId) && s(m, "ConceptId").equals(conceptId)) {
                JsonObject r = m.deepCopy();
                JsonArray found = answers(s(m, "Messagetext"));
                r.addProperty("DatabaseExistanceStatus", found.size() > 0 ? "Yes" : "No");
                r.addProperty("DatabaseAnswer", found.size() > 0 ? s(found.get(0).getAsJsonObject(), "Answer") : "");
                int replies = replies(s(m, "MessageID")).size();
                r.addProperty("CountReadStatus", String.valueOf(replies));
                r.addProperty("ReadStatus", replies > 0 ? "Read" : "Unread");
                a.add(r);
            }
        }
        return a;
    }

    private JsonArray replies(String messageId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("replies")) {
            if (s(e.getAsJsonObject(), "ParentMessageId").equals(messageId)) {
                a.add(e);
            }
        }
        return a;
    }

    /** The seed answers with a keyword that the question contains. */
    private JsonArray answers(String question) {
        JsonArray a = new JsonArray();
        String q = question == null ? "" : question.toLowerCase(Locale.US);
        for (JsonElement e : seed.getAsJsonArray("answers")) {
            for (String k : s(e.getAsJsonObject(), "Keywords").split(",")) {
                if (!k.trim().isEmpty() && q.contains(k.trim().toLowerCase(Locale.US))) {
                    a.add(e);
                    break;
                }
            }
        }
        return a;
    }

    private JsonElement topics(String bookId, String conceptId) {
        JsonArray a = new JsonArray();
        JsonObject book = book(bookId);
        if (book == null) {
            return a;
        }
        for (JsonElement e : book.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (s(t, "ConceptId").equals(conceptId)) {
                int n = 0;
                for (JsonObject m : topicMessages) {
                    n += s(m, "TopicId").equals(s(t, "TopicId")) ? 1 : 0;
                }
                t.addProperty("BookName", s(book, "name"));
                t.addProperty("TotalComment", String.valueOf(n));
                a.add(t);
            }
        }
        return a;
    }

    // ---- words -------------------------------------------------------------------------------

    private String saveWord(String userId, String word, String sectionId, String bookId, String sectionIndex) {
        if (byId(userId) == null || word == null || word.trim().isEmpty()) {
            return "ERROR";
        }
        for (String w : word.split(",")) {
            if (w.trim().isEmpty() || findWord(userId, w.trim()) != null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("Wordid", String.valueOf(ids.incrementAndGet()));
            o.addProperty("Userid", userId);
            o.addProperty("Word", w.trim());
            o.addProperty("SectionId", sectionId);
            o.addProperty("SectionIndex", sectionIndex);
            o.addProperty("PublicationId", bookId);
            o.addProperty("WordStatus", "Red");
            words.add(o);
        }
        return "SUCCESS";
    }

    private JsonObject findWord(String userId, String word) {
        for (JsonObject o : words) {
            if (s(o, "Userid").equals(userId) && s(o, "Word").equalsIgnoreCase(word)) {
                return o;
            }
        }
        return null;
    }

    private String updateWord(String userId, String word, String status) {
        JsonObject o = findWord(userId, word);
        if (o == null) {
            return "NOTFOUND";
        }
        o.addProperty("WordStatus", status);
        return "SUCCESS";
    }

    /** The words saved for the user with this id, as the server keeps them. */
    public synchronized List<JsonObject> words(String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : words) {
            if (s(o, "Userid").equals(userId)) {
                l.add(o);
            }
        }
        return l;
    }

    // ---- books -------------------------------------------------------------------------------

    private JsonObject book(String id) {
        for (JsonElement e : seed.getAsJsonArray("books")) {
            if (s(e.getAsJsonObject(), "mdid").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement bookMeta(String id) {
        JsonObject b = book(id);
        if (b == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject r = new JsonObject();
        r.add("mdid", b.get("mdid"));
        r.add("mddata", b.get("mddata"));
        return r;
    }

    private JsonElement sectionIds(String bookId) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            if (s(e.getAsJsonObject(), "secPublicationId").equals(bookId)) {
                a.add(e.getAsJsonObject().get("secId"));
            }
        }
        return a;
    }

    private JsonElement section(String id) {
        for (JsonElement e : seed.getAsJsonArray("sections")) {
            if (s(e.getAsJsonObject(), "secId").equals(id)) {
                return e;
            }
        }
        return JsonNull.INSTANCE;
    }

    // ---- orders ------------------------------------------------------------------------------

    private String saveOrder(Map<String, String> f) {
        String ref = "ORD" + ids.incrementAndGet();
        JsonObject o = new JsonObject();
        o.addProperty("ordernumber", f.get("ordernumber"));
        o.addProperty("userid", f.get("userid"));
        o.addProperty("books", f.get("books"));
        o.addProperty("amount", f.get("amount"));
        o.addProperty("status", "Pending");
        o.addProperty("coupon", "");
        orders.put(f.get("ordernumber"), o);
        orders.put(ref, o);
        return ref;
    }

    private boolean applyCoupon(JsonObject order, String code) {
        for (JsonElement c : seed.getAsJsonArray("coupons")) {
            if (order != null && c.getAsString().equalsIgnoreCase(code)) {
                order.addProperty("coupon", c.getAsString());
                return true;
            }
        }
        return false;
    }

    /** The order under this number or reference, as the server keeps it. */
    public synchronized JsonObject order(String number) {
        return orders.get(number);
    }

    // ---- HTTP plumbing -----------------------------------------------------------------------

    private String upload(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=\"");
        if (name < 0) {
            return null;
        }
        String path = text.substring(name + 10, text.indexOf('"', name + 10));
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String file = path.substring(path.lastIndexOf('/') + 1);
        uploads.put(file, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    /** The bytes stored under an uploaded file's name (null when none came). */
    public synchronized byte[] uploaded(String name) {
        return uploads.get(name);
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return f;
    }

    private static JsonElement str(String value) {
        return new JsonPrimitive(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
