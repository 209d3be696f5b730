/*
 * Wraps the app's server calls: each public method loads a path under AppConstants.API_ENDPOINT
 * with Ion, mostly with form-encoded body parameters, and reports back asynchronously through the
 * dataEventListner passed to that call. On success, onDataEvent gets one value unpacked from a
 * Gson-mapped response class, with a null error. When no JSON body arrives, or building the
 * request throws, it gets null plus the exception. The user id comes either from the static
 * AppConstants.USER_ID or from a SharedPref read through the application context, and group,
 * category and class name are read from SharedPref when each request is built, so they have to be
 * stored before the calls that send them. The login, device-check and registration methods send
 * the telephony device id, and they do nothing at all unless READ_PHONE_STATE is granted.
 */
package com.zenlevio.storenew.entities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.SharedPref;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.Responce.BooleanResp;
import com.zenlevio.storenew.Responce.CommentResp;
import com.zenlevio.storenew.Responce.ConceptResp;
import com.zenlevio.storenew.Responce.DepartmentResp;
import com.zenlevio.storenew.Responce.GroupResp;
import com.zenlevio.storenew.Responce.HeadingResp;
import com.zenlevio.storenew.Responce.LibTotalComentResp;
import com.zenlevio.storenew.Responce.LoginResp;
import com.zenlevio.storenew.Responce.Patient_NameResp;
import com.zenlevio.storenew.Responce.ProfileLoadResp;
import com.zenlevio.storenew.Responce.QueryAnsResp;
import com.zenlevio.storenew.Responce.QueryResp;
import com.zenlevio.storenew.Responce.QuerySubResp;
import com.zenlevio.storenew.Responce.StringResp;
import com.zenlevio.storenew.Responce.TopicMessageResp;
import com.zenlevio.storenew.Responce.UserRegistrationResp;
import com.zenlevio.storenew.Responce.WordSaveResp;

/**
 * Keeps no state between calls besides the Context, so one instance can start several requests at
 * once. Each request answers only through the listener handed to that particular call.
 */
public class UserRepo {


    /**
     * Used for Ion.with, for the telephony and Wi-Fi system services, and, through
     * getApplicationContext, for every SharedPref read. It is assigned once, in the constructor.
     */
    private Context context;

    /**
     * Stores the Context exactly as given. The application context is only taken at the points
     * where SharedPref instances are built.
     */
    public UserRepo(Context context) {

        this.context=context;
    }


    /**
     * Logs in with an email and password plus this device's id, and on success passes
     * LoginResp.getUserresp() to the listener. Without READ_PHONE_STATE the method returns without
     * sending a request and without calling the listener, so a caller waiting for an answer has to
     * hold that permission first.
     */
    public void beginValidation(final dataEventListner listner, String username, String Password){
        TelephonyManager mngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE );

        // The whole request sits inside this check because getDeviceId requires READ_PHONE_STATE.
        // There is no else branch, so a denied permission produces no callback of any kind.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // getDeviceId can return null on devices without telephony. This method has no Wi-Fi
            // fallback, unlike the registration methods, so the value is sent as it comes.
            String imei = mngr.getDeviceId();

            // The path is joined to API_ENDPOINT by plain concatenation, so any separator the path
            // needs must already be at the end of API_ENDPOINT.
            String URL= AppConstants.API_ENDPOINT + "ApiHospital/ValidateUserHospital";

            try {
                // Ion's setTimeout takes milliseconds, so this request gives up after 7 seconds
                // and the callback then gets a null body with the exception. Logintype and
                // Category are fixed literals, so this path always sends that one login type and
                // category.
                Ion.with(context).load(URL).setTimeout(7000)
                        .setBodyParameter("udUserEmail", username)
                        .setBodyParameter("udUserPassword", Password)
                        .setBodyParameter("deviceid", imei)
                        .setBodyParameter("Logintype", "Hospital")
                        .setBodyParameter("Category", "Doctor")
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            // Ion calls this once, with either the parsed JSON object or a null
                            // body and the failure. The two branches below map that result onto
                            // the listener's (data, error) pair.
                            @Override
                            public void onCompleted(Exception e, JsonObject jsonObject) {
                                if(jsonObject!=null){
                                    Gson gson=new Gson();
                                    // The JsonObject is turned back into text and mapped by Gson
                                    // onto LoginResp. Only the getUserresp() part reaches the
                                    // listener, so any other fields of the reply are dropped here.
                                    LoginResp resp=gson.fromJson(jsonObject.toString(),LoginResp.class);
                                    // Only the presence of a body is tested, not e or the reply's
                                    // contents. A JSON reply that reports a refused login still
                                    // takes this branch and arrives with a null error.
                                    listner.onDataEvent(resp.getUserresp(), null);
                                }else {
                                    listner.onDataEvent(null, e);
                                }
                            }
                        });
            }catch (Exception ex){
                // Only exceptions thrown while the request is being built and started land here,
                // and the listener is then called on the calling thread before this method
                // returns. Network and parse failures arrive later through onCompleted instead.
                listner.onDataEvent(null, ex);
            }
        }
    }

    /**
     * Logs in a user identified by email and first name, with the device id and fixed type, device
     * and app literals, and forwards LoginResp.getUserresp() as beginValidation does. No password
     * is sent, and no timeout is set, so Ion's default timeout applies.
     */
    public void beginValidation_ExternalLogin(final dataEventListner listner, String username, String firstname){
        TelephonyManager mngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE );

        // Same gate as beginValidation: without READ_PHONE_STATE nothing is sent and the listener
        // is never called.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = mngr.getDeviceId();

            String URL= AppConstants.API_ENDPOINT + "ApiDpsJalandhar/ExternalLoginDpsJalandharSchoolNew";

            try {
                // The device id goes out under udImei here, while beginValidation names it
                // deviceid. Form keys are sent exactly as spelled, so each endpoint's names have
                // to stay as written.
                Ion.with(context).load(URL)
                        .setBodyParameter("Email", username)
                        .setBodyParameter("firstname", firstname)
                        .setBodyParameter("udImei", imei)
                        .setBodyParameter("Logintype", "DpsJalandhar")
                        .setBodyParameter("LoginDevice", "Android")
                        .setBodyParameter("AppName", "DpsJalandhar")
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject jsonObject) {
                                if(jsonObject!=null){
                                    Gson gson=new Gson();
                                    LoginResp resp=gson.fromJson(jsonObject.toString(),LoginResp.class);
                                    listner.onDataEvent(resp.getUserresp(), null);
                                }else {
                                    listner.onDataEvent(null, e);
                                }
                            }
                        });
            }catch (Exception ex){
                // The listener is told synchronously here, on the calling thread, before the
                // method returns. A caller that updates UI from onDataEvent must expect both this
                // path and the asynchronous one.
                listner.onDataEvent(null, ex);
            }
        }
    }

    /**
     * Sends AppConstants.USER_ID with this device's id, fixed type, device and app literals, and
     * the country saved in SharedPref to the device-check endpoint. It uses a 7-second timeout and
     * forwards WordSaveResp.getResponse().
     */
    public void beginDeviceCheck(final dataEventListner listner){
        TelephonyManager mngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE );

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = mngr.getDeviceId();

            // Prints the static user id to standard output. The request below carries whatever
            // AppConstants.USER_ID holds at this moment, so it has to be assigned before this
            // method runs.
            System.out.println("details----"+AppConstants.USER_ID);


            String URL= AppConstants.API_ENDPOINT + "ApiHospital/CheckLoginDeviceHospital";

            try {
                // Country is read from a new SharedPref on the application context at the moment
                // the builder runs. A later change to the stored country does not affect a request
                // that has already been started.
                Ion.with(context).load(URL).setTimeout(7000)
                        .setBodyParameter("userid", AppConstants.USER_ID)
                        .setBodyParameter("deviceid", imei)
                        .setBodyParameter("Logintype", "Hospital")
                        .setBodyParameter("LoginDevice", "Android")
                        .setBodyParameter("Country", new SharedPref(context.getApplicationContext()).getUserCountry())
                        .setBodyParameter("AppName", "Hospital")
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject jsonObject) {
                                if(jsonObject!=null){
                                    Gson gson=new Gson();
                                    // This reply is mapped onto WordSaveResp, the same shape used
                                    // by many of the save, delete and update calls below, and
                                    // getResponse() is forwarded unchanged.
                                    WordSaveResp resp = gson.fromJson(jsonObject.toString(), WordSaveResp.class);
                                    listner.onDataEvent(resp.getResponse(), null);
                                }else {
                                    // Distinct printed markers tell this callback failure apart
                                    // from the synchronous failure caught below. A timeout at the
                                    // 7-second limit also arrives on this branch.
                                    System.out.println("time--777--" +e);
                                    listner.onDataEvent(null, e);
                                }
                            }
                        });
            }catch (Exception ex){
                System.out.println("time--8888--" +ex);
                listner.onDataEvent(null, ex);
            }
        }
    }

    /**
     * Registers a user from the User fields plus a device id and a fixed login type. On success it
     * passes UserRegistrationResp.getUserId() to the listener, so the caller receives the id the
     * server returns rather than a flag.
     */
    public void beginRegistration(final dataEventListner listner,User user){
        TelephonyManager mngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE );

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = mngr.getDeviceId();

            // fall back to the Wi-Fi MAC address when no device id is available
            if(imei==null) {
                // This fallback runs only when getDeviceId returned null. The MAC address string
                // then goes out in the same udImei field that the device id would have filled.
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wInfo = wifiManager.getConnectionInfo();
                imei = wInfo.getMacAddress();

            }


            String URL= AppConstants.API_ENDPOINT + "ApiDpsJalandhar/RegisterDpsJalandharSchool";

            try {
                // The password comes from the User object here, while beginRegistrationHospital
                // takes it as a separate pwd argument. The country is taken from
                // user.getCountry().
                Ion.with(context).load(URL)
                        .setBodyParameter("udUserEmail",user.getUsername())
                        .setBodyParameter("udUserPassword",user.getPassword())
                        .setBodyParameter("udUserfullname",user.getUserfullname())
                        .setBodyParameter("udImei",imei)
                        .setBodyParameter("udContact",user.getMobilenumber())
                        .setBodyParameter("udCountry",user.getCountry())
                        .setBodyParameter("Logintype", "DpsJalandhar")
                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject jsonObject) {
                                // A reply that is not a JSON object comes back as a null body with
                                // e set.
                                if(jsonObject!=null){
                                    Gson gson=new Gson();
                                    // Only getUserId() is forwarded, so callers get no other part
                                    // of the registration reply.
                                    UserRegistrationResp resp=gson.fromJson(jsonObject.toString(),UserRegistrationResp.class);
                                    listner.onDataEvent(resp.getUserId(), null);
                                }else {
                                    listner.onDataEvent(null, e);
                                }
                            }
                        });
            }catch (Exception ex){
                // Reached only when the builder chain itself throws. In that case no request went
                // out, and the listener sees null data with that exception.
                listner.onDataEvent(null, ex);
            }
        }
    }

    /**
     * Registers a user with extra category, group, admin flags, birth date and gender, takes the
     * password from pwd instead of the User, and forwards WordSaveResp.getResponse(). Country and
     * language are fixed literals, so user.getCountry() is not sent even when it is set.
     */
    public void beginRegistrationHospital(final dataEventListner listner,User user,String category,String groupid,String isgroupadmin, String issuperadmin,String Dob,String pwd,String Gender){
        TelephonyManager mngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE );

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = mngr.getDeviceId();

            // fall back to the Wi-Fi MAC address when no device id is available
            if(imei==null) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wInfo = wifiManager.getConnectionInfo();
                // As in beginRegistration, the Wi-Fi MAC address replaces the device id only when
                // getDeviceId returned null.
                imei = wInfo.getMacAddress();
            }

            // Debug print to standard output. The values are joined with no separators, so the
            // printed line cannot be split back into its fields.
            System.out.println("details---"+user.getUsername()
                    +user.getUserfullname()
                    +user.getMobilenumber()
                    +category
                    +groupid
                    +isgroupadmin
                    +issuperadmin
                    +Dob
                    +Gender);

            String URL= AppConstants.API_ENDPOINT + "ApiHospital/RegisterNewUser";

            try {
                // The device id key here is udimei in lower case, while beginRegistration uses
                // udImei, and the type key is LoginType instead of Logintype. Each key is sent
                // exactly as spelled.
                Ion.with(context).load(URL)
                        .setBodyParameter("udUserEmail",user.getUsername())
                        .setBodyParameter("udUserPassword",pwd)
                        .setBodyParameter("udUserfullname",user.getUserfullname())
                        .setBodyParameter("udimei",imei)
                        .setBodyParameter("udContact",user.getMobilenumber())
                        .setBodyParameter("udCountry", "INDIA")
                        .setBodyParameter("udLanguage", "English")
                        .setBodyParameter("LoginType", "Hospital")
                        .setBodyParameter("Category",category)
                        .setBodyParameter("GroupId",groupid)
                        .setBodyParameter("IsGroupAdmin",isgroupadmin)
                        .setBodyParameter("IsSuperadmin",issuperadmin)
                        .setBodyParameter("DOB",Dob)
                        .setBodyParameter("Gender",Gender)

                        .asJsonObject()
                        .setCallback(new FutureCallback<JsonObject>() {
                            @Override
                            public void onCompleted(Exception e, JsonObject jsonObject) {
                                if(jsonObject!=null){
                                    Gson gson=new Gson();
                                    // Prints the raw reply before mapping, so fields that
                                    // WordSaveResp does not keep can still be seen in the log.
                                    System.out.println("details---22--"+jsonObject);
                                    WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                    listner.onDataEvent(resp.getResponse(), null);
                                }else {

                                    listner.onDataEvent(null, e);
                                }
                            }
                        });
            }catch (Exception ex){
                listner.onDataEvent(null, ex);
            }
        }
    }



    /**
     * Fetches the profile for AppConstants.USER_ID and forwards ProfileLoadResp.getUserprofile().
     * It needs no permission and sets no timeout, so it runs whether or not READ_PHONE_STATE is
     * granted.
     */
    public void beginProfileLoding(final dataEventListner listner){

        String URL= AppConstants.API_ENDPOINT + "ApiUser/Getprofile_Language";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid", AppConstants.USER_ID)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                ProfileLoadResp resp=gson.fromJson(jsonObject.toString(),ProfileLoadResp.class);
                                listner.onDataEvent(resp.getUserprofile(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            // As elsewhere, a synchronous failure reaches the listener before this method returns,
            // on the caller's thread.
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Updates name, contact and language for AppConstants.USER_ID. The device id is not sent, so
     * the update goes out with or without READ_PHONE_STATE. On success it gets
     * BooleanResp.getIsTrue().
     */
    public void beginProfileUpdation(final dataEventListner listner,User user){
        TelephonyManager mngr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE );
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            mngr.getDeviceId();
        }

        String URL= AppConstants.API_ENDPOINT + "ApiUser/UpdateProfile_Language";

        try {
            // udUserId comes from the static AppConstants.USER_ID, while email, name, contact and
            // language come from the User argument. A User filled for another account would
            // therefore still update the record for this id.
            Ion.with(context).load(URL)
                    .setBodyParameter("udUserEmail",user.getUsername())
                    .setBodyParameter("udUserfullname",user.getUserfullname())
                    .setBodyParameter("udUserId",AppConstants.USER_ID)
                    .setBodyParameter("udContact",user.getMobilenumber())
                    .setBodyParameter("udLanguage",user.getLanguage())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                BooleanResp resp=gson.fromJson(jsonObject.toString(),BooleanResp.class);
                                // getIsTrue() is forwarded as the result, so the listener receives
                                // the reply's boolean outcome rather than a message string.
                                listner.onDataEvent(resp.getIsTrue(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Sends a new password for AppConstants.USER_ID and forwards BooleanResp.getIsTrue(). The old
     * password is not part of the request.
     */
    public void beginPasswordChange(final dataEventListner listner,String password){

        String URL= AppConstants.API_ENDPOINT + "ApiUser/ChnagePassword";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("password",password)
                    .setBodyParameter("userid",AppConstants.USER_ID)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                BooleanResp resp=gson.fromJson(jsonObject.toString(),BooleanResp.class);
                                listner.onDataEvent(resp.getIsTrue(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Asks for a password reset of the given userid, with a fixed Category literal, and forwards
     * WordSaveResp.getResponse(). The id is passed in rather than read from AppConstants or
     * SharedPref, so this can be called before any user is stored.
     */
    public void beginPasswordReset(final dataEventListner listner,String userid){

        String URL= AppConstants.API_ENDPOINT + "ApiDpsJalandhar/ResetPasswordDpsJalandharSchool";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",userid)
                    .setBodyParameter("Category","DpsJalandhar")
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Requests a resend for userid with a fixed Logintype and forwards BooleanResp.getIsTrue().
     * beginPasswordReset sends the same kind of literal under the Category key instead.
     */
    public void beginResendMail(final dataEventListner listner,String userid){

        String URL= AppConstants.API_ENDPOINT + "ApiDpsJalandhar/ResendMailDpsJalandharSchool";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",userid)
                    .setBodyParameter("Logintype","DpsJalandhar")
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                BooleanResp resp=gson.fromJson(jsonObject.toString(),BooleanResp.class);
                                listner.onDataEvent(resp.getIsTrue(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Loads the country data with no parameters and forwards StringResp.getResponse(). This is the
     * only call here mapped onto StringResp.
     */
    public void beginCountryGet(final dataEventListner listner){

        String URL= AppConstants.API_ENDPOINT + "ApiUser/GetCountryNew";

        try {
            // No body parameters are set, so Ion sends the request with its default method and no
            // form body.
            Ion.with(context).load(URL)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                StringResp resp=gson.fromJson(jsonObject.toString(),StringResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Saves a selected word for a section and book under AppConstants.USER_ID, with Deviceid fixed
     * at "1" and SectionIndex fixed at "0", and forwards WordSaveResp.getResponse().
     */
    public void beginword_save(final dataEventListner listner, String selectedword, String sectionid, String bookid){
        String URL= AppConstants.API_ENDPOINT + "apiuser/SaveWord";

        try {
            // The keys SectionId and publicationid are spelled differently from
            // beginword_saveMultiple, which uses Sectionid and PublicationId. Each is sent exactly
            // as written here.
            Ion.with(context).load(URL)
                    .setBodyParameter("Deviceid","1")
                    .setBodyParameter("SectionId",sectionid)
                    .setBodyParameter("SectionIndex", "0")
                    .setBodyParameter("Word",selectedword)
                    .setBodyParameter("publicationid", bookid)
                    .setBodyParameter("userid", AppConstants.USER_ID)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Works like beginword_save but calls the multiple-word endpoint and sends the caller's
     * sectionindex instead of the fixed "0". selectedword is sent as one string, with no splitting
     * on the client.
     */
    public void beginword_saveMultiple(final dataEventListner listner, String selectedword, String sectionid, String bookid,String sectionindex){
        String URL= AppConstants.API_ENDPOINT + "ApiUser/SaveMultipleWord";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("Deviceid","1")
                    .setBodyParameter("Sectionid",sectionid)
                    .setBodyParameter("SectionIndex",sectionindex)
                    .setBodyParameter("Word",selectedword)
                    .setBodyParameter("PublicationId", bookid)
                    .setBodyParameter("Userid", AppConstants.USER_ID)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Sets the status of a saved word for AppConstants.USER_ID. Only the word text, the status and
     * the fixed Deviceid go with the user id; no section or book id is sent.
     */
    public void beginword_update(final dataEventListner listner, String word_selected, String word_status){
        String URL= AppConstants.API_ENDPOINT + "apiuser/UpdateStatusSaveWordUser";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("Deviceid","1")
                    .setBodyParameter("UserId", AppConstants.USER_ID)
                    .setBodyParameter("Word",word_selected)
                    .setBodyParameter("WordStatus", word_status)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Fetches comments for a concept and book in the given Category, adds the group id, user id
     * and class name from SharedPref, and forwards CommentResp.getCommentArraylist().
     */
    public void beginget_comment(final dataEventListner listner , String sectionid, String bookid,String Category){

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/GetSaveCommentReadersCategoryWiseNew";

        // These prints build their own SharedPref instances and read the same stored values the
        // request reads just after. They show what will be sent unless the stored values change in
        // between.
        System.out.println("data---details--"+sectionid+" "+bookid+" "+Category+" "+new SharedPref(context.getApplicationContext()).get_groupId()+
                " "+new SharedPref(context.getApplicationContext()).get_classname());

        System.out.println("data--"+new SharedPref(context.getApplicationContext()).getUserId());


        try {
            // Each SharedPref argument is a new instance on the application context, read when its
            // builder line runs. sectionid is sent under the ConceptId key.
            Ion.with(context).load(URL)
                    .setBodyParameter("ConceptId",sectionid)
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("Category",Category)
                    .setBodyParameter("Userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("ClassName",new SharedPref(context.getApplicationContext()).get_classname())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                CommentResp resp=gson.fromJson(jsonObject.toString(),CommentResp.class);
                                // The forwarded value is the list from getCommentArraylist(). An
                                // empty list from the server still arrives as a success with a
                                // null error.
                                listner.onDataEvent(resp.getCommentArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Sends the same request as beginget_comment to the discussion endpoint, plus a fixed AppName.
     * The reply uses the same CommentResp mapping, so both methods return the same list type.
     */
    public void beginget_Discussion(final dataEventListner listner , String sectionid, String bookid,String Category){

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/GetSaveCommentReadersCategoryWiseDisCussion";

        System.out.println("data---details--"+sectionid+" "+bookid+" "+Category+" "+new SharedPref(context.getApplicationContext()).get_groupId()+
                " "+new SharedPref(context.getApplicationContext()).get_classname());

        System.out.println("data--"+new SharedPref(context.getApplicationContext()).getUserId());


        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("ConceptId",sectionid)
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("Category",Category)
                    .setBodyParameter("Userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("ClassName",new SharedPref(context.getApplicationContext()).get_classname())
                    .setBodyParameter("AppName","ParentSchool")
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                CommentResp resp=gson.fromJson(jsonObject.toString(),CommentResp.class);
                                listner.onDataEvent(resp.getCommentArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Fetches messages for a concept and book within the stored group and user, sends concept
     * under LearningOutCome, and forwards QueryResp.getQueryArraylist(). Unlike the comment calls,
     * it sends no category or class name.
     */
    public void beginget_query(final dataEventListner listner , String sectionid, String bookid,String concept){

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/GetReadersMessage";

        System.out.println("data---details--"+sectionid+" "+bookid+" "+new SharedPref(context.getApplicationContext()).get_groupId()+
                " "+new SharedPref(context.getApplicationContext()).getUserId()+" "+concept);

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("ConceptId",sectionid)
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("Userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("LearningOutCome",concept)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                QueryResp resp=gson.fromJson(jsonObject.toString(),QueryResp.class);
                                listner.onDataEvent(resp.getQueryArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Calls the concept-wise totals endpoint for a book using the stored user, category, group and
     * class, and forwards ConceptResp.getConceptDetailsArrayList(). The category key is spelled
     * Categary and the class key is Class, and both are sent as written.
     */
    public void beginget_conceptdetails(final dataEventListner listner, String bookid){

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/TotalRecordConceptWise";

        System.out.println("data---details--"+bookid+" "+new SharedPref(context.getApplicationContext()).get_groupId()+
                " "+new SharedPref(context.getApplicationContext()).getUserId());

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("Categary",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("Class",new SharedPref(context.getApplicationContext()).get_classname())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                ConceptResp resp=gson.fromJson(jsonObject.toString(),ConceptResp.class);
                                listner.onDataEvent(resp.getConceptDetailsArrayList(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Sends the same five fields as beginget_conceptdetails to the book-wise totals endpoint and
     * forwards LibTotalComentResp.getLibTotalComentArrayList().
     */
    public void beginget_libtotalcomment(final dataEventListner listner , String bookid){

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/TotalRecordBookWise";

        System.out.println("data---details--"+bookid+" "+new SharedPref(context.getApplicationContext()).get_groupId()+
                " "+new SharedPref(context.getApplicationContext()).getUserId());

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("Categary",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("Class",new SharedPref(context.getApplicationContext()).get_classname())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                LibTotalComentResp resp=gson.fromJson(jsonObject.toString(),LibTotalComentResp.class);
                                listner.onDataEvent(resp.getLibTotalComentArrayList(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Fetches the replies to one message id, scoped by the stored group and user, and forwards
     * QuerySubResp.getQuerysubArraylist().
     */
    public void beginget_replayquery(final dataEventListner listner , String messageid){
        System.out.println("message----11---"+messageid+" "+new SharedPref(context.getApplicationContext()).get_groupId()+" "+new SharedPref(context.getApplicationContext()).getUserId());
        String URL= AppConstants.API_ENDPOINT + "ApiReaders/GetReadersReplyMessage";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("ReplyMessageId",messageid)
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("Userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                QuerySubResp resp=gson.fromJson(jsonObject.toString(),QuerySubResp.class);
                                listner.onDataEvent(resp.getQuerysubArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Sends only the question text, with no user, group or book, and forwards
     * QueryAnsResp.getQueryansArraylist(). The request is therefore the same for every user who
     * asks the same question.
     */
    public void beginget_getAnswer(final dataEventListner listner , String que){

        String URL= AppConstants.API_ENDPOINT + "ApiReadersNew/GetUserAnswer";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("Question",que)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                QueryAnsResp resp=gson.fromJson(jsonObject.toString(),QueryAnsResp.class);
                                listner.onDataEvent(resp.getQueryansArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Requests topic details by book, stored group and concept, and forwards
     * HeadingResp.getHeadingArrayList(). The keys Bookid and Groupid differ in case from the
     * BookId and GroupId keys the other calls use.
     */
    public void beginget_headingcomment(final dataEventListner listner , String bookid,String sectionid){

        String URL= AppConstants.API_ENDPOINT + "apiGoodSchool/GetGoodBookCommentTopicDetails";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("Bookid",bookid)
                    .setBodyParameter("Groupid",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("ConceptId",sectionid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                HeadingResp resp=gson.fromJson(jsonObject.toString(),HeadingResp.class);
                                listner.onDataEvent(resp.getHeadingArrayList(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Fetches saved comments for a group and a patient user id, both passed in rather than read
     * from SharedPref, and forwards TopicMessageResp.getTopicMessageArrayList().
     */
    public void beginget_Topiccomment(final dataEventListner listner ,String groupid, String patientid){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/GetSaveCommentHospital";
        System.out.println("groupid------"+groupid);

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("GroupId",groupid)
                    .setBodyParameter("PatientUserId",patientid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                TopicMessageResp resp=gson.fromJson(jsonObject.toString(),TopicMessageResp.class);
                                listner.onDataEvent(resp.getTopicMessageArrayList(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Saves one message with its topic, book, concept, language, question number, subject, image
     * path and message type for a given group and patient. The user id and category come from
     * SharedPref, ClassName is a fixed literal, and the reply's getResponse() goes to the
     * listener.
     */
    public void beginsave_TopicMessage(final dataEventListner listner , String commentmessage, String sectionid, String bookid,String comentlanguage,
                                       String qesno,String sub,String topicid,String imagepath,String messagetype,String groupid,String patientid){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/SaveCommentHospital";

        System.out.println("details---"+commentmessage+" "+sectionid+" "+bookid+" "+topicid+" "+imagepath);

        try {
            // The image is sent only as a path string in a form field; this request uploads no
            // file bytes. GroupId comes from the argument here, not from SharedPref as in the
            // comment calls.
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("TopicId",topicid)
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("ConceptId",sectionid)
                    .setBodyParameter("Comment",commentmessage)
                    .setBodyParameter("Commentlanguage",comentlanguage)
                    .setBodyParameter("Questionno",qesno)
                    .setBodyParameter("subject",sub)
                    .setBodyParameter("Category",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",groupid)
                    .setBodyParameter("ClassName", "X")
                    .setBodyParameter("ImagePath",imagepath)
                    .setBodyParameter("TypeofMessage",messagetype)
                    .setBodyParameter("PatientUserId",patientid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Sends userid and an image path as plain form fields, with no file content, and forwards
     * WordSaveResp.getResponse().
     */
    public void beginregistration_imageuploading(final dataEventListner listner , String userid, String imagepath){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/SaveImageUsers";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",userid)
                    .setBodyParameter("ImagePath",imagepath)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Deletes one comment by its id for the user stored in SharedPref and forwards
     * WordSaveResp.getResponse().
     */
    public void beginDelete_topicmessage(final dataEventListner listner , String commentid){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/DeleteCommentHospital";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("CommentId",commentid)
                    .setBodyParameter("UserId",new SharedPref(context.getApplicationContext()).getUserId())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }



    /**
     * Saves a comment with the stored user, category, group and class name, and forwards
     * WordSaveResp.getResponse(). The question number key is spelled QUestionno and is sent that
     * way.
     */
    public void beginsave_comment(final dataEventListner listner , String commentmessage, String sectionid, String bookid,String comentlanguage,
                                  String question_no,String subject){
        System.out.println("data----"+subject);

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/SaveCommentReadersSubjectWiseNew";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("ConceptId",sectionid)
                    .setBodyParameter("Comment",commentmessage)
                    .setBodyParameter("Commentlanguage",comentlanguage)
                    .setBodyParameter("QUestionno",question_no)
                    .setBodyParameter("Category",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("ClassName",new SharedPref(context.getApplicationContext()).get_classname())
                    .setBodyParameter("Subject",subject)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Sends the same fields as beginsave_comment to the discussion endpoint, with a fixed AppName
     * added, and uses the same reply mapping.
     */
    public void beginsave_Discussion(final dataEventListner listner , String commentmessage, String sectionid, String bookid,String comentlanguage,
                                     String question_no,String subject){
        System.out.println("data----"+subject);

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/SaveCommentReadersSubjectWiseDiscussion";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("BookId",bookid)
                    .setBodyParameter("ConceptId",sectionid)
                    .setBodyParameter("Comment",commentmessage)
                    .setBodyParameter("Commentlanguage",comentlanguage)
                    .setBodyParameter("QUestionno",question_no)
                    .setBodyParameter("Category",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("ClassName",new SharedPref(context.getApplicationContext()).get_classname())
                    .setBodyParameter("Subject",subject)
                    .setBodyParameter("AppName","ParentSchool")
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Updates email, mobile number, birth date and school name for the user stored in SharedPref,
     * and forwards WordSaveResp.getResponse().
     */
    public void beginsave_Userinfo(final dataEventListner listner , String emailid, String mobilenumber, String dob,String schoolname){

        String URL= AppConstants.API_ENDPOINT + "ApiDpsJalandhar/UpdateEMailNew";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("EMail",emailid)
                    .setBodyParameter("MobileNumber",mobilenumber)
                    .setBodyParameter("DOB",dob)
                    .setBodyParameter("SchoolName",schoolname)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Looks up a book by its id and forwards WordSaveResp.getResponse(), so the result arrives
     * through the same response field the save calls use.
     */
    public void get_bookname(final dataEventListner listner , String bookid){

        String URL= AppConstants.API_ENDPOINT + "ApiReaders/GetBookName";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("BookId",bookid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }




    /**
     * Adds content for a book and concept (image path, content URL and heading, question number
     * and subject), takes user, category, group and class from SharedPref, and forwards
     * WordSaveResp.getResponse().
     */
    public void insert_image(final dataEventListner listner , String bookId, String conceptId,String imagePath,String contentUrl,String contentHeading
            ,String question_no,String subject){
        String URL= AppConstants.API_ENDPOINT + "ApiReaders/InsertTeacherContentReadersSubjectNew";

        // The printed user id is AppConstants.USER_ID, while the request sends the SharedPref user
        // id. The two can differ if only one of them was updated, so this log line may not show
        // the id that was actually sent.
        System.out.println("bookId: "+bookId+" : "+conceptId+" : "+imagePath+" : "+contentUrl+" : "+contentHeading+" : "+AppConstants.USER_ID);

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("BookId",bookId)
                    .setBodyParameter("ConceptId",conceptId)
                    .setBodyParameter("ImagePath",imagePath)
                    .setBodyParameter("ContentUrl",contentUrl)
                    .setBodyParameter("ContentHeading",contentHeading)
                    .setBodyParameter("QuestionNo",question_no)
                    .setBodyParameter("Category",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("ClassName",new SharedPref(context.getApplicationContext()).get_classname())
                    .setBodyParameter("Subject",subject)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Sends the same request as insert_image to the discussion endpoint, with a fixed AppName
     * added.
     */
    public void insert_imageDiscussion(final dataEventListner listner , String bookId, String conceptId,String imagePath,String contentUrl,String contentHeading
            ,String question_no,String subject){
        String URL= AppConstants.API_ENDPOINT + "ApiReaders/InsertTeacherContentReadersSubjectDiscussion";

        System.out.println("bookId: "+bookId+" : "+conceptId+" : "+imagePath+" : "+contentUrl+" : "+contentHeading+" : "+AppConstants.USER_ID);

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId",new SharedPref(context.getApplicationContext()).getUserId())
                    .setBodyParameter("BookId",bookId)
                    .setBodyParameter("ConceptId",conceptId)
                    .setBodyParameter("ImagePath",imagePath)
                    .setBodyParameter("ContentUrl",contentUrl)
                    .setBodyParameter("ContentHeading",contentHeading)
                    .setBodyParameter("QuestionNo",question_no)
                    .setBodyParameter("Category",new SharedPref(context.getApplicationContext()).get_category())
                    .setBodyParameter("GroupId",new SharedPref(context.getApplicationContext()).get_groupId())
                    .setBodyParameter("ClassName",new SharedPref(context.getApplicationContext()).get_classname())
                    .setBodyParameter("Subject",subject)
                    .setBodyParameter("AppName","ParentSchool")
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                WordSaveResp resp=gson.fromJson(jsonObject.toString(),WordSaveResp.class);
                                listner.onDataEvent(resp.getResponse(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }


    /**
     * Fetches the groups for the user stored in SharedPref and forwards
     * GroupResp.getGroupArraylist().
     */
    public void beginget_Grouplist(final dataEventListner listner){
        System.out.println("group--"+new SharedPref(context.getApplicationContext()).getUserId());
        String URL= AppConstants.API_ENDPOINT + "ApiReaders/GroupReaders";
        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("userid",new SharedPref(context.getApplicationContext()).getUserId())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                GroupResp resp=gson.fromJson(jsonObject.toString(),GroupResp.class);
                                listner.onDataEvent(resp.getGroupArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Fetches the department list, sending the stored user id, and forwards
     * DepartmentResp.getDepartmentArraylist().
     */
    public void beginget_Department(final dataEventListner listner){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/GetAllDepartment";

        System.out.println("details--1122-");

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId", new SharedPref(context.getApplicationContext()).getUserId())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                DepartmentResp resp=gson.fromJson(jsonObject.toString(),DepartmentResp.class);
                                listner.onDataEvent(resp.getDepartmentArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Sends the same single UserId field and uses the same DepartmentResp mapping as
     * beginget_Department; only the endpoint path differs.
     */
    public void beginget_Departmentwise(final dataEventListner listner){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/GetAllDepartmentUserWise";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("UserId", new SharedPref(context.getApplicationContext()).getUserId())
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                DepartmentResp resp=gson.fromJson(jsonObject.toString(),DepartmentResp.class);
                                listner.onDataEvent(resp.getDepartmentArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Lists entries for a group id passed in by the caller and maps the reply onto
     * DepartmentResp.getDepartmentArraylist().
     */
    public void beginget_Department_groupwise(final dataEventListner listner,String groupid){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/GetAllUserDepartmentWise";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("GroupId", groupid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                DepartmentResp resp=gson.fromJson(jsonObject.toString(),DepartmentResp.class);
                                listner.onDataEvent(resp.getDepartmentArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }

    /**
     * Calls the same URL with the same GroupId field as beginget_Department_groupwise, but maps
     * the reply onto Patient_NameResp. The two methods therefore read different views of one
     * response.
     */
    public void beginget_patientname(final dataEventListner listner,String groupid){

        String URL= AppConstants.API_ENDPOINT + "ApiHospital/GetAllUserDepartmentWise";

        try {
            Ion.with(context).load(URL)
                    .setBodyParameter("GroupId", groupid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if(jsonObject!=null){
                                Gson gson=new Gson();
                                Patient_NameResp resp=gson.fromJson(jsonObject.toString(),Patient_NameResp.class);
                                // Only getPatient_namesArraylist() is forwarded. Whatever part of
                                // the same reply beginget_Department_groupwise reads is not passed
                                // on here.
                                listner.onDataEvent(resp.getPatient_namesArraylist(), null);
                            }else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null, ex);
        }
    }
}
