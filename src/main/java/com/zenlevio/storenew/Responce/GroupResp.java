/*
 * Wrapper whose "Response" JSON array becomes a list of Group entries, with any APIResponse fields
 * read from the same JSON object.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Group;

import java.util.ArrayList;

public class GroupResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Group> groupArraylist;

    public ArrayList<Group> getGroupArraylist() {
        return groupArraylist;
    }

    public void setGroupArraylist(ArrayList<Group> groupArraylist) {
        this.groupArraylist = groupArraylist;
    }
}
