/*
 * Sends order requests to the server with Ion and reports each outcome through a dataEventListner.
 * Each begin method posts body parameters to a path under AppConstants.API_ENDPOINT, and Ion later
 * calls back with either a JsonObject or an exception. A non-null reply is turned back into text,
 * decoded by Gson, and one value from it goes to listner.onDataEvent with a null error. A null
 * reply passes null together with Ion's exception. Calls return at once, so results arrive only
 * through the listener.
 */
package com.zenlevio.storenew.entities;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.zenlevio.storenew.Helpers.AppConstants;
import com.zenlevio.storenew.Helpers.dataEventListner;
import com.zenlevio.storenew.Responce.BooleanResp;
import com.zenlevio.storenew.Responce.StringResp;

public class OrderRepo {
    /**
     * Every request passes this Context to Ion.with, and the repository holds it for its whole
     * lifetime.
     */
    private Context context;

    public OrderRepo(Context context) {
        this.context = context;
    }

    /**
     * Saves an order by posting ordernumber, books and amount along with AppConstants.USER_ID, so
     * that value must be set before the call, and it delivers the StringResp response value.
     */
    public void beginOrderSave(final dataEventListner listner, String ordernumber, String books, String amount){
        String URL= AppConstants.API_ENDPOINT+"ApiOrder/SaveOrder";

        // The casts select Ion's builder interfaces so that setBodyParameter can be chained after
        // load, and the values travel as body parameters rather than in the URL.
        try {
            ((Builders.Any.U) ((Builders.Any.B) Ion.with(context).
                    load(URL)).
                    setBodyParameter("ordernumber", ordernumber).
                    setBodyParameter("userid", AppConstants.USER_ID).
                    setBodyParameter("books", books).
                    setBodyParameter("amount", amount))

                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if (jsonObject != null) {
                                if (jsonObject != null) {
                                    Gson gson = new Gson();
                                    // The reply is parsed into StringResp, and only its
                                    // response value reaches the listener.
                                    StringResp resp = gson.fromJson(jsonObject.toString(), StringResp.class);
                                    listner.onDataEvent(resp.getResponse(), null);
                                } else {
                                    listner.onDataEvent(null, e);
                                }
                            } else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception e){
            listner.onDataEvent(null,e);
        }
    }

    /**
     * Posts ordernumber, with ccode under the body key compun, to the UpdateCompunCode path and
     * reports the value of BooleanResp getIsTrue.
     */
    public void beginUpdateCC(final dataEventListner listner, String ordernumber, String ccode){
        String URL= AppConstants.API_ENDPOINT+"ApiOrder/UpdateCompunCode";

        try {
            ((Builders.Any.U) ((Builders.Any.B) Ion.with(context).
                    load(URL)).
                    setBodyParameter("ordernumber", ordernumber).
                    setBodyParameter("compun", ccode))

                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            // A null jsonObject means Ion produced no reply, so e carries the
                            // cause and the listener gets null as its value.
                            if (jsonObject != null) {
                                if (jsonObject != null) {
                                    Gson gson = new Gson();
                                    BooleanResp resp = gson.fromJson(jsonObject.toString(), BooleanResp.class);
                                    listner.onDataEvent(resp.getIsTrue(), null);
                                } else {
                                    listner.onDataEvent(null, e);
                                }
                            } else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception e){
            listner.onDataEvent(null,e);
        }
    }

    /**
     * Like beginUpdateCC, this method yields the BooleanResp flag.
     */
    public void beginUpdateChangeOrderStatus(final dataEventListner listner, String ordernumber, String status){
        String URL= AppConstants.API_ENDPOINT+"ApiOrder/ChangeOrderStatus";

        try {
            ((Builders.Any.U) ((Builders.Any.B) Ion.with(context).
                    load(URL)).
                    setBodyParameter("ordernumber", ordernumber).
                    setBodyParameter("status", status))

                    .asJsonObject()
                    .setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject jsonObject) {
                            if (jsonObject != null) {
                                if (jsonObject != null) {
                                    Gson gson = new Gson();
                                    BooleanResp resp = gson.fromJson(jsonObject.toString(), BooleanResp.class);
                                    listner.onDataEvent(resp.getIsTrue(), null);
                                } else {
                                    listner.onDataEvent(null, e);
                                }
                            } else {
                                listner.onDataEvent(null, e);
                            }
                        }
                    });
        }catch (Exception e){
            listner.onDataEvent(null,e);
        }
    }
}
