/*
 * Holds the QuerySub list deserialized from the JSON "Response" member, exposed through a getter
 * and setter that share the same list reference.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.QuerySub;

import java.util.ArrayList;

public class QuerySubResp extends APIResponse{
    @SerializedName("Response")
    private ArrayList<QuerySub> querysubArraylist;

    public ArrayList<QuerySub> getQuerysubArraylist() {
        return querysubArraylist;
    }

    public void setQuerysubArraylist(ArrayList<QuerySub> querysubArraylist) {
        this.querysubArraylist = querysubArraylist;
    }
}
