/*
 * Target for replies whose "Response" member is an array of Heading objects; Gson sets the private
 * field directly, so the setter plays no part in parsing.
 */
package com.zenlevio.storenew.Responce;

import com.google.gson.annotations.SerializedName;
import com.zenlevio.storenew.entities.Heading;

import java.util.ArrayList;

public class HeadingResp extends APIResponse {
    @SerializedName("Response")
    private ArrayList<Heading> headingArrayList;

    public ArrayList<Heading> getHeadingArrayList() {
        return headingArrayList;
    }

    public void setHeadingArrayList(ArrayList<Heading> headingArrayList) {
        this.headingArrayList = headingArrayList;
    }
}
