/*
 * Fetches book data from the server. Each method POSTs one form parameter to an ApiBook endpoint
 * through Ion and parses the JSON reply with Gson into a response type. It then hands the
 * extracted item to the listener as onDataEvent(data, null), or onDataEvent(null, error) on
 * failure. beginMetaListing returns at once and reports later. The other three call get() on the
 * request and so block the calling thread until the reply has been handled.
 */
package com.zenlevio.storenew.entities;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.Responce.BookContentResp;
import com.zenlevio.storenew.Responce.BookMetaResp;
import com.zenlevio.storenew.Responce.MediaResp;
import com.zenlevio.storenew.Responce.SectionResp;

import java.util.concurrent.ExecutionException;

public class BookRepo {

    private Context context;
    public BookRepo(Context context){
        this.context=context;
    }
    public void beginMetaListing(final dataEventListner listner,String publicationid){
        String URL = AppConstants.API_ENDPOINT+"ApiBook/GetBook";
        try {
            // Not waited on, so the method returns before the callback runs, and only setup
            // failures reach the catch below.
            Ion.with(context).load(URL)
                    .setBodyParameter("pubid",publicationid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {

                            // Only a missing JSON body counts as failure here; the Exception
                            // argument is not otherwise checked.
                            if(jsonObject!=null){
                                Gson gson = new Gson();
                                BookMetaResp resp = gson.fromJson(jsonObject.toString(), BookMetaResp.class);
                                listner.onDataEvent(resp.getBookMeta(),null);
                            }
                            else{
                                listner.onDataEvent(null,e);
                            }
                        }
                    });
        }catch (Exception ex){
            listner.onDataEvent(null,ex);
        }
    }

    public void beginContentListing(final dataEventListner listner,String publicationid){
        String URL = AppConstants.API_ENDPOINT+"ApiBook/GetBookContent";
        try {
            // The trailing get() blocks until the request finishes; when it fails, get() throws
            // ExecutionException, which is handled separately below.
            Ion.with(context).load(URL)
                    .setBodyParameter("pubid",publicationid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {

                            if(jsonObject!=null){
                                Gson gson = new Gson();
                                BookContentResp resp = gson.fromJson(jsonObject.toString(), BookContentResp.class);
                                listner.onDataEvent(resp.getBookItems(),null);
                            }
                            else{
                                listner.onDataEvent(null,e);
                            }
                        }
                    }).get();
        }catch (ExecutionException ex){
            // the callback reports this failure
        }catch (Exception ex){
            // Catches other failures from setting up or waiting on the request, such as an
            // interrupted wait, and reports them to the listener.
            listner.onDataEvent(null,ex);
        }
    }

    public void beginDataLoding(final dataEventListner listner,String liveid ){
        String URL = AppConstants.API_ENDPOINT+"ApiBook/GetContentbyId";
        try {
            // Sends its argument as secid and, through get(), blocks until the single section's
            // reply is handled.
            Ion.with(context).load(URL)
                    .setBodyParameter("secid",liveid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {

                            if(jsonObject!=null) {
                                // Unlike beginContentListing, a body that arrives together with an
                                // error is still treated as a failure.
                                if (e == null) {
                                    Gson gson = new Gson();
                                    SectionResp resp = gson.fromJson(jsonObject.toString(), SectionResp.class);
                                    listner.onDataEvent(resp.getBookItem(), null);
                                }
                                else {
                                    listner.onDataEvent(null, e);
                                }
                            }
                            else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    }).get();
        }catch (ExecutionException ex){
            // the callback reports this failure
        }catch (Exception ex){
            listner.onDataEvent(null,ex);
        }
    }

    public void beginMediaLoding(final dataEventListner listner,String liveid ){
        String URL = AppConstants.API_ENDPOINT+"ApiBook/GetMediaList";
        try {
            // Sends its argument under the form key pubid and returns the media file list through
            // the listener once the blocking call completes.
            Ion.with(context).load(URL)
                    .setBodyParameter("pubid",liveid)
                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {

                            if(jsonObject!=null) {
                                if (e == null) {
                                    Gson gson = new Gson();
                                    MediaResp resp = gson.fromJson(jsonObject.toString(), MediaResp.class);
                                    listner.onDataEvent(resp.getFiles(), null);
                                }
                                else {
                                    listner.onDataEvent(null, e);
                                }
                            }
                            else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    }).get();
        }catch (ExecutionException ex){
            // the callback reports this failure
        }catch (Exception ex){
            listner.onDataEvent(null,ex);
        }
    }

}
