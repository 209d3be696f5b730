/*
 * Binds the JSON "Response" array to a list of QueryAns entries for Gson.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.QueryAns;

import java.util.ArrayList;

public class QueryAnsResp extends APIResponse{
    @SerializedName("Response")
    private ArrayList<QueryAns> queryansArraylist;

    public ArrayList<QueryAns> getQueryansArraylist() {
        return queryansArraylist;
    }

    /**
     * The parameter name differs from the field, but the setter still assigns straight to the
     * QueryAns list.
     */
    public void setQueryansArraylist(ArrayList<QueryAns> querysubArraylist) {
        this.queryansArraylist = querysubArraylist;
    }
}
