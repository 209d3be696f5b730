/*
 * Starts a camera capture or a gallery pick as soon as the screen is created. The result callback
 * turns the returned Uri into a device path through FilePath, keeps it in imagepath and shows a
 * preview. Tapping send checks that path and the network, then uploads the file on a worker
 * thread. Only after a 200 reply does save_message record the message through UserRepo, on the UI
 * thread. One progress dialog spans both network steps: it is dismissed when the upload fails, or
 * in the save callback.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.ConnectionDetector;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.entities.UserRepo;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Takes a picture ("selectionoption" "2") or picks one ("3"), shows it with a caption field, then
 * uploads it and saves it as an image message of the group/patient or topic it was opened for.
 * Setting AppConstants.returnpage makes the caller reload its list when it starts again.
 */
public class Activity_AddCaption extends Activity {
    /**
     * Ids copied from the intent extras in onCreate and passed unchanged to
     * beginsave_TopicMessage; each is "" when its extra is absent, never null.
     */
    String groupid = "", patientid = "", bookid = "", sectionid = "", topicid = "";
    /**
     * Stays "" until onActivityResult sets it, and becomes null when FilePath cannot resolve the
     * Uri; the send button refuses both.
     */
    String imagepath = "";
    /**
     * MediaStore row made before the camera starts; the camera writes the photo into it, and the
     * 101 result resolves this Uri rather than the returned intent.
     */
    Uri imageUri;
    private ImageView img_caption;
    private EditText edit_caption;
    /**
     * Shown when the upload starts and dismissed either after a failed upload or in the save
     * callback, so it stays up through both network calls.
     */
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcaption);
        img_caption = (ImageView) findViewById(R.id.img_caption);
        edit_caption = (EditText) findViewById(R.id.edit_caption);

        Intent intent = getIntent();
        groupid = value(intent.getStringExtra("groupid"));
        patientid = value(intent.getStringExtra("patientid"));
        bookid = value(intent.getStringExtra("Bookid"));
        sectionid = value(intent.getStringExtra("Sectionid"));
        topicid = value(intent.getStringExtra("Topicid"));
        setTitle(value(intent.getStringExtra("TopicName")));

        // Only the exact string "2" opens the camera; any other value, including a missing extra,
        // opens the gallery.
        if ("2".equals(intent.getStringExtra("selectionoption"))) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "userId.jpg");
            values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
            // Inserting first gives the camera a content Uri to write into through EXTRA_OUTPUT.
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request codes 101 (camera) and 102 (gallery) tell onActivityResult where to take the
            // Uri from.
            startActivityForResult(camera, 101);
        } else {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            startActivityForResult(gallery, 102);
        }

        ((ImageButton) findViewById(R.id.btn_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagepath == null || imagepath.equals("")) {
                    Toast.makeText(Activity_AddCaption.this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                } else if (!new ConnectionDetector(Activity_AddCaption.this).ISCONNECTED) {
                    Toast.makeText(Activity_AddCaption.this, "Please make sure that you are connected to internet.", Toast.LENGTH_LONG).show();
                } else {
                    progress = ProgressDialog.show(Activity_AddCaption.this, "", "Uploading File...", true);
                    // The upload runs off the main thread; its result is posted back with
                    // runOnUiThread because save_message and the dialog touch views.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final boolean uploaded = uploadFile(imagepath);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (uploaded) {
                                        // The dialog is left showing here; save_message's callback
                                        // dismisses it.
                                        save_message();
                                    } else {
                                        progress.dismiss();
                                        Toast.makeText(Activity_AddCaption.this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Maps a missing extra to "", e.g. no "Bookid" extra gives bookid "".
     */
    private static String value(String extra) {
        return extra == null ? "" : extra;
    }

    @Override
    protected void onActivityResult(int req, int res, Intent i) {
        // Any result other than RESULT_OK, such as a cancelled camera or gallery, closes the
        // screen, so it never waits without a picture.
        if (res != RESULT_OK) {
            finish();
            return;
        }
        // For 101 the photo is in the pre-made imageUri; for 102 the picked item's Uri comes from
        // the result intent's data.
        imagepath = FilePath.getPath(this, req == 101 ? imageUri : i.getData());
        // On a null path there is no preview, and imagepath stays null so send refuses.
        if (imagepath != null) {
            img_caption.setImageBitmap(BitmapFactory.decodeFile(imagepath));
        }
    }

    /**
     * Posts the file as the multipart field "uploaded_file", as Comment_Activity.uploadFile does.
     * True when the server answers 200.
     */
    private boolean uploadFile(String selectedFilePath) {
        // The same boundary opens the single part and, with a trailing "--", closes the body.
        String boundary = "*****";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.UPLOAD_ENDPOINT).openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            out.writeBytes("--" + boundary + "\r\n");
            // The filename sent is the whole local path; the blank line after the header separates
            // it from the raw bytes.
            out.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\";filename=\"" + selectedFilePath + "\"\r\n\r\n");
            FileInputStream in = new FileInputStream(new File(selectedFilePath));
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1: a 20000-byte file goes as 8192,
            // 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.writeBytes("\r\n--" + boundary + "--\r\n");
            out.close();
            // Reading the status completes the request; any code but 200, or any exception above,
            // gives false.
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void save_message() {
        // Only the last path segment is saved as the file name, e.g. "/storage/DCIM/a.jpg" gives
        // "a.jpg".
        String[] parts = imagepath.split("/");
        new UserRepo(this).beginsave_TopicMessage(new dataEventListner() {
            @Override
            public void onDataEvent(Object eventArguments, Exception e) {
                progress.dismiss();
                // Success needs no exception and a non-null reply; returnpage 1 is left for the
                // calling screen before this one closes.
                if (e == null && eventArguments != null) {
                    AppConstants.returnpage = 1;
                    finish();
                } else {
                    Toast.makeText(Activity_AddCaption.this, "Cannot upload file to server", Toast.LENGTH_SHORT).show();
                }
            }
        }, edit_caption.getText().toString().trim(), sectionid, bookid, "", "", "", topicid,
                parts[parts.length - 1], "Image", groupid, patientid);
    }
}
