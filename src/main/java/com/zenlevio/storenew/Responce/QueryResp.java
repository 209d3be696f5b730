/*
 * Gson fills the Query list from the "Response" JSON array; the list stays null if the key is
 * absent, so check it before iterating.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Query;

import java.util.ArrayList;

public class QueryResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Query> queryArraylist;

    public ArrayList<Query> getQueryArraylist() {
        return queryArraylist;
    }

    public void setQueryArraylist(ArrayList<Query> queryArraylist) {
        this.queryArraylist = queryArraylist;
    }
}
